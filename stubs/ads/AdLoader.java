// Stand-in for Google Mobile Ads' AdLoader under the name ads.AdLoader (ads.NativeAdLoader does the work).
package ads;

import android.content.Context;

public class AdLoader extends NativeAdLoader {
    AdLoader(Builder builder) {
        super(builder);
    }

    public static class Builder extends NativeAdLoader.Builder {
        public Builder(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        @Override
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
