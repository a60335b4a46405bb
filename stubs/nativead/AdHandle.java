// Stand-in for Google Mobile Ads' NativeAd under the name nativead.AdHandle.
package nativead;

public abstract class AdHandle extends NativeAd {
}
