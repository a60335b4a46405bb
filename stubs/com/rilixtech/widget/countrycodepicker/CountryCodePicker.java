// Stand-in for the CountryCodePicker widget: shows the default locale's calling code and joins it to the registered number field.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class CountryCodePicker extends AppCompatTextView {
    /** Whether the number field shows an example number as its hint. */
    public boolean hintExampleNumberEnabled = true;
    private TextView numberField;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+" + callingCode());
    }

    public void setRegisteredPhoneNumberTextView(TextView numberField) {
        this.numberField = numberField;
    }

    /** Sets the example-number hint; the stand-in has no examples. */
    public void setPhoneNumberHint() {
    }

    /** "+", the calling code and the field's digits; "" when the field holds no digits. */
    public String getNumber() {
        String digits = numberField == null ? "" : numberField.getText().toString().replaceAll("\\D", "");
        return digits.isEmpty() ? "" : "+" + callingCode() + digits;
    }

    private static int callingCode() {
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry());
    }
}
