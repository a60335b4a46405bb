/*
 * Builds the text of a contact QR code from a name, a phone number and an optional email, which
 * are either typed in or filled from a contact picked in the system contacts app. The import
 * button checks the contacts read permission. If it is granted, the button launches the picker
 * with request code 1; otherwise it asks for both contacts permissions with code 123.
 * onActivityResult then copies the picked contact's name, phone and email into the inputs.
 * Pressing the create layout trims the three fields, checks them and the 1000-character limit, and
 * hands the labelled text to LoadingActivity. A banner ad loads in onCreate only when ads are
 * enabled and a network is connected.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import views.TextViewHelper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import config.GeneratorConfig;

import app.listeners2.ContactsEmailClearWatcher;
import app.listeners2.ContactsPhoneClearWatcher;

import ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import model.QrModel;

/**
 * The activity is its own click listener for all five tappable views, and onClick dispatches on
 * the view id.
 */
public final class CreateContactsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The view fields are public and are filled once in onCreate, so any object holding this
     * activity, such as the text watchers given `this`, can reach them.
     */
    public LinearLayout createLayout;
    public ImageView backButton;
    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public TextView importButton;
    public ImageView clearPhoneButton;
    public ImageView clearEmailButton;

    /**
     * Index 0, READ_CONTACTS, is the only entry checked before picking, while the whole array,
     * both permissions, is requested in one call.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_contacts);

        createLayout = findViewById(R.id.createLayout);
        backButton = findViewById(R.id.backBtn);
        nameInput = findViewById(R.id.edt_input_create_contact_name);
        emailInput = findViewById(R.id.edt_input_create_contact_email);
        phoneInput = findViewById(R.id.edt_input_create_contact_number);
        importButton = findViewById(R.id.tv_import_contact);
        clearPhoneButton = findViewById(R.id.iv_clear_no);
        clearEmailButton = findViewById(R.id.iv_clear_email);
        phoneInput.addTextChangedListener(new ContactsPhoneClearWatcher(this));

        emailInput.addTextChangedListener(new ContactsEmailClearWatcher(this));
        createLayout.setOnClickListener(this);
        importButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearEmailButton.setOnClickListener(this);
        // The ad is attempted only when SplashActivity's static adsEnabled flag is set and a
        // network is connected; otherwise the banner container keeps the visibility the layout
        // gives it.
        if (SplashActivity.adsEnabled && AppUtils.isNetworkConnected(this)) {
            FrameLayout flyBanner = findViewById(R.id.fly_banner);
            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            // The container is made visible before loadAd is called.
            flyBanner.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 123, sent by the import button, is looked at, and only when at least one
        // result came back; entry 0 matches READ_CONTACTS, the first permission asked for.
        if (requestCode == 123 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, only logs,
        // whatever the request code.
        if (resultCode == RESULT_OK) {
            // Request code 1 is the contact pick started by the import button; a RESULT_OK
            // carrying any other code does nothing here.
            if (requestCode == 1) {
                ContentResolver contentResolver = getContentResolver();
                // Any exception in the lookups, such as one from a null Intent or a null cursor,
                // is caught and printed, and text already put into the inputs stays there.
                try {
                    Uri uri = data.getData();

                    // The picked URI points at one contact row, and its _ID is needed because
                    // phones and emails are looked up in separate data tables.
                    Cursor cursor = contentResolver.query(uri, null, null, null, null);

                    cursor.moveToFirst();
                    String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    cursor.close();
                    nameInput.setText(name);
                    // Phone rows are matched on contact_id, and data1 holds the number. Each row
                    // overwrites the phone input, so with several numbers the last row returned
                    // wins, and with none the field keeps its earlier text.
                    Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[] { contactID }, null);
                    while (true) {
                        if (!phoneCursor.moveToNext()) {
                            break;
                        }

                        String contactPhone = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                        phoneInput.setText(contactPhone);
                    }
                    phoneCursor.close();

                    // Email rows use the same contact_id lookup, and again the last row returned
                    // ends up in the email field.
                    Cursor emailCursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[] { contactID }, null);

                    while (true) {
                        if (!emailCursor.moveToNext()) {
                            break;
                        }
                        String contactEmail = emailCursor.getString(emailCursor.getColumnIndex("data1"));
                        emailInput.setText(contactEmail);
                    }
                    emailCursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            Log.e("MainActivity", "Failed to pick contact");
        }
    }


    @Override
    public void onClick(View view) {
        // Arrow cases do not fall through, so each id runs only its own block.
        switch (view.getId()) {
            case R.id.backBtn -> finish();
            case R.id.createLayout -> {
                EditText editText = nameInput;
                // Only the name field's Editable is null-checked; if it is null, tapping create
                // does nothing.
                if (editText.getText() != null) {
                    // Each field is trimmed of characters up to and including the space from both ends
                    CharSequence editName = TextViewHelper.textOf(nameInput);
                    // Example: "  Ann " ends the loop with start 2 and end 4, so subSequence(2, 5)
                    // gives "Ann". An empty or all-blank field ends with start past end and yields
                    // "".
                    int startName = 0;
                    int endName = editName.length() - 1;
                    boolean startFlagName = false;
                    while (startName <= endName) {
                        boolean match = editName.charAt(startFlagName ? endName : startName) <= ' ';
                        if (startFlagName) {
                            if (!match) {
                                break;
                            }
                            endName--;
                        } else if (match) {
                            startName++;
                        } else {
                            startFlagName = true;
                        }
                    }
                    String name = editName.subSequence(startName, endName + 1).toString();

                    CharSequence editEmail = TextViewHelper.textOf(emailInput);
                    int startEmail = 0;
                    int endEmail = editEmail.length() - 1;
                    boolean startFlagEmail = false;
                    while (startEmail <= endEmail) {
                        boolean match = editEmail.charAt(startFlagEmail ? endEmail : startEmail) <= ' ';
                        if (startFlagEmail) {
                            if (!match) {
                                break;
                            }
                            endEmail--;
                        } else if (match) {
                            startEmail++;
                        } else {
                            startFlagEmail = true;
                        }
                    }
                    String email = editEmail.subSequence(startEmail, endEmail + 1).toString();
                    CharSequence editPhone = TextViewHelper.textOf(phoneInput);
                    int startPhone = 0;
                    int endPhone = editPhone.length() - 1;
                    boolean startFlagPhone = false;
                    while (startPhone <= endPhone) {

                        boolean match = editPhone.charAt(startFlagPhone ? endPhone : startPhone) <= ' ';
                        if (startFlagPhone) {
                            if (!match) {
                                break;
                            }
                            endPhone--;
                        } else if (match) {
                            startPhone++;
                        } else {
                            startFlagPhone = true;
                        }
                    }
                    String phone = editPhone.subSequence(startPhone, endPhone + 1).toString();

                    // The labels and newlines add 29 fixed characters, so the 1000 limit below is
                    // passed once name, phone and email together exceed 971 characters.
                    StringBuilder textBuilder = new StringBuilder();
                    textBuilder.append("Name: ");
                    textBuilder.append(name);
                    textBuilder.append("\n");
                    textBuilder.append("Phone Number: ");
                    textBuilder.append(phone);
                    textBuilder.append("\n");
                    textBuilder.append("Email: ");
                    textBuilder.append(email);
                    String result = textBuilder.toString();
                    // Email is optional: an empty one still passes, and the text then ends in
                    // "Email: ".
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                        if (result.length() > 1000) {
                            // Going over the limit shows a toast and returns before any field
                            // error is set.
                            Toast.makeText(this, getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The type label is set before LoadingActivity starts. The model carries the
                        // text with 1, and the intent carries activity_category 2.
                        GeneratorConfig.selectedType = "Contact";
                        QrModel model = new QrModel(result, 1);
                        Intent intent = new Intent(this, LoadingActivity.class);
                        intent.putExtra("model", model);
                        intent.putExtra("activity_category", 2);
                        this.startActivity(intent);
                        finish();
                    }
                    // These checks also run after a launch, but then name and phone are both
                    // non-empty and nothing is set. Only one error is shown at a time, name before
                    // phone.
                    if (TextUtils.isEmpty(name)) {
                        nameInput.setError("The Name field can't be empty");
                    } else if (TextUtils.isEmpty(phone)) {
                        phoneInput.setError("The Contact field can't be empty");
                    }
                }
            }
            case R.id.tv_import_contact -> {
                String permission = permissions[0];
                boolean hasReadPermission = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
                if (hasReadPermission) {
                    // Request code 1 here is the one onActivityResult matches to read the picked
                    // contact.
                    startActivityForResult(new Intent(
                            Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),  1);
                } else {
                    String[] requested = permissions;
                    // The permission request is sent whenever the first permission is not
                    // granted, also after an earlier denial.
                    if (ContextCompat.checkSelfPermission(this, requested[0]) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, requested, 123);
                    }
                }

            }
            case R.id.iv_clear_no -> {
                // Setting "" here also fires the phone field's text watcher, like any other text
                // change.
                phoneInput.setText("");
            }
            case R.id.iv_clear_email -> {
                emailInput.setText("");
            }
        }
    }
}
