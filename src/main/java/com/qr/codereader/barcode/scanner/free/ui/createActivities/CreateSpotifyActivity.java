/*
 * Builds a Spotify search QR payload from an artist name and a song name and passes it to
 * LoadingActivity. onCreate binds the views and gives each text field its own watcher holding this
 * activity. It routes back, create and both clear clicks to onClick, and may request a native ad
 * whose loaded and ad listeners also get this activity. onClick trims both names, joins them into
 * one search string, checks its length and starts the next screen. onDestroy releases nativeAd
 * when set, which this class never does itself.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.util.AppUtils;

import adlisteners.SpotifyNativeAdLoadedListener;

import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import app.listeners2.SpotifyAdListener;
import app.listeners2.SpotifySongClearWatcher;
import app.listeners2.SpotifyArtistClearWatcher;

import config.GeneratorConfig;

import ads.AdLoader;
import ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import adsutil.AdLogger;

import media.extractor.AdOptions;

import nativead.NativeAd;

import model.QrModel;

public final class CreateSpotifyActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton, clearArtistButton, clearSongButton;
    public LinearLayout createLayout;
    public TemplateView templateView;
    public EditText artistInput, songInput;

    /**
     * adLoader is built only when the ad block runs; nativeAd is never assigned here, so it stays
     * null unless another holder of this activity sets it.
     */
    public AdLoader adLoader;
    public NativeAd nativeAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_spotify);

        createLayout = findViewById(R.id.createLayout);
        backButton = findViewById(R.id.backBtn);
        artistInput = findViewById(R.id.edt_input_create_spotify_artist_name);
        clearArtistButton = findViewById(R.id.iv_clear_artist_name);
        songInput = findViewById(R.id.edt_input_create_spotify_song_name);
        clearSongButton = findViewById(R.id.iv_clear_song_name);

        // Each field gets its own watcher, and each is given the activity, whose views are public.
        artistInput.addTextChangedListener(new SpotifyArtistClearWatcher(this));
        songInput.addTextChangedListener(new SpotifySongClearWatcher(this));

        createLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearSongButton.setOnClickListener(this);
        clearArtistButton.setOnClickListener(this);

        // The native ad is requested only after the splash has been shown and AppUtils.isNetworkConnected(this) returns
        // true. Otherwise adLoader stays null.
        if (SplashActivity.splashShown) {
            if (AppUtils.isNetworkConnected(this)) {
                AdLoader.Builder builder = new AdLoader.Builder(CreateSpotifyActivity.this, this.getString(R.string.native_admob));
                builder.forNativeAd(new SpotifyNativeAdLoadedListener(CreateSpotifyActivity.this));
                builder.withAdListener(new SpotifyAdListener(CreateSpotifyActivity.this));
                try {
                    // native ad options with the default settings
                    builder.adLoaderBuilder.setNativeAdOptions(new AdOptions(4, false, -1, false, 1, null, false, 0, 0, false, 0));
                } catch (RemoteException e) {
                    // Only logged; the loader is still built and loadAd is called without these
                    // options.
                    AdLogger.logError("Failed to specify native ad options", e);
                }
                adLoader = builder.build();
                adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
            }
        }
    }

    @Override
    public final void onDestroy() {
        // nativeAd can be null here, so the guard keeps onDestroy from throwing.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.createLayout:
                // Only the artist field's text is null-checked; the song text is read as is.
                if (artistInput.getText() != null) {
                    String artist = artistInput.getText().toString().trim();
                    String song = songInput.getText().toString().trim();
                    // Example: artist "A" and song "B" give "spotify:search: A;B"; the fixed parts
                    // add 17 characters, leaving 983 for the two names.
                    String qrCode = "spotify:search: " + artist + ";" + song;

                    // Both names must be non-empty after trimming; otherwise nothing launches and
                    // an error is marked below.
                    if (!TextUtils.isEmpty(artist) && !TextUtils.isEmpty(song)) {
                        if (qrCode.length() > 1000) {
                            Toast.makeText(this, getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Static shared value, set before the next screen starts.
                        GeneratorConfig.selectedType = "Spotify";
                        // putExtra with this object requires QrModel to be Parcelable or
                        // Serializable.
                        QrModel model = new QrModel(qrCode, 1);
                        Intent intent = new Intent(this, LoadingActivity.class);
                        intent.putExtra("model", model);
                        intent.putExtra("activity_category", 2);
                        startActivity(intent);

                        // Finishing drops the form from the back stack, so going back from
                        // LoadingActivity skips it.
                        finish();
                    }
                    // Artist is checked first, so when both names are empty only the artist field
                    // is marked.
                    if (TextUtils.isEmpty(artist)) {
                        artistInput.setError("The Artist Name field can't be empty");
                    } else if (TextUtils.isEmpty(song)) {
                        songInput.setError("The Song Name field can't be empty");
                    }
                }
                break;
            case R.id.iv_clear_artist_name:
                // setText also fires the watcher attached to this field in onCreate.
                artistInput.setText("");
                break;
            case R.id.iv_clear_song_name:
                songInput.setText("");
                break;
            default:
                break;
        }

    }
}
