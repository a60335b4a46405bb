// Stand-in for Google Mobile Ads' NativeAdOptions under the name media.extractor.rq.
package media.extractor;

public class rq extends AdOptions {
    public rq(int adChoicesPlacement, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int mediaAspectRatio, Object videoOptions,
            boolean requestCustomMuteThisAd, int swipeGestureDirection, int swipeTapsAllowed,
            boolean customClickGestures, int reserved) {
        super(adChoicesPlacement, returnUrlsForImageAssets, imageOrientation, requestMultipleImages,
                mediaAspectRatio, videoOptions, requestCustomMuteThisAd, swipeGestureDirection,
                swipeTapsAllowed, customClickGestures, reserved);
    }
}
