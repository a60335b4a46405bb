// Stand-in for Google Mobile Ads' AdLoader (native ads): every load reports "No fill" to its AdListener.
package ads;

import android.content.Context;
import android.os.RemoteException;

import media.extractor.AdOptions;
import nativead.NativeAd;

public class AdLoader {
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            LoadAdError.postNoFill(adListener::onAdFailedToLoad);
        }
    }

    public boolean isLoading() {
        return false;
    }

    public static class Builder {
        /** The SDK's own loader builder, which takes the native ad options. */
        public final OptionsTarget adLoaderBuilder = new OptionsTarget();
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /** The listener that would receive a loaded ad; none ever loads. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    public static final class OptionsTarget {
        public void setNativeAdOptions(AdOptions options) throws RemoteException {
        }
    }
}
