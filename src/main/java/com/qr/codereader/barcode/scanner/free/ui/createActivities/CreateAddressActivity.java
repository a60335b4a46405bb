/*
 * Collects a name, an address and a country, builds a three-line text from them, and sends that
 * text as a QrModel to LoadingActivity. onCreate binds the views, routes every click to onClick,
 * attaches a text watcher to each input, and may load a banner ad. onClick handles the back
 * button, the three clear icons and the create layout. For create, it trims each input, checks
 * that none is empty and that the built text is at most 1000 characters, and then starts
 * LoadingActivity with category 2 and finishes this screen.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import android.content.Intent;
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
import views.TextViewHelper;

import com.google.android.gms.ads.AdView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import ads.AdRequest;

import checks.Checks;

import androidx.appcompat.app.AppCompatActivity;

import config.GeneratorConfig;

import model.QrModel;

import app.listeners2.AddressFullAddressClearWatcher;
import app.listeners2.AddressCountryClearWatcher;
import app.listeners2.AddressNameClearWatcher;

public final class CreateAddressActivity extends AppCompatActivity implements android.view.View.OnClickListener {

    public LinearLayout createLayout;
    public ImageView backButton;
    public EditText nameInput;
    public ImageView clearNameButton;
    public EditText addressInput;
    public ImageView clearAddressButton;
    public EditText countryInput;
    public ImageView clearCountryButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_address);

        createLayout = findViewById(R.id.createLayout);
        backButton = findViewById(R.id.backBtn);
        nameInput = findViewById(R.id.edt_input_create_address_name);
        clearNameButton = findViewById(R.id.iv_clear_name_address);
        addressInput = findViewById(R.id.edt_input_create_full_address);
        clearAddressButton = findViewById(R.id.iv_clear_full_address);
        countryInput = findViewById(R.id.edt_input_create_address_country_name);
        clearCountryButton = findViewById(R.id.iv_clear_country_name_address);

        createLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearCountryButton.setOnClickListener(this);
        clearAddressButton.setOnClickListener(this);
        clearNameButton.setOnClickListener(this);
        nameInput.addTextChangedListener(new AddressNameClearWatcher(this));
        addressInput.addTextChangedListener(new AddressFullAddressClearWatcher(this));
        countryInput.addTextChangedListener(new AddressCountryClearWatcher(this));

        // The banner loads only when the splash flagged ads as loaded and the network check passes.
        // Otherwise the frame keeps its layout visibility.
        if (SplashActivity.adsLoaded) {
            if (AppUtils.isNetworkConnected(this)) {
                FrameLayout frameLayout = findViewById(R.id.fly_banner);
                AdView adView = findViewById(R.id.adView);
                // The ad request is built from a fresh builder with no extra settings.
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestBuilder);
                frameLayout.setVisibility(View.VISIBLE);
                adView.loadAd(adRequest);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A null view throws here, before any id is compared.
        Checks.checkNotNullParameter(view, "view");

        int id = view.getId();
        // Dispatch by id: back finishes the screen, each clear icon empties only its own input,
        // and any unknown id is ignored. Only createLayout reaches the validation below.
        if (id != R.id.backBtn) {
            if (id != R.id.createLayout) {
                if (id == R.id.iv_clear_country_name_address) {
                    countryInput.setText("");
                    return;
                }
                if (id == R.id.iv_clear_full_address) {
                    addressInput.setText("");
                    return;
                }
                if (id != R.id.iv_clear_name_address) {
                    return;
                }
                nameInput.setText("");
                return;
            }
            // Validation runs only when the name field reports non-null text; otherwise the tap
            // does nothing.
            if (nameInput.getText() != null) {
                // trim leading and trailing whitespace of each input
                String text = TextViewHelper.textOf(nameInput);
                // Strips characters from both ends that compare at or below 32. While startFound
                // is 0, start moves forward. After the first kept character startFound becomes 1
                // and end moves back. For example, "  Bob " ends with start=2 and end=4, giving
                // "Bob". An all-stripped string ends with start past end and gives "".
                int end = text.length() - 1;
                int start = 0;
                int startFound = 0;
                while (start <= end) {
                    int comparison = Checks.compare(text.charAt(startFound == 0 ? start : end), 32);
                    boolean isBlank = comparison <= 0;
                    if (startFound == 0) {
                        if (!isBlank) {
                            startFound = 1;
                        } else {
                            start++;
                        }
                    } else {
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    }
                }

                // end is inclusive, so the substring ends at end + 1. For "  Bob " this is
                // subSequence(2, 5). For an empty input, end is -1 and start is 0, which gives
                // subSequence(0, 0), or "".
                final String name = text.subSequence(start, end + 1).toString();

                // The same trimming loop runs again for the address and then for the country, each
                // time resetting start, end and startFound.
                text = TextViewHelper.textOf(addressInput);
                end = text.length() - 1;
                start = 0;
                startFound = 0;
                while (start <= end) {
                    int comparison = Checks.compare(text.charAt(startFound == 0 ? start : end), 32);
                    boolean isBlank = comparison <= 0;
                    if (startFound == 0) {
                        if (!isBlank) {
                            startFound = 1;
                        } else {
                            start++;
                        }
                    } else {
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    }
                }

                final String address = text.subSequence(start, end + 1).toString();

                text = TextViewHelper.textOf(countryInput);
                end = text.length() - 1;
                start = 0;
                startFound = 0;
                while (start <= end) {
                    int comparison = Checks.compare(text.charAt(startFound == 0 ? start : end), 32);
                    boolean isBlank = comparison <= 0;
                    if (startFound == 0) {
                        if (!isBlank) {
                            startFound = 1;
                        } else {
                            start++;
                        }
                    } else {
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    }
                }

                final String country = text.subSequence(start, end + 1).toString();

                // For name "Bob", address "1 Main St" and country "Peru", the content is "Name:
                // Bob\nAddress: 1 Main St\nCountry Name: Peru", which is 47 characters. The labels
                // and newlines always take 31 of those characters.
                StringBuilder textBuilder = new StringBuilder("Name: ");
                textBuilder.append(name);
                textBuilder.append("\nAddress: ");
                textBuilder.append(address);
                textBuilder.append("\nCountry Name: ");
                textBuilder.append(country);

                final String content = textBuilder.toString();
                // Emptiness is tested on the trimmed values, so an input that holds only spaces
                // counts as empty.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(country)) {
                    int length = content.length();
                    // The limit covers the whole built text, labels included, so the three inputs
                    // together can hold at most 969 characters. Above the limit, a toast appears
                    // and the form stays open with its input unchanged.
                    if (length > 1000) {
                        Toast.makeText(this, getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The selected type is set before LoadingActivity starts. The model
                        // carries the content and the value 1 as its second argument.
                        GeneratorConfig.selectedType = "Address";
                        QrModel model = new QrModel(content, 1);
                        Intent intent = new Intent(this, LoadingActivity.class);
                        intent.putExtra("model", model);
                        intent.putExtra("activity_category", 2);
                        startActivity(intent);
                        // Finishing after the start removes the form from the back stack, so going
                        // back from the loading screen skips it.
                        finish();
                    }
                } else {
                    TextView field;
                    // Only the first empty field gets an error, checked in the order name,
                    // address, country. Tapping again after filling it shows the next empty field.
                    if (TextUtils.isEmpty(name)) {
                        field = nameInput;
                        Checks.checkNotNull(field);
                        field.setError("The Name field can't be empty");
                        return;
                    }

                    if (TextUtils.isEmpty(address)) {
                        field = addressInput;
                        Checks.checkNotNull(field);
                        field.setError("The Address field can't be empty");
                        return;
                    }

                    // When this point is reached with the name and address both filled, the
                    // country is the field that was empty.
                    if (!TextUtils.isEmpty(country)) {
                        return;
                    }

                    field = countryInput;
                    Checks.checkNotNull(field);
                    field.setError("The Country Name field can't be empty");
                }
            }
        } else {
            finish();
        }
    }

}
