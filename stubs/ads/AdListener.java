// Stand-in for Google Mobile Ads' AdListener: what a native ad load reports.
package ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
