/*
 * Builds the text of an email QR code from an address, a subject and a body entered by hand.
 * onCreate attaches a text watcher to each of the three inputs and routes every button through
 * onClick. Pressing the create layout trims each field, requires all three to be non-empty and
 * checks the combined labelled text against 1000 characters. It then sets the shared type label to
 * "Mail" and passes the text to LoadingActivity.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import views.TextViewHelper;

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;

import config.GeneratorConfig;

import app.listeners2.EmailSubjectClearWatcher;
import app.listeners2.EmailContentCounterWatcher;
import app.listeners2.EmailAddressClearWatcher;

import androidx.appcompat.app.AppCompatActivity;

import model.QrModel;

/**
 * The activity is its own click listener for the create layout, the back button and the three
 * clear buttons.
 */
public final class CreateEmailActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout createLayout;
    public ImageView backButton;
    public EditText addressInput;
    public ImageView clearAddressButton;
    public EditText subjectInput;
    public ImageView clearSubjectButton;
    public EditText contentInput;
    public ImageView clearContentButton;
    /**
     * This label is public like the other views, so code given this activity, such as the content
     * watcher, can reach it.
     */
    public TextView textSizeLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_email);

        createLayout = findViewById(R.id.createLayout);
        backButton = findViewById(R.id.backBtn);
        addressInput = findViewById(R.id.edt_input_create_email_address);
        clearAddressButton = findViewById(R.id.iv_clear_email_address);
        subjectInput = findViewById(R.id.edt_input_create_mail_subject);
        clearSubjectButton = findViewById(R.id.iv_clear_mail_subject);
        contentInput = findViewById(R.id.edt_input_create_mail_content);
        clearContentButton = findViewById(R.id.iv_clear_content);
        textSizeLabel = findViewById(R.id.tv_show_text_size);
        // Each watcher receives the whole activity rather than the single field it is attached to.
        addressInput.addTextChangedListener(new EmailAddressClearWatcher(this));

        subjectInput.addTextChangedListener(new EmailSubjectClearWatcher(this));

        contentInput.addTextChangedListener(new EmailContentCounterWatcher(this));
        createLayout.setOnClickListener(this);
        clearAddressButton.setOnClickListener(this);
        clearSubjectButton.setOnClickListener(this);
        clearContentButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn -> finish();
            case R.id.createLayout -> {
                EditText editText = addressInput;
                // Only the address field's Editable is null-checked; with a null text, tapping
                // create does nothing.
                if (editText.getText() != null) {
                    // Each field is trimmed of characters up to and including the space from both ends
                    CharSequence editAddress = TextViewHelper.textOf(addressInput);
                    int startAddress = 0;
                    int endAddress = editAddress.length() - 1;
                    boolean startFlagAddress = false;
                    while (startAddress <= endAddress) {
                        boolean match = editAddress.charAt(startFlagAddress ? endAddress : startAddress) <= ' ';
                        if (startFlagAddress) {
                            if (!match) {
                                break;
                            }
                            endAddress--;
                        } else if (match) {
                            startAddress++;
                        } else {
                            startFlagAddress = true;
                        }
                    }
                    String address = editAddress.subSequence(startAddress, endAddress + 1).toString();
                    CharSequence editSubject = TextViewHelper.textOf(subjectInput);
                    int startSubject = 0;
                    int endSubject = editSubject.length() - 1;
                    boolean startFlagSubject = false;
                    while (startSubject <= endSubject) {

                        boolean match = editSubject.charAt(startFlagSubject ? endSubject : startSubject) <= ' ';
                        if (startFlagSubject) {
                            if (!match) {
                                break;
                            }
                            endSubject--;
                        } else if (match) {
                            startSubject++;
                        } else {
                            startFlagSubject = true;
                        }
                    }
                    String subject = editSubject.subSequence(startSubject, endSubject + 1).toString();
                    CharSequence editContent = TextViewHelper.textOf(contentInput);
                    int startContent = 0;
                    // Only the ends of the body are trimmed, so line breaks and spaces inside it
                    // stay in the QR text.
                    int endContent = editContent.length() - 1;
                    boolean startFlagContent = false;
                    while (startContent <= endContent) {
                        boolean match = editContent.charAt(startFlagContent ? endContent : startContent) <= ' ';
                        if (startFlagContent) {
                            if (!match) {
                                break;
                            }
                            endContent--;
                        } else if (match) {
                            startContent++;
                        } else {
                            startFlagContent = true;
                        }
                    }
                    String content = editContent.subSequence(startContent, endContent + 1).toString();
                    // The labels and two newlines add 32 fixed characters, so the limit is passed
                    // when address, subject and content together exceed 968 characters.
                    StringBuilder textBuilder = new StringBuilder();
                    textBuilder.append("Email: ");
                    textBuilder.append(address);
                    textBuilder.append("\n");
                    textBuilder.append("Mail subject: ");
                    textBuilder.append(subject);
                    textBuilder.append("\n");
                    textBuilder.append("Content: ");
                    textBuilder.append(content);
                    String result = textBuilder.toString();
                    // All three fields are required, and the length limit is checked only after
                    // they all pass.
                    if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(subject) && !TextUtils.isEmpty(content)) {
                        if (result.length() > 1000) {
                            // Going over the limit shows a toast and returns before any field
                            // error is set, and the screen stays open.
                            Toast.makeText(this, getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The type label is set to "Mail" before LoadingActivity starts, with the same
                        // 1 and activity_category 2 as the contact screen.
                        GeneratorConfig.selectedType = "Mail";
                        QrModel model = new QrModel(result, 1);
                        Intent intent = new Intent(this, LoadingActivity.class);
                        intent.putExtra("model", model);
                        intent.putExtra("activity_category", 2);
                        this.startActivity(intent);
                        finish();
                    }
                    // Errors are reported one at a time in field order: address, then subject,
                    // then content. After a launch all three are non-empty, so none is set.
                    if (TextUtils.isEmpty(address)) {
                        addressInput.setError("The Email field can't be empty");
                    } else if (TextUtils.isEmpty(subject)) {
                        subjectInput.setError("The Subject field can't be empty");
                    } else if (TextUtils.isEmpty(content)) {
                        contentInput.setError("The Content field can't be empty");
                    }
                }

            }
            case R.id.iv_clear_email_address -> {
                // Setting "" here also fires the address field's text watcher, like any other text
                // change.
                addressInput.setText("");
            }
            case R.id.iv_clear_mail_subject -> {
                subjectInput.setText("");
            }
            case R.id.iv_clear_content -> {
                // Clearing the body also fires its watcher, the one attached in onCreate.
                contentInput.setText("");
            }
        }
    }

}
