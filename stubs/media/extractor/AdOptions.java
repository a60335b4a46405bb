// Stand-in for Google Mobile Ads' NativeAdOptions: a value the loader ignores.
package media.extractor;

public class AdOptions {
    public AdOptions(int adChoicesPlacement, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int mediaAspectRatio, Object videoOptions,
            boolean requestCustomMuteThisAd, int swipeGestureDirection, int swipeTapsAllowed,
            boolean customClickGestures, int reserved) {
    }
}
