// Stand-in for Google Mobile Ads' AdLoader (native ads): every load reports "No fill" to its AdListener.
package ads;

import android.content.Context;
import android.os.RemoteException;

import media.extractor.AdOptions;
import v4.AdHandle;

public class NativeAdLoader {
    private final AdListener adListener;

    protected NativeAdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            LoadAdError.postNoFill(adListener::onAdFailedToLoad);
        }
    }

    public void load(AdRequest request) {
        loadAd(request);
    }

    public boolean isLoading() {
        return false;
    }

    public static class Builder {
        /** Where the native ad options go (under two names). */
        public final OptionsTarget delegate = new OptionsTarget();
        public final OptionsTarget adLoaderBuilder = delegate;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /** The listener that would receive a loaded ad; none ever loads. */
        public Builder forNativeAd(AdHandle.OnLoadedListener listener) {
            return this;
        }

        public Builder setOnNativeAdLoaded(AdHandle.OnLoadedListener listener) {
            return forNativeAd(listener);
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            return withAdListener(listener);
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }

    public static final class OptionsTarget {
        public void setNativeAdOptions(AdOptions options) throws RemoteException {
        }

        public void applyAdOptions(AdOptions options) throws RemoteException {
            setNativeAdOptions(options);
        }

        public void G2(AdOptions options) throws RemoteException {
            setNativeAdOptions(options);
        }
    }
}
