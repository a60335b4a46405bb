// Stand-in for Google Mobile Ads' AdListener as three screens' listeners (PayPal, product, Spotify) reach it under the name f4.d_2: e = onAdLoaded, c = onAdFailedToLoad.
package f4;

import ads.AdListener;
import ads.LoadAdError;

public abstract class d_2 extends AdListener {
    public void e() {
    }

    public void c(j_2 error) {
    }

    @Override
    public void onAdLoaded() {
        e();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        c(new j_2(error.getCode(), error.getMessage()));
    }
}
