// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: onLoaded = onAdLoaded, onLoadFailed = onAdFailedToLoad.
package interstitial;

import ads.AdFailure;

public abstract class InterstitialLoadCallback {
    public void onLoaded(Object interstitialAd) {
    }

    public void onLoadFailed(AdFailure error) {
    }
}
