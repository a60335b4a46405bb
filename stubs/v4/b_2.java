// Stand-in for Google Mobile Ads' NativeAd under the name v4.b_2: a = destroy.
package v4;

public abstract class b_2 extends AdHandle {
    public void a() {
        destroy();
    }
}
