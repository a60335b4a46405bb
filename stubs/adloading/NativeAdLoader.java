// Stand-in for Google Mobile Ads' AdLoader under the name adloading.NativeAdLoader (ads.NativeAdLoader does the work).
package adloading;

import android.content.Context;

import v4.AdHandle;

public class NativeAdLoader extends ads.NativeAdLoader {
    NativeAdLoader(Builder builder) {
        super(builder);
    }

    public static class Builder extends ads.NativeAdLoader.Builder {
        public final OptionsTarget adLoader = delegate;

        public Builder(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        public Builder setLoadedListener(AdHandle.OnLoadedListener listener) {
            forNativeAd(listener);
            return this;
        }

        @Override
        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
