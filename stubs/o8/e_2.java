// Stand-in for Firebase Realtime Database's ParsedUrl (o8.e_2): a database URL's host and path.
package o8;

public final class e_2 {
    public final String a;
    public final l8.j_2 b;

    e_2(String host, l8.j_2 path) {
        this.a = host;
        this.b = path;
    }
}
