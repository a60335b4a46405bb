/*
 * Stores a date picked in a DatePickerDialog into CreateMyCardActivity's calendar and shows it in
 * birthdayText as MM/dd/yy.
 */
package app.listeners2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateMyCardActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class MyCardDateListener implements DatePickerDialog.OnDateSetListener {
    public final CreateMyCardActivity activity;

    public MyCardDateListener(CreateMyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        CreateMyCardActivity activity = this.activity;
        checks.Checks.checkNotNullParameter(activity, "this$0");
        // The month stays zero-based, as the picker gives it.
        activity.calendar.set(Calendar.YEAR, year);
        // Picking 7 May 1990 arrives as month 4, which Calendar also reads as May, giving
        // "05/07/90".
        activity.calendar.set(Calendar.MONTH, month);
        // Only year, month and day are set, so the other fields of the activity's calendar keep
        // their earlier values.
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Locale.US keeps the output independent of the device's locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);
        TextView textView = activity.birthdayText;
        checks.Checks.checkNotNull(textView);
        textView.setText(simpleDateFormat.format(activity.calendar.getTime()));
    }
}
