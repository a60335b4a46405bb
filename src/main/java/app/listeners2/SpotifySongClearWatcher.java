/*
 * Keeps the Spotify song field's clear button in step with the field. Each edit ends in
 * afterTextChanged, which reads the new length and shows or removes clearSongButton; the other two
 * callbacks change nothing.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateSpotifyActivity;

import checks.Checks;

/**
 * Shows the song clear button while the field has text and hides it once the field is emptied.
 */
public final class SpotifySongClearWatcher implements TextWatcher {

    /**
     * The activity holding clearSongButton, looked up on each edit, so that field must be set
     * before the first edit or checkNotNull throws.
     */
    public final CreateSpotifyActivity activity;

    public SpotifySongClearWatcher(CreateSpotifyActivity createSpotifyActivity) {
        activity = createSpotifyActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Checks.checkNotNullParameter(editable, "editable");
        // A length of 1 or more shows the button, and the return keeps the GONE branch from
        // running afterwards.
        if (editable.length() > 0) {
            ImageView clearButton = activity.clearSongButton;
            Checks.checkNotNull(clearButton);
            clearButton.setVisibility(View.VISIBLE);
            return;
        }
        // Only empty text gets here, for example after the last character is deleted; GONE also
        // frees the button's space.
        ImageView clearButton = activity.clearSongButton;
        Checks.checkNotNull(clearButton);
        clearButton.setVisibility(View.GONE);
    }
}
