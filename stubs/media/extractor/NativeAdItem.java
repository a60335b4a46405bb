// Stand-in for Google Mobile Ads' NativeAd under the name media.extractor.NativeAdItem; it is every other name of it too.
package media.extractor;

public abstract class NativeAdItem extends v4.b_2 {
}
