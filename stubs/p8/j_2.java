// Stand-in for Firebase Realtime Database's QueryParams (p8.j_2): only the default, which reads everything.
package p8;

public final class j_2 {
    public static final j_2 f = new j_2();
}
