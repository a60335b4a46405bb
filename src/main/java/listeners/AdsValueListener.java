package listeners;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

/**
 * Reads the ad switches stored under "AdmobAds" into SplashActivity's flags: each flag is the
 * child of the same name, and a missing or non-boolean child turns its ads off.
 */
public final class AdsValueListener implements ValueEventListener {

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        SplashActivity.adsLoaded = isOn(snapshot, "adsLoaded");
        SplashActivity.adsEnabled = isOn(snapshot, "adsEnabled");
        SplashActivity.splashShown = isOn(snapshot, "splashShown");
        SplashActivity.mainOpened = isOn(snapshot, "mainOpened");
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Log.e("AdsValueListener", "AdmobAds read cancelled: " + error.getMessage());
    }

    private static boolean isOn(DataSnapshot snapshot, String key) {
        return Boolean.TRUE.equals(snapshot.child(key).getValue());
    }
}
