/*
 * Builds a QR payload from a YouTube URL, video ID or channel ID typed into one field. onCreate
 * looks up the views, registers this activity as click listener on the create layout, the three
 * mode buttons, back and clear, and attaches a YoutubeClearWatcher to the input. When the splash
 * has been shown and the device is online, it builds a native ad loader whose listeners receive
 * this activity and starts a request. Mode taps restyle the buttons, store the tapped label in
 * selectedMode and update the hint. The create tap trims the input, turns it into a link according
 * to selectedMode, validates it and launches LoadingActivity. onDestroy releases nativeAd; this
 * class only reads that field and never assigns it.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.util.AppUtils;
import views.TextViewHelper;

import app.listeners2.YoutubeClearWatcher;
import app.listeners2.YoutubeNativeAdListener;

import strings.StringConcat;

import config.GeneratorConfig;

import com.google.android.ads.nativetemplates.TemplateView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import ads.AdLoader;
import ads.AdRequest;

import checks.Checks;

import androidx.appcompat.app.AppCompatActivity;

import adlisteners.YoutubeNativeAdLoadedListener;

import viewutil.ViewColors;

import media.extractor.AdOptions;

import adsutil.AdLogger;

import nativead.NativeAd;

import model.QrModel;

public final class CreateYoutubeActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout createLayout;
    /**
     * Each of the three mode buttons' label text is both the value stored in selectedMode and the
     * key that onClick compares against to pick a link prefix.
     */
    public Button urlModeButton;
    public EditText urlInput;
    public Button videoIdModeButton;
    public ImageView backButton;
    public ImageView clearUrlButton;

    public NativeAd nativeAd;
    /**
     * Set only when the native ad request is made in onCreate; otherwise it stays null.
     */
    public AdLoader adLoader;
    public Button channelIdModeButton;
    /**
     * Label text of the last tapped mode button; null until the first tap. The input hint and the
     * payload use it.
     */
    public String selectedMode;
    public TemplateView templateView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_youtube);
        this.createLayout = (LinearLayout) findViewById(R.id.createLayout);
        this.urlInput = (EditText) findViewById(R.id.edt_input_create_youtube_url);
        this.urlModeButton = (Button) findViewById(R.id.btn_youtube_url);
        this.videoIdModeButton = (Button) findViewById(R.id.btn_youtube_video_id);
        this.channelIdModeButton = (Button) findViewById(R.id.btn_youtube_channel_id);
        this.backButton = (ImageView) findViewById(R.id.backBtn);
        this.clearUrlButton = (ImageView) findViewById(R.id.iv_clear_youtube_url);
        EditText editText = this.urlInput;
        Checks.checkNotNull(editText);
        // The watcher gets this activity so it can reach the public fields.
        editText.addTextChangedListener(new YoutubeClearWatcher(this));
        LinearLayout linearLayout = this.createLayout;
        Checks.checkNotNull(linearLayout);
        linearLayout.setOnClickListener(this);
        Button button = this.urlModeButton;
        Checks.checkNotNull(button);
        button.setOnClickListener(this);
        Button button2 = this.videoIdModeButton;
        Checks.checkNotNull(button2);
        button2.setOnClickListener(this);
        Button button3 = this.channelIdModeButton;
        Checks.checkNotNull(button3);
        button3.setOnClickListener(this);
        ImageView imageView = this.backButton;
        Checks.checkNotNull(imageView);
        imageView.setOnClickListener(this);
        ImageView imageView2 = this.clearUrlButton;
        Checks.checkNotNull(imageView2);
        imageView2.setOnClickListener(this);
        // The native ad is requested only after the splash has been shown and while the device is
        // online. The loader is kept in adLoader.
        if (SplashActivity.splashShown && AppUtils.isNetworkConnected(this)) {
            // The ad unit id comes from the native_admob string resource.
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_admob));
            // Both ad callbacks get this activity as their context.
            builder.forNativeAd(new YoutubeNativeAdLoadedListener(this));
            builder.withAdListener(new YoutubeNativeAdListener(this));
            try {
                // A RemoteException while setting native options is only logged. The loader is
                // still built and asked to load.
                builder.adLoaderBuilder.setNativeAdOptions(new AdOptions(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1));
            } catch (RemoteException e) {
                AdLogger.logError("Failed to specify native ad options", e);
            }
            this.adLoader = builder.build();
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            // The request is started right away from onCreate, with a default-built AdRequest.
            this.adLoader.loadAd(adRequest);
        }
    }

    @Override
    public void onClick(View view) {
        Checks.checkNotNullParameter(view, "view");
        // Unknown ids reach the default branch and do nothing.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                return;
            // The tapped button gets the selected background and white text, and the other two get
            // the unpressed background and grey text. The other two mode branches repeat this for
            // their own button.
            case R.id.btn_youtube_channel_id:
                Button button = this.channelIdModeButton;
                Checks.checkNotNull(button);
                button.setBackgroundResource(R.drawable.btn_background);
                Button button2 = this.channelIdModeButton;
                ViewColors.setTextColor(button2, "#ffffff");
                Button button3 = this.urlModeButton;
                Checks.checkNotNull(button3);
                button3.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                Button button4 = this.videoIdModeButton;
                Checks.checkNotNull(button4);
                button4.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                Button button5 = this.urlModeButton;
                ViewColors.setTextColor(button5, "#8D8D8D");
                Button button6 = this.videoIdModeButton;
                ViewColors.setTextColor(button6, "#8D8D8D");
                Button button7 = this.channelIdModeButton;
                Checks.checkNotNull(button7);
                this.selectedMode = button7.getText().toString();
                EditText editText = this.urlInput;
                Checks.checkNotNull(editText);
                // The hint becomes "Enter Youtube " followed by the tapped button's label, so it
                // follows the current mode.
                editText.setHint("Enter Youtube " + this.selectedMode);
                return;
            case R.id.btn_youtube_url:
                Button button8 = this.urlModeButton;
                Checks.checkNotNull(button8);
                button8.setBackgroundResource(R.drawable.btn_background);
                Button button9 = this.urlModeButton;
                ViewColors.setTextColor(button9, "#ffffff");
                Button button10 = this.videoIdModeButton;
                Checks.checkNotNull(button10);
                button10.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                Button button11 = this.channelIdModeButton;
                Checks.checkNotNull(button11);
                button11.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                Button button12 = this.videoIdModeButton;
                ViewColors.setTextColor(button12, "#8D8D8D");
                Button button13 = this.channelIdModeButton;
                ViewColors.setTextColor(button13, "#8D8D8D");
                Button button14 = this.urlModeButton;
                Checks.checkNotNull(button14);
                // Storing the URL label matches neither ID comparison in the create path, so the
                // trimmed input is used as the payload unchanged.
                this.selectedMode = button14.getText().toString();
                EditText editText2 = this.urlInput;
                Checks.checkNotNull(editText2);
                editText2.setHint("Enter Youtube " + this.selectedMode);
                return;
            case R.id.btn_youtube_video_id:
                Button button15 = this.videoIdModeButton;
                Checks.checkNotNull(button15);
                button15.setBackgroundResource(R.drawable.btn_background);
                Button button16 = this.videoIdModeButton;
                ViewColors.setTextColor(button16, "#ffffff");
                Button button17 = this.urlModeButton;
                Checks.checkNotNull(button17);
                button17.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                Button button18 = this.channelIdModeButton;
                Checks.checkNotNull(button18);
                button18.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                Button button19 = this.urlModeButton;
                ViewColors.setTextColor(button19, "#8D8D8D");
                Button button20 = this.channelIdModeButton;
                ViewColors.setTextColor(button20, "#8D8D8D");
                Button button21 = this.videoIdModeButton;
                Checks.checkNotNull(button21);
                // This label selects the watch-link prefix in the create path.
                this.selectedMode = button21.getText().toString();
                EditText editText3 = this.urlInput;
                Checks.checkNotNull(editText3);
                editText3.setHint("Enter Youtube " + this.selectedMode);
                return;
            case R.id.createLayout:
                EditText editText4 = this.urlInput;
                Checks.checkNotNull(editText4);
                // If the field returns null text, nothing happens.
                if (editText4.getText() != null) {
                    String text = TextViewHelper.textOf(this.urlInput).toString();
                    // Trim leading and trailing whitespace
                    int end = text.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Strips characters with code 32 or lower from both ends: first the front
                    // index advances, then the back index shrinks. An input that is entirely such
                    // characters trims to an empty string.
                    while (start <= end) {
                        char ch = text.charAt(!startFound ? start : end);
                        boolean isWhitespace = Checks.compare((int) ch, 32) <= 0;
                        if (!startFound) {
                            if (!isWhitespace) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else if (!isWhitespace) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    String urlText = text.subSequence(start, end + 1).toString();
                    // URL mode, selected when the screen opens, takes the trimmed input as the
                    // payload; Video ID and Channel ID modes build the watch or channel link.
                    String content = urlText;
                    if (this.videoIdModeButton.getText().toString().equals(this.selectedMode)) {
                        content = StringConcat.concat("https://www.youtube.com/watch?v=", urlText);
                    } else if (this.channelIdModeButton.getText().toString().equals(this.selectedMode)) {
                        content = StringConcat.concat("https://www.youtube.com/channel/", urlText);
                    }
                    // Emptiness is checked on the trimmed input, not on content, which carries a
                    // prefix in the ID modes.
                    if (!TextUtils.isEmpty(urlText)) {
                        // The 1000-character cap is checked on content, the value actually passed
                        // on, so any prefix counts toward it.
                        if (content.length() > 1000) {
                            String message = getString(R.string.error_qrcode_text_limit);
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Records the type label before the next screen starts.
                        GeneratorConfig.selectedType = "Youtube";
                        Intent intent = new Intent(this, LoadingActivity.class);
                        // The payload travels under the "model" extra, alongside an
                        // "activity_category" value of 2.
                        intent.putExtra("model", new QrModel(content, 1));
                        intent.putExtra("activity_category", 2);
                        startActivity(intent);
                        // finish drops this form from the back stack once the next screen is
                        // started.
                        finish();
                        return;
                    }
                    // Reached only when the trimmed input is empty. It shows an inline error and
                    // keeps the screen open.
                    EditText editText5 = this.urlInput;
                    Checks.checkNotNull(editText5);
                    editText5.setError("The URL field can't be empty");
                    return;
                }
                return;
            case R.id.iv_clear_youtube_url:
                // Only the input text is cleared; the selected mode and its hint stay as they are.
                EditText editText6 = this.urlInput;
                Checks.checkNotNull(editText6);
                editText6.setText("");
                return;
            default:
                return;
        }
    }

    /**
     * Releases the native ad, if one is set, before the superclass teardown.
     */
    @Override
    public final void onDestroy() {
        NativeAd adHandle = this.nativeAd;
        if (adHandle != null) {
            Checks.checkNotNull(adHandle);
            adHandle.destroy();
        }
        // The ad is released first, while the activity still exists, and only then does the
        // superclass tear it down.
        super.onDestroy();
    }
}
