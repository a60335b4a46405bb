/*
 * Collects a network name, a password and one of three security modes, and turns them into a
 * labelled three-line text that is passed to LoadingActivity inside a QrModel. onCreate looks up
 * the views, registers this activity as click listener on the back, create, mode and clear
 * controls, and attaches a WifiClearWatcher to the name field. It also seeds securityType with the
 * WPA view's label and shows a banner ad when ads are enabled and the device is online. onClick
 * dispatches on view id. Mode taps restyle the three toggles and store the tapped label in
 * securityType, which the create path later reads to build the payload and to decide whether a
 * password is required.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import views.TextViewHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;

import app.listeners2.WifiClearWatcher;

import config.GeneratorConfig;

import com.google.android.gms.ads.AdView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import ads.AdRequest;

import checks.Checks;

import androidx.appcompat.app.AppCompatActivity;

import model.QrModel;

public final class CreateWifiActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tapping this layout runs the trim, validate and launch path in onClick.
     */
    public LinearLayout createLayout;
    public EditText passwordInput;
    public EditText wifiNameInput;
    /**
     * The displayed text of each of the three mode views serves as the security value. It is
     * written into the payload, and for this view it is also compared to decide whether a password
     * is optional.
     */
    public TextView noneModeView;
    /**
     * Holds the displayed text of whichever mode view was tapped last; WPA's until the first tap.
     */
    public String securityType;
    public TextView wepModeView;
    public TextView wpaModeView;
    public ImageView backButton;
    /**
     * Tapping this empties the name field. The field's text watcher sees that change like any
     * other edit.
     */
    public ImageView clearWifiNameButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_wifi);
        this.createLayout = (LinearLayout) findViewById(R.id.createLayout);
        this.wifiNameInput = (EditText) findViewById(R.id.edt_input_create_wifi_name);
        this.passwordInput = (EditText) findViewById(R.id.editText_wifi_password);
        this.wpaModeView = (TextView) findViewById(R.id.tv_mode_wpa);
        this.wepModeView = (TextView) findViewById(R.id.tv_mode_wep);
        this.noneModeView = (TextView) findViewById(R.id.tv_mode_none);
        this.backButton = (ImageView) findViewById(R.id.iv_crete_url_back);
        this.clearWifiNameButton = (ImageView) findViewById(R.id.iv_clear_wifi_name);
        EditText editText = this.wifiNameInput;
        Checks.checkNotNull(editText);
        // The watcher receives this activity, so it can reach the public view fields.
        editText.addTextChangedListener(new WifiClearWatcher(this));
        ImageView imageView = this.backButton;
        Checks.checkNotNull(imageView);
        imageView.setOnClickListener(this);
        LinearLayout linearLayout = this.createLayout;
        Checks.checkNotNull(linearLayout);
        linearLayout.setOnClickListener(this);
        TextView textView = this.wpaModeView;
        Checks.checkNotNull(textView);
        textView.setOnClickListener(this);
        TextView textView2 = this.wepModeView;
        Checks.checkNotNull(textView2);
        textView2.setOnClickListener(this);
        TextView textView3 = this.noneModeView;
        Checks.checkNotNull(textView3);
        textView3.setOnClickListener(this);
        ImageView imageView2 = this.clearWifiNameButton;
        Checks.checkNotNull(imageView2);
        imageView2.setOnClickListener(this);
        // Seeding from the WPA view keeps securityType non-null before any mode tap, so the create
        // path can compare it safely. That default also requires a password. The toggle styling at
        // start comes from the layout, not from this code.
        this.securityType = TextViewHelper.textOf(this.wpaModeView);
        // The banner is shown only when both the ads flag is set and a network is connected.
        // Otherwise fly_banner keeps whatever visibility the layout gives it.
        if (SplashActivity.adsEnabled && AppUtils.isNetworkConnected(this)) {
            FrameLayout bannerFrame = (FrameLayout) findViewById(R.id.fly_banner);
            AdView adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            // The container is made visible before the ad request starts.
            bannerFrame.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onClick(View view) {
        Checks.checkNotNullParameter(view, "view");
        // Any id not listed reaches the default branch and does nothing.
        switch (view.getId()) {
            case R.id.createLayout:
                EditText editText = this.wifiNameInput;
                Checks.checkNotNull(editText);
                // If the field returns null text, the tap is ignored and no error is shown.
                if (editText.getText() != null) {
                    String nameText = TextViewHelper.textOf(this.wifiNameInput).toString();
                    // Trim leading and trailing whitespace
                    int end = nameText.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Strips every character with code 32 or lower from both ends, including
                    // control characters, not just spaces. The front index advances first, then
                    // the back index shrinks. Example: "  ab " (length 5) stops the front at start=2,
                    // drops index 4, stops at index 3, and keeps subSequence(2, 4) = "ab". An
                    // all-whitespace input ends with start = end + 1, giving an empty string.
                    while (start <= end) {
                        char ch = nameText.charAt(!startFound ? start : end);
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
                    String wifiName = nameText.subSequence(start, end + 1).toString();
                    String securityMode = this.securityType;
                    String passwordText = TextViewHelper.textOf(this.passwordInput).toString();
                    // Trim leading and trailing whitespace
                    int passwordEnd = passwordText.length() - 1;
                    int passwordStart = 0;
                    boolean passwordStartFound = false;
                    // This is the same two-phase trim as for the name. A password made only of
                    // spaces or control characters becomes empty and then fails the check below
                    // unless the mode is open.
                    while (passwordStart <= passwordEnd) {
                        char passwordCh = passwordText.charAt(!passwordStartFound ? passwordStart : passwordEnd);
                        boolean isPasswordWhitespace = Checks.compare((int) passwordCh, 32) <= 0;
                        if (!passwordStartFound) {
                            if (!isPasswordWhitespace) {
                                passwordStartFound = true;
                            } else {
                                passwordStart++;
                            }
                        } else if (!isPasswordWhitespace) {
                            break;
                        } else {
                            passwordEnd--;
                        }
                    }
                    String wifiPassword = passwordText.subSequence(passwordStart, passwordEnd + 1).toString();
                    // With name "Home", password "abc" and any mode label L, the payload is
                    // "Network Name: Home\nNetwork Type: L\nPassword: abc". In open mode with no
                    // password, the last line is still present as "Password: ".
                    String text = "Network Name: " + wifiName + "\nNetwork Type: " + securityMode + "\nPassword: " + wifiPassword;
                    CharSequence charSequence = wifiPassword;
                    // An open network (None mode) needs no password.
                    boolean open = securityMode.equals(TextViewHelper.textOf(this.noneModeView));
                    // The trimmed name, and the trimmed password unless open, must be non-empty
                    // before anything is launched.
                    if (!TextUtils.isEmpty(wifiName) && (open || !TextUtils.isEmpty(charSequence))) {
                        // The 1000-character cap counts the whole payload, including the three
                        // labels and newlines, not only the user's input.
                        if (text.length() > 1000) {
                            // The error toast is followed by a return, so the screen stays open
                            // with both inputs unchanged for editing.
                            String message = getString(R.string.error_qrcode_text_limit);
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Records the type label before leaving this screen.
                        GeneratorConfig.selectedType = "Wifi";
                        // The built text travels under the "model" extra together with an
                        // "activity_category" value of 2.
                        Intent intent = new Intent(this, LoadingActivity.class);
                        intent.putExtra("model", new QrModel(text, 1));
                        intent.putExtra("activity_category", 2);
                        startActivity(intent);
                        // finish removes this screen from the back stack, so going back from the
                        // next screen does not return to the filled-in form.
                        finish();
                    }
                    // Only one error is shown per tap: name first, then password. After a
                    // successful launch neither branch runs.
                    if (TextUtils.isEmpty(wifiName)) {
                        EditText editText3 = this.wifiNameInput;
                        Checks.checkNotNull(editText3);
                        // The error is shown inline on the name field rather than as a toast.
                        editText3.setError("The network Name field can't be empty");
                    } else if (!open && TextUtils.isEmpty(charSequence)) {
                        EditText editText4 = this.passwordInput;
                        Checks.checkNotNull(editText4);
                        editText4.setError("The Password field can't be empty");
                        return;
                    }
                    return;
                }
                return;
            // Only the name field is cleared; the password and the selected mode are kept.
            case R.id.iv_clear_wifi_name:
                EditText editText5 = this.wifiNameInput;
                Checks.checkNotNull(editText5);
                editText5.setText("");
                return;
            // Going back discards the form without validation.
            case R.id.iv_crete_url_back:
                finish();
                return;
            // The tapped view gets the selected background and white text, and the other two get
            // the unpressed background and grey text. The WEP and WPA branches below follow the
            // same pattern for their own view.
            case R.id.tv_mode_none:
                TextView textView = this.noneModeView;
                Checks.checkNotNull(textView);
                textView.setBackgroundResource(R.drawable.btn_background);
                TextView textView2 = this.noneModeView;
                Checks.checkNotNull(textView2);
                textView2.setTextColor(Color.parseColor("#ffffff"));
                TextView textView3 = this.wpaModeView;
                Checks.checkNotNull(textView3);
                textView3.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                TextView textView4 = this.wepModeView;
                Checks.checkNotNull(textView4);
                textView4.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                TextView textView5 = this.wpaModeView;
                Checks.checkNotNull(textView5);
                textView5.setTextColor(Color.parseColor("#8D8D8D"));
                TextView textView6 = this.wepModeView;
                Checks.checkNotNull(textView6);
                textView6.setTextColor(Color.parseColor("#8D8D8D"));
                TextView textView7 = this.noneModeView;
                // Storing the None label makes the create path treat the network as open and skip
                // the password requirement.
                this.securityType = TextViewHelper.textOf(textView7);
                return;
            case R.id.tv_mode_wep:
                TextView textView8 = this.wepModeView;
                Checks.checkNotNull(textView8);
                textView8.setBackgroundResource(R.drawable.btn_background);
                TextView textView9 = this.wepModeView;
                Checks.checkNotNull(textView9);
                textView9.setTextColor(Color.parseColor("#ffffff"));
                TextView textView10 = this.wpaModeView;
                Checks.checkNotNull(textView10);
                textView10.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                TextView textView11 = this.noneModeView;
                Checks.checkNotNull(textView11);
                textView11.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                TextView textView12 = this.wpaModeView;
                Checks.checkNotNull(textView12);
                textView12.setTextColor(Color.parseColor("#8D8D8D"));
                TextView textView13 = this.noneModeView;
                Checks.checkNotNull(textView13);
                textView13.setTextColor(Color.parseColor("#8D8D8D"));
                TextView textView14 = this.wepModeView;
                // WEP still requires a non-empty password, because only the None label counts as
                // open.
                this.securityType = TextViewHelper.textOf(textView14);
                return;
            case R.id.tv_mode_wpa:
                TextView textView15 = this.wpaModeView;
                Checks.checkNotNull(textView15);
                textView15.setBackgroundResource(R.drawable.btn_background);
                TextView textView16 = this.wpaModeView;
                Checks.checkNotNull(textView16);
                textView16.setTextColor(Color.parseColor("#ffffff"));
                TextView textView17 = this.wepModeView;
                Checks.checkNotNull(textView17);
                textView17.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                TextView textView18 = this.noneModeView;
                Checks.checkNotNull(textView18);
                textView18.setBackgroundResource(R.drawable.ic_tv_unpress_bg);
                TextView textView19 = this.wepModeView;
                Checks.checkNotNull(textView19);
                textView19.setTextColor(Color.parseColor("#8D8D8D"));
                TextView textView20 = this.noneModeView;
                Checks.checkNotNull(textView20);
                textView20.setTextColor(Color.parseColor("#8D8D8D"));
                TextView textView21 = this.wpaModeView;
                // This restores the same label that onCreate uses as the default.
                this.securityType = TextViewHelper.textOf(textView21);
                return;
            default:
                return;
        }
    }
}
