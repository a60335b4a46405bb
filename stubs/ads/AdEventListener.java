// Stand-in for Google Mobile Ads' AdListener under the name ads.AdEventListener (its failure typed AdFailure).
package ads;

public abstract class AdEventListener extends AdListener {
    public void onAdFailedToLoad(AdFailure error) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad((AdFailure) error);
    }
}
