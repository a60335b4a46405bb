// Stand-in for Google Mobile Ads' InterstitialAd: a load reports "No fill"; no ad is ever made.
package interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.y_2;

import ads.AdRequest;
import ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback callback) {
        LoadAdError.postNoFill(callback::onLoadFailed);
    }

    public void setFullScreenContentCallback(y_2 callback) {
    }

    public void show(Activity activity) {
    }
}
