// Stand-in for Google Mobile Ads' LoadAdError under the name f4.j_2 (ads.LoadAdError is the one made).
package f4;

public class j_2 extends ads.AdError {
    public j_2(int code, String message) {
        super(code, message);
    }
}
