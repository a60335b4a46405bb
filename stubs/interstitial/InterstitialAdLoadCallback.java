// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package interstitial;

import ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
