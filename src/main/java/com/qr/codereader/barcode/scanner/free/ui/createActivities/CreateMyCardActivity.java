/*
 * Builds a contact card as labelled plain text from six typed fields and a picked birthday, then
 * passes it on for QR generation. onCreate binds the views, shows the calendar's current date in
 * birthdayText, and attaches a text watcher to each input. It also makes this activity the click
 * listener for every tappable view. onClick routes each tap: back closes the screen, each clear
 * button empties its own input, and the birthday field opens a date picker. The create area trims,
 * validates and formats the card, then starts LoadingActivity and finishes. The watchers and the
 * date listener each receive this activity, so they can reach the public view fields.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import views.TextViewHelper;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import strings.StringSlice;

import app.listeners2.MyCardNameClearWatcher;
import app.listeners2.MyCardNoteCounterWatcher;
import app.listeners2.MyCardDateListener;
import app.listeners2.MyCardEmailClearWatcher;
import app.listeners2.MyCardAddressClearWatcher;
import app.listeners2.MyCardNumberClearWatcher;
import app.listeners2.MyCardOrganizationClearWatcher;

import config.GeneratorConfig;

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.text.StringsKt;

import model.QrModel;

/**
 * One onClick switch on the view id handles every view registered in onCreate, because the
 * activity is its own click listener.
 */
public final class CreateMyCardActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText addressInput;
    public LinearLayout createLayout;
    public ImageView backButton;
    public EditText nameInput;
    public ImageView clearNameButton;
    public EditText noteInput;
    public ImageView clearNoteButton;
    public EditText numberInput;
    public ImageView clearNumberButton;
    public EditText emailInput;
    public ImageView clearEmailButton;
    public ImageView clearAddressButton;
    public EditText organizationInput;
    public ImageView clearOrganizationButton;
    /**
     * Tapping this view opens the date picker. The date itself is shown in birthdayText, and that
     * text is what goes into the card.
     */
    public TextView birthdayInput;
    public TextView birthdayText;
    public TextView noteSizeText;
    /**
     * Created once in onCreate and reused by every date picker opened from onClick.
     */
    public MyCardDateListener birthdayDateListener;
    /**
     * Set when the activity object is constructed and never reassigned here. Its year, month and
     * day seed both the first birthday text and each date picker.
     */
    public final Calendar calendar = Calendar.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_create_my_card);

        createLayout = findViewById(R.id.createLayout);
        backButton = findViewById(R.id.backBtn);
        nameInput = findViewById(R.id.edt_input_create_my_card_name);
        clearNameButton = findViewById(R.id.iv_clear_my_card_name);
        numberInput = findViewById(R.id.edt_input_create_my_card_number);
        clearNumberButton = findViewById(R.id.iv_clear_my_card_no);
        emailInput = findViewById(R.id.edt_input_create_my_card_email);
        clearEmailButton = findViewById(R.id.iv_clear_my_card_email);
        addressInput = findViewById(R.id.edt_input_create_my_card_address);
        clearAddressButton = findViewById(R.id.iv_clear_my_card_address);
        organizationInput = findViewById(R.id.edt_input_create_my_card_org);
        clearOrganizationButton = findViewById(R.id.iv_clear_my_card_org);
        noteInput = findViewById(R.id.edt_input_create_my_card_note);
        clearNoteButton = findViewById(R.id.iv_clear_text_note);
        noteSizeText = findViewById(R.id.tv_show_text_size_note);

        birthdayInput = findViewById(R.id.tv_input_create_my_card_birthday);
        birthdayText = findViewById(R.id.tv_show_create_my_card_birthday);

        // Locale.US fixes the pattern and digits: a two-digit month, day and year separated by
        // slashes. The birthday enters the card exactly in this form unless the displayed text is
        // later changed.
        DateFormat birthdayFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);
        birthdayText.setText(birthdayFormat.format(calendar.getTime()));
        // Built here so that the birthday case in onClick always has a listener to pass to the
        // dialog.
        birthdayDateListener = new MyCardDateListener(this);

        // Each input gets its own watcher holding this activity. The note input's watcher is a
        // counter type rather than a clear-button type.
        nameInput.addTextChangedListener(new MyCardNameClearWatcher(this));
        numberInput.addTextChangedListener(new MyCardNumberClearWatcher(this));
        emailInput.addTextChangedListener(new MyCardEmailClearWatcher(this));
        addressInput.addTextChangedListener(new MyCardAddressClearWatcher(this));
        organizationInput.addTextChangedListener(new MyCardOrganizationClearWatcher(this));
        noteInput.addTextChangedListener(new MyCardNoteCounterWatcher(this));

        // Every listener registered below is this activity, so a tap only has an effect if its id
        // has a case in onClick. Ids without a case fall to the default and do nothing.
        createLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        clearNameButton.setOnClickListener(this);
        clearNumberButton.setOnClickListener(this);
        clearEmailButton.setOnClickListener(this);
        clearAddressButton.setOnClickListener(this);
        clearOrganizationButton.setOnClickListener(this);
        clearNoteButton.setOnClickListener(this);

        birthdayInput.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Set by the clear-button cases and by the validation branch. The clear cases break out of
        // the switch to the shared setText("") at the end.
        EditText target;
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                return;
            case R.id.createLayout:
                // Only the name input's text is null-checked; when it is null the tap does
                // nothing.
                if (nameInput.getText() != null) {
                    // Trims leading and trailing whitespace of each input
                    String nameText = TextViewHelper.textOf(nameInput);
                    // The scan moves inward from both ends, treating any character at or below the
                    // space code as blank, so tabs, newlines and control characters are trimmed
                    // too. Example: "  Ann " gives end 5. start moves to 2 at 'A', then end drops
                    // to 4 at 'n', keeping indices 2 to 4. An empty text gives end -1 and skips
                    // the loop. An all-blank text ends with start past end.
                    int nameEnd = nameText.length() - 1;
                    int nameStart = 0;
                    boolean nameStartFound = false;
                    while (nameStart <= nameEnd) {
                        boolean isBlank = (Integer.compare(nameText.charAt(!nameStartFound ? nameStart : nameEnd), ' ') <= 0);
                        if (!nameStartFound) {
                            if (!isBlank) {
                                nameStartFound = true;
                            } else {
                                nameStart++;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }
                            nameEnd--;
                        }
                    }
                    // The kept range from start to end goes to StringSlice.slice. The resulting
                    // name is used both by the emptiness check and in the card.
                    String name = StringSlice.slice(nameEnd, 1, nameText, nameStart);
                    // Same inward scan as for the name, applied to the email input.
                    String emailText = TextViewHelper.textOf(emailInput);
                    int emailEnd = emailText.length() - 1;
                    int emailStart = 0;
                    boolean emailStartFound = false;
                    while (emailStart <= emailEnd) {
                        boolean isBlank = (Integer.compare(emailText.charAt(!emailStartFound ? emailStart : emailEnd), ' ') <= 0);
                        if (!emailStartFound) {
                            if (!isBlank) {
                                emailStartFound = true;
                            } else {
                                emailStart++;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }
                            emailEnd--;
                        }
                    }
                    String email = StringSlice.slice(emailEnd, 1, emailText, emailStart);
                    // Same inward scan, applied to the phone number input.
                    String numberText = TextViewHelper.textOf(numberInput);
                    int numberEnd = numberText.length() - 1;
                    int numberStart = 0;
                    boolean numberStartFound = false;
                    while (numberStart <= numberEnd) {
                        boolean isBlank = (Integer.compare(numberText.charAt(!numberStartFound ? numberStart : numberEnd), ' ') <= 0);
                        if (!numberStartFound) {
                            if (!isBlank) {
                                numberStartFound = true;
                            } else {
                                numberStart++;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }
                            numberEnd--;
                        }
                    }
                    String number = StringSlice.slice(numberEnd, 1, numberText, numberStart);
                    // The birthday is taken as displayed and is neither trimmed nor checked for
                    // emptiness. It starts as the date formatted in onCreate.
                    String birthday = TextViewHelper.textOf(birthdayText);
                    // Same inward scan, applied to the address input.
                    String addressText = TextViewHelper.textOf(addressInput);
                    int addressEnd = addressText.length() - 1;
                    int addressStart = 0;
                    boolean addressStartFound = false;
                    while (addressStart <= addressEnd) {
                        boolean isBlank = Integer.compare(addressText.charAt(!addressStartFound ? addressStart : addressEnd), ' ') <= 0;
                        if (!addressStartFound) {
                            if (!isBlank) {
                                addressStartFound = true;
                            } else {
                                addressStart++;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }
                            addressEnd--;
                        }
                    }
                    String address = StringSlice.slice(addressEnd, 1, addressText, addressStart);
                    // Same inward scan, applied to the organization input.
                    String organizationText = TextViewHelper.textOf(organizationInput);
                    int organizationEnd = organizationText.length() - 1;
                    int organizationStart = 0;
                    boolean organizationStartFound = false;
                    while (organizationStart <= organizationEnd) {
                        boolean isBlank = Integer.compare(organizationText.charAt(!organizationStartFound ? organizationStart : organizationEnd), ' ') <= 0;
                        if (!organizationStartFound) {
                            if (!isBlank) {
                                organizationStartFound = true;
                            } else {
                                organizationStart++;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }
                            organizationEnd--;
                        }
                    }
                    String organization = StringSlice.slice(organizationEnd, 1, organizationText, organizationStart);
                    // Same inward scan, applied to the note input.
                    String noteText = TextViewHelper.textOf(noteInput);
                    int noteEnd = noteText.length() - 1;
                    int noteStart = 0;
                    boolean noteStartFound = false;
                    while (noteStart <= noteEnd) {
                        boolean isBlank = Integer.compare(noteText.charAt(!noteStartFound ? noteStart : noteEnd), ' ') <= 0;
                        if (!noteStartFound) {
                            if (!isBlank) {
                                noteStartFound = true;
                            } else {
                                noteStart++;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }
                            noteEnd--;
                        }
                    }
                    String note = StringSlice.slice(noteEnd, 1, noteText, noteStart);
                    // Each label starts with a newline and 16 spaces of indentation. That layout
                    // is part of the string given to StringsKt.trimIndent.
                    StringBuilder textBuilder = new StringBuilder();
                    // The card text is built before validation, so it is computed even when an
                    // empty field later makes the tap return. The labels always come in this
                    // order, with the birthday between email and address.
                    textBuilder.append("\n                Name: ");
                    textBuilder.append(name);
                    textBuilder.append("\n                Phone Number: ");
                    textBuilder.append(number);
                    textBuilder.append("\n                Email: ");
                    textBuilder.append(email);
                    textBuilder.append("\n                Birthday: ");
                    textBuilder.append(birthday);
                    textBuilder.append("\n                Address: ");
                    textBuilder.append(address);
                    textBuilder.append("\n                Organization: ");
                    textBuilder.append(organization);
                    textBuilder.append("\n                Note: ");
                    textBuilder.append(note);
                    textBuilder.append("\n                ");
                    // trimIndent drops the blank first line made by the leading newline and the
                    // blank last line made by the trailing indent. It then removes the common
                    // 16-space indent, so the card starts with "Name: " and has one label per
                    // line. A value that contains a line break followed by less indentation lowers
                    // that common indent for every line.
                    String cardText = StringsKt.trimIndent(textBuilder.toString());

                    // Fields are checked in the order name, number, email, address, organization, note.
                    // Only the first empty one gets an error on its input, and nothing is
                    // submitted.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number) || TextUtils.isEmpty(email) ||
                            TextUtils.isEmpty(address) || TextUtils.isEmpty(organization) || TextUtils.isEmpty(note)) {
                        String errorMessage;
                        if (TextUtils.isEmpty(name)) {
                            target = nameInput;
                            errorMessage = "The Name field can't be empty";
                        } else if (TextUtils.isEmpty(number)) {
                            target = numberInput;
                            errorMessage = "The Contact field can't be empty";
                        } else if (TextUtils.isEmpty(email)) {
                            target = emailInput;
                            errorMessage = "The Mail field can't be empty";
                        } else if (TextUtils.isEmpty(address)) {
                            target = addressInput;
                            errorMessage = "The Address field can't be empty";
                        } else if (TextUtils.isEmpty(organization)) {
                            target = organizationInput;
                            errorMessage = "The Organization field can't be empty";
                        } else {
                            target = noteInput;
                            errorMessage = "The Note field can't be empty";
                        }
                        // Only one error is shown per tap. Filling the named field and tapping
                        // again reveals the next empty field in the order checked.
                        target.setError(errorMessage);
                        return;
                    }

                    // The 5000-character limit counts the whole card, labels and line breaks
                    // included, not just the typed values.
                    if (cardText.length() > 5000) {
                        Toast.makeText(this, getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // selectedType is a shared static, so it stays set after this screen closes.
                    GeneratorConfig.selectedType = "My Card";
                    // The card text reaches LoadingActivity inside the "model" extra. The finish()
                    // call that follows takes this form off the back stack.
                    final QrModel model = new QrModel(cardText, 1);
                    final Intent intent = new Intent(this, LoadingActivity.class);
                    intent.putExtra("model", model);
                    intent.putExtra("activity_category", 2);
                    startActivity(intent);
                    finish();
                    return;
                }
                // Reached only when the name input's text is null.
                return;
            case R.id.iv_clear_my_card_address:
                target = addressInput;
                break;
            case R.id.iv_clear_my_card_email:
                target = emailInput;
                break;
            case R.id.iv_clear_my_card_name:
                target = nameInput;
                break;
            case R.id.iv_clear_my_card_no:
                target = numberInput;
                break;
            case R.id.iv_clear_my_card_org:
                target = organizationInput;
                break;
            case R.id.iv_clear_text_note:
                target = noteInput;
                break;
            case R.id.tv_input_create_my_card_birthday:
                MyCardDateListener listener = birthdayDateListener;
                // Calendar.DATE is the day of the month. The picker opens on the calendar's stored
                // date, and the chosen date goes to birthdayDateListener.
                DatePickerDialog dialog = new DatePickerDialog(this, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                dialog.show();
                return;
            default:
                return;
        }
        // Reached only by the six clear-button cases; every other case returns before this line.
        target.setText("");
    }
}
