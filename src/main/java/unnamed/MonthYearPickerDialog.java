/*
 * Builds a dialog from an inflated layout that holds two NumberPickers, both set to today's month
 * and year, and reports the chosen pair through a DatePickerDialog.OnDateSetListener. setListener
 * must run before OK is pressed, because the OK handler calls the listener directly.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentManager;


import com.obvilix.calendarfor2019.R;

import java.util.Calendar;

/**
 * A month and year picker. OK hands the listener (null, year, month, 1) with the month 1-based,
 * e.g. March is 3.
 */
public class MonthYearPickerDialog extends DialogFragment {
    public static final int MIN_YEAR = 1900;
    public static final int MAX_YEAR = 2100;

    public DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager, String tag) {
        // Passes the framework-level manager that the given manager returns on to the platform
        // DialogFragment's own show.
        show(manager.getFrameworkManager(), tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_month_year_picker, null);

        NumberPicker monthPicker = view.findViewById(R.id.pickerMonth);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // The names replace the values 1..12 one for one, so the array must hold at least 12
        // entries.
        monthPicker.setDisplayedValues(getResources().getStringArray(R.array.calendar_months_full));
        // Calendar.MONTH counts from 0, so adding 1 maps it into the picker's 1..12 range; e.g.
        // July, 6, becomes 7.
        monthPicker.setValue(today.get(Calendar.MONTH) + 1);

        NumberPicker yearPicker = view.findViewById(R.id.pickerYear);
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);
        yearPicker.setValue(today.get(Calendar.YEAR));

        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 1))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
