// Stand-in for Google Mobile Ads' LoadAdError under the name ads.AdFailure (ads.LoadAdError is the one made).
package ads;

public class AdFailure extends f4.j_2 {
    public AdFailure(int code, String message) {
        super(code, message);
    }
}
