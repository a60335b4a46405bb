// Stand-in for Google Mobile Ads' InterstitialAd under the name interstitial.InterstitialUnit.
package interstitial;

public abstract class InterstitialUnit extends InterstitialAd {
}
