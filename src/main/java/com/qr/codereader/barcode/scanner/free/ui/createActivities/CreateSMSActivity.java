/*
 * Builds an SMS QR payload from a phone number and a message and passes it to LoadingActivity. The
 * number can be typed, or filled from a contact picker. Tapping import checks READ_CONTACTS, then
 * either requests the permissions with code 123 or opens the picker with code 1; onActivityResult
 * resolves the picked contact to a phone number. onClick validates both fields, joins them into
 * one labelled text, enforces the length limit and starts the next screen. The message field is
 * watched by an SmsCounterWatcher that is given this activity.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;

import app.listeners2.SmsCounterWatcher;

import config.GeneratorConfig;

import androidx.appcompat.app.AppCompatActivity;

import model.QrModel;

public final class CreateSMSActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton, clearContentButton;
    public LinearLayout createLayout;
    public EditText contentInput, phoneInput;
    public TextView contentSizeText, importContactButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_s_m_s);

        createLayout = findViewById(R.id.createLayout);
        backButton = findViewById(R.id.backBtn);
        phoneInput = findViewById(R.id.edt_input_create_sms_no);
        contentInput = findViewById(R.id.edt_input_create_sms_content);
        clearContentButton = findViewById(R.id.iv_clear_sms_content);
        contentSizeText = findViewById(R.id.tv_show_sms_content_size);
        importContactButton = findViewById(R.id.tv_import_sms_contact);

        contentInput.addTextChangedListener(new SmsCounterWatcher(this));

        createLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearContentButton.setOnClickListener(this);
        importContactButton.setOnClickListener(this);
    }

    /**
     * Both entries are requested together, but only the first, READ_CONTACTS, is checked before
     * the picker opens.
     */
    public String[] permissions = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    @SuppressLint("MissingSuperCall")
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 123
                && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_DENIED) {

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as backing out of the picker, only logs, whatever the request
        // code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                ContentResolver contentResolver = getContentResolver();
                // Any exception in this block, including a null data intent or an empty cursor, is
                // caught and printed, and the pick is dropped.
                try {
                    Uri contactUri = data.getData();
                    Cursor cursor = contentResolver.query(contactUri, null, null, null, null);
                    cursor.moveToFirst();
                    // The picked URI points at a Contacts row, so its _ID column holds the contact
                    // id used to find that contact's phone rows.
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                    cursor.close();

                    // Selects every phone data row whose CONTACT_ID equals the picked id, passed
                    // as a bound selection argument.
                    Cursor phoneCursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId},
                            null);
                    // Each row overwrites the field, so the last number the cursor returns wins; a
                    // contact with two numbers ends up showing the second, and a contact with none
                    // leaves the field unchanged.
                    while (true) {
                        if (!phoneCursor.moveToNext())
                            break;
                        // "data1" is the column that Phone.NUMBER names, so this reads the number
                        // string.
                        @SuppressLint("Range") String number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                        phoneInput.setText(number);
                    }
                    phoneCursor.close();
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
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.createLayout:
                if (phoneInput.getText() != null) {
                    String number = phoneInput.getText().toString().trim();
                    String message = contentInput.getText().toString().trim();
                    // Built before validation; the labels add 22 characters, so number and message
                    // together may use at most 978 of the 1000 allowed.
                    String content = "Number: " + number + "\nSMS Content: " + message;

                    // Both fields must be non-empty after trimming; otherwise nothing launches and
                    // the checks below mark a field.
                    if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(message)) {
                        if (content.length() > 1000) {
                            Toast.makeText(this, getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Static shared value, set before the next screen starts.
                        GeneratorConfig.selectedType = "SMS";
                        QrModel model = new QrModel(content, 1);
                        Intent intent = new Intent(this, LoadingActivity.class);
                        intent.putExtra("model", model);
                        intent.putExtra("activity_category", 2);
                        startActivity(intent);

                        // Closes the form so that going back from LoadingActivity skips it.
                        finish();
                    }
                    // Only one error is shown per tap, phone first: when both fields are empty,
                    // only the phone field is marked.
                    if (TextUtils.isEmpty(number)) {
                        phoneInput.setError("The Phone No field can't be empty");
                    } else if (TextUtils.isEmpty(message)) {
                        contentInput.setError("The Content field can't be empty");
                    }
                }
                break;
            case R.id.iv_clear_sms_content:
                contentInput.setText("");
                break;
            case R.id.tv_import_sms_contact:
                String permission = permissions[0];
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // Request code 1 is what onActivityResult checks before reading the contact.
                    startActivityForResult(intent, 1);
                } else {
                    String[] requested = permissions;
                    // This repeats the outer check, so in this branch both permissions are always
                    // requested with code 123.
                    if (ContextCompat.checkSelfPermission(this, requested[0]) != PackageManager.PERMISSION_GRANTED)
                        ActivityCompat.requestPermissions(this, requested, 123);
                }
                break;
            default:
                break;
        }
    }
}
