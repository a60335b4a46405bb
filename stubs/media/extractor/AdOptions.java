// Stand-in for Google Mobile Ads' native ad options in the form its loader builder takes them: a value the loader ignores.
package media.extractor;

public class AdOptions {
    public AdOptions(int adChoicesPlacement, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int mediaAspectRatio, Object videoOptions,
            boolean requestCustomMuteThisAd, int swipeGestureDirection, int swipeTapsAllowed,
            boolean customClickGestures, int reserved) {
    }
}
