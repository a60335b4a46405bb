// Stand-in for the CountryCodePicker widget: shows the default locale's calling code and joins it to the registered number field.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class CountryCodePicker extends AppCompatTextView {
    /** Calling codes of the commonest regions; others fall back to 1. */
    private static final String[] CODES = {"US1", "CA1", "GB44", "IN91", "DE49", "FR33", "IT39", "ES34",
            "BR55", "MX52", "RU7", "CN86", "JP81", "KR82", "AU61", "PK92", "BD880", "ID62", "NG234",
            "TR90", "EG20", "SA966", "AE971", "NL31", "PL48", "UA380", "ZA27", "AR54", "PH63", "VN84"};

    /** Whether the number field shows an example number as its hint. */
    public boolean c0_3 = true;
    private TextView numberField;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+" + callingCode());
    }

    public void setRegisteredPhoneNumberTextView(TextView numberField) {
        this.numberField = numberField;
    }

    /** Sets the example-number hint; the stand-in has no examples. */
    public void h() {
    }

    /** "+", the calling code and the field's digits; "" when the field holds no digits. */
    public String getNumber() {
        String digits = numberField == null ? "" : numberField.getText().toString().replaceAll("\\D", "");
        return digits.isEmpty() ? "" : "+" + callingCode() + digits;
    }

    private static String callingCode() {
        String region = Locale.getDefault().getCountry();
        for (String code : CODES) {
            if (!region.isEmpty() && code.startsWith(region)) {
                return code.substring(2);
            }
        }
        return "1";
    }
}
