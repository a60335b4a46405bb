/*
 * Builds the settings screen: two rows open confirmation dialogs, and three switches toggle beep,
 * vibration and clipboard copy. onCreateView binds the listeners first and then sets each switch
 * from AppPrefs.prefs. Because of that order, a stored value also passes through its listener
 * whenever it differs from the switch's inflated state.
 */
package app.history2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.qr.codereader.barcode.scanner.free.R;

import app.prefs.AppPrefs;
import checks.Checks;

public final class SettingsFragment extends Fragment {
    public RelativeLayout privacyPolicyLayout;
    public RelativeLayout feedbackLayout;
    public Switch vibrationSwitch;
    public Switch copySwitch;
    public Switch beepSwitch;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the fragment manager places it in container.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        Checks.checkNotNullExpressionValue(view, "view");

        privacyPolicyLayout = view.findViewById(R.id.privacy_policy);
        feedbackLayout = view.findViewById(R.id.feedback_ly);
        vibrationSwitch = view.findViewById(R.id.vibrationSwitch);
        copySwitch = view.findViewById(R.id.copySwitch);
        beepSwitch = view.findViewById(R.id.beepSwitch);

        Checks.checkNotNull(privacyPolicyLayout);
        // Mode 1 sends ContactsPolicyClickListener and LocationRateClickListener to their
        // SettingsFragment branches; mode 0 would cast this to CreateFragment and fail.
        privacyPolicyLayout.setOnClickListener(new ContactsPolicyClickListener(1, this));

        Checks.checkNotNull(feedbackLayout);
        // Mode 1 selects the rate-app dialog branch.
        feedbackLayout.setOnClickListener(new LocationRateClickListener(1, this));

        Checks.checkNotNull(vibrationSwitch);
        vibrationSwitch.setOnCheckedChangeListener(new VibrateToggleListener());

        Checks.checkNotNull(copySwitch);
        copySwitch.setOnCheckedChangeListener(new CopyToggleListener());

        Checks.checkNotNull(beepSwitch);
        beepSwitch.setOnCheckedChangeListener(new SoundToggleListener());

        // setChecked fires a change listener only when the state actually changes. Here the
        // listeners set above receive the loaded value, and the sound and copy listeners write
        // that same value straight back.
        Checks.checkNotNull(beepSwitch);
        SharedPreferences soundPrefs = AppPrefs.prefs;
        Checks.checkNotNull(soundPrefs);
        // A missing key shows beep and vibration on and copy off, from the defaults true, true and
        // false.
        beepSwitch.setChecked(soundPrefs.getBoolean("play_sound", true));

        Checks.checkNotNull(vibrationSwitch);
        SharedPreferences vibratePrefs = AppPrefs.prefs;
        Checks.checkNotNull(vibratePrefs);
        vibrationSwitch.setChecked(vibratePrefs.getBoolean("vibrate", true));

        Checks.checkNotNull(copySwitch);
        SharedPreferences copyPrefs = AppPrefs.prefs;
        Checks.checkNotNull(copyPrefs);
        copySwitch.setChecked(copyPrefs.getBoolean("copy_to_clipboard", false));

        return view;
    }
}
