// Stand-in for Google Mobile Ads' AdLoader under the name f4.e_2: b = loadAd; Builder a_2: b = forNativeAd, c = withAdListener, a = build, field b = the options target.
package f4;

import android.content.Context;

import ads.AdListener;
import ads.AdRequest;
import ads.NativeAdLoader;
import v4.AdHandle;

public class e_2 extends NativeAdLoader {
    e_2(a_2 builder) {
        super(builder);
    }

    public void b(AdRequest request) {
        loadAd(request);
    }

    public static class a_2 extends NativeAdLoader.Builder {
        public final OptionsTarget b = delegate;

        public a_2(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        public a_2 b(AdHandle.OnLoadedListener listener) {
            forNativeAd(listener);
            return this;
        }

        public a_2 c(AdListener listener) {
            withAdListener(listener);
            return this;
        }

        public e_2 a() {
            return new e_2(this);
        }
    }
}
