// Stand-in for Google Mobile Ads' AdLoadCallback: what a full-screen ad load reports.
package ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
