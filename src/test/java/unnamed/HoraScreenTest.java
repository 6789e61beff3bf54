package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvilix.calendarfor2019.R;
import com.obvilix.calendarfor2019.ichoho;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The hora tab for Sunday 7 and Monday 8 January 2024 at Ujjain: the published Chaldean hora
 * order, day from sunrise and night from sunset, with the night's last slot ending at the next
 * sunrise after midnight.
 */
@RunWith(RobolectricTestRunner.class)
public class HoraScreenTest {

    static final int[] HORA_IDS = {R.id.txtHora1, R.id.txtHora2, R.id.txtHora3, R.id.txtHora4, R.id.txtHora5, R.id.txtHora6,
            R.id.txtHora7, R.id.txtHora8, R.id.txtHora9, R.id.txtHora10, R.id.txtHora11, R.id.txtHora12};

    static String show(Activity activity, String date, int button) {
        ((TextView) activity.findViewById(R.id.btnHoraDateTime)).setText(date);
        activity.findViewById(button).performClick();
        StringBuilder names = new StringBuilder();
        for (int id : HORA_IDS) {
            names.append(((TextView) activity.findViewById(id)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void horaOfSundayAndMondayDayAndNight() {
        // The device clock in India, the zone the app stores by default.
        TimeZone deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Activity activity = Robolectric.buildActivity(ichoho.class).setup().get();
            ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals("Sun Venus Mercury Moon Saturn Jupiter Mars Sun Venus Mercury Moon Saturn",
                    show(activity, "January 07, 2024", R.id.btnDayHora));
            assertEquals("Jupiter Mars Sun Venus Mercury Moon Saturn Jupiter Mars Sun Venus Mercury",
                    show(activity, "January 07, 2024", R.id.btnNightHora));
            String lastSlot = ((TextView) activity.findViewById(R.id.txtTimePeriod12)).getText().toString();
            String sunTimes = ((TextView) activity.findViewById(R.id.txtSunriseSunset)).getText().toString();
            assertTrue(lastSlot + " / " + sunTimes, sunTimes.endsWith(lastSlot.substring(lastSlot.lastIndexOf(" - ") + 3)));
            // Six of the twelve night horas end near midnight, on the next day's clock.
            assertTrue(((TextView) activity.findViewById(R.id.txtTimePeriod6)).getText().toString().matches(".* - 12:\\d\\d AM"));
            assertEquals("Moon Saturn Jupiter Mars Sun Venus Mercury Moon Saturn Jupiter Mars Sun",
                    show(activity, "January 08, 2024", R.id.btnDayHora));
            assertEquals("Venus Mercury Moon Saturn Jupiter Mars Sun Venus Mercury Moon Saturn Jupiter",
                    show(activity, "January 08, 2024", R.id.btnNightHora));
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }
}
