/*
 * Places each home-screen widget provider in Robolectric's widget host and compares the views it
 * draws with values the test computes from the same astronomy helpers for the current time. Since
 * widget and test read the clock separately, a shown value may match a reading taken just before
 * placing or one taken just after, which covers a tithi or minute boundary passing in between.
 * Other tests drive a tap, the repeating alarm and the disable broadcast, idling the main looper
 * so posted updates land before views are read. The application and the widget-host and alarm
 * shadows are fields shared by every method.
 */
package com.obvilix.calendarfor2019;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.obvilix.calendarfor2019.Widgets.HinduCalendarWidget;
import com.obvilix.calendarfor2019.Widgets.JaiShreeRamWidget;
import com.obvilix.calendarfor2019.Widgets.MoonWidget;
import com.obvilix.calendarfor2019.Widgets.OmNamahShivaayWidget;
import com.obvilix.calendarfor2019.Widgets.PanchangWidget;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AstroMath;
import unnamed.CalendarUtils;
import unnamed.ChartData;

/** The five home-screen widgets as the widget host shows them (ShadowAppWidgetManager). */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * widgets creates instances and returns the views last sent for them; alarms lists and fires
     * the alarms providers schedule.
     */
    final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /** Places an instance of the provider: the host shows the first layout, then the provider's. */
    View place(Class<? extends AppWidgetProvider> provider, int layout) {
        // createWidget registers the instance so the provider's update runs; getViewFor then
        // returns the view last sent for that id.
        return widgets.getViewFor(widgets.createWidget(provider, layout));
    }

    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /** Whether the image shows the moon phase of the named tithi. */
    boolean showsMoonOf(View widget, int id, String tithi) {
        // The tithi's position in tithi_names picks the moon icon; sameAs compares size and every
        // pixel, so the icon is decoded at the same 176 by 176 sample size.
        int index = Arrays.asList(app.getResources().getStringArray(R.array.tithi_names)).indexOf(tithi);
        return ((BitmapDrawable) ((ImageView) widget.findViewById(id)).getDrawable()).getBitmap()
                .sameAs(CalendarUtils.decodeSampledBitmap(app.getResources(), CalendarUtils.getMoonPhaseIcon(index), 176, 176));
    }

    /** Date, tithi and the tithi's period that the device clock shows now. */
    String hinduCalendarNow() {
        Calendar now = Calendar.getInstance();
        // Arguments are day, zero-based month, year, hour, minute and the device zone offset; p[1]
        // is used as the tithi index and p[2] as the tithi's start and end Dates.
        Object[] p = ChartData.calculateTithi(now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH), now.get(Calendar.YEAR),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), AstroMath.localTimezoneOffset());
        // A 12-hour English clock, giving e.g. "07/01 06:15 PM - 08/01 08:02 PM"; the whole string
        // is date|tithi|period, the layout hinduCalendarShown builds from the widget.
        SimpleDateFormat period = new SimpleDateFormat("dd/MM hh:mm a", Locale.ENGLISH);
        Date[] times = (Date[]) p[2];
        return new SimpleDateFormat("EEEE MMMM dd, yyyy", Locale.ENGLISH).format(now.getTime()) + "|"
                + app.getResources().getStringArray(R.array.tithi_names)[(int) p[1]] + "|"
                + period.format(times[0]) + " - " + period.format(times[1]);
    }

    /** Weekday, tithi, nakshatra, yoga and karana of now in India, labelled. */
    String panchangNow() {
        Calendar now = Calendar.getInstance();
        // Uses a fixed 5.5-hour offset, Indian time, so its caller first sets the device and
        // stored zone to Asia/Kolkata to make the widget compute for the same zone.
        ChartData chart = new ChartData(now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH), now.get(Calendar.YEAR),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 5.5);
        android.content.res.Resources res = app.getResources();
        // Pieces are joined in the order and with the separators the panchang test builds from the
        // widget's label and text views.
        return "Vaar " + new SimpleDateFormat("EEEE", Locale.ENGLISH).format(now.getTime()) + "|" + res.getStringArray(R.array.tithi_names)[chart.getTithi()]
                + "|Nakshatra " + res.getStringArray(R.array.nakshtra_names)[chart.getNakshatra()]
                + "|Yoga " + res.getStringArray(R.array.yoga_names)[chart.getYoga()]
                + "|Karana " + res.getStringArray(R.array.karna_names)[chart.getKarna()];
    }

    static String hinduCalendarShown(View w) {
        return text(w, R.id.txtPanchangDateWidget) + "|" + text(w, R.id.txtPanchangTitleTithiWidget) + "|"
                + text(w, R.id.txtTitleDurationTimeWidget);
    }

    @Test
    public void hinduCalendarWidgetShowsDateTithiPeriodAndMoon() {
        String before = hinduCalendarNow();
        View w = place(HinduCalendarWidget.class, R.layout.hindu_calendar_widget);
        String shown = hinduCalendarShown(w);
        assertTrue(shown, shown.equals(before) || shown.equals(hinduCalendarNow()));
        // The moon is checked against the tithi the widget itself shows, so it agrees even when
        // the text matched the later reading.
        assertTrue(showsMoonOf(w, R.id.imgPanchangMoonPhaseWidget, text(w, R.id.txtPanchangTitleTithiWidget)));
    }

    @Test
    public void hinduCalendarWidgetTapRefreshesAllAndOpensHome() {
        // Both instances get blank tithi text, so non-empty text after tapping only the first
        // proves one tap refreshed every instance.
        int[] ids = widgets.createWidgets(HinduCalendarWidget.class, R.layout.hindu_calendar_widget, 2);
        for (int id : ids) {
            ((TextView) widgets.getViewFor(id).findViewById(R.id.txtPanchangTitleTithiWidget)).setText("");
        }
        widgets.getViewFor(ids[0]).findViewById(R.id.linearLayoutAsBtn).performClick();
        shadowOf(getMainLooper()).idle();
        for (int id : ids) {
            assertTrue(text(widgets.getViewFor(id), R.id.txtPanchangTitleTithiWidget).length() > 0);
        }
        // The same tap starts the ima activity, seen on the application's shadow.
        assertEquals(ima.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hinduCalendarWidgetRedrawsOnScheduleUntilLastRemoved() {
        int[] ids = widgets.createWidgets(HinduCalendarWidget.class, R.layout.hindu_calendar_widget, 2);
        // Placing the widgets schedules a repeating half-hour alarm; firing it by hand stands in
        // for the schedule and must redraw every blanked instance.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.getIntervalMs());
        for (int id : ids) {
            ((TextView) widgets.getViewFor(id).findViewById(R.id.txtPanchangTitleTithiWidget)).setText("");
        }
        alarms.fireAlarm(alarm);
        shadowOf(getMainLooper()).idle();
        for (int id : ids) {
            assertTrue(text(widgets.getViewFor(id), R.id.txtPanchangTitleTithiWidget).length() > 0);
        }
        // The host removes the last instance, then tells the provider.
        ReflectionHelpers.<Map<?, ?>>getField(widgets, "widgetInfos").clear();
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(app, HinduCalendarWidget.class));
        shadowOf(getMainLooper()).idle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void panchangWidgetShowsLabelledPanchangAndMoon() {
        TimeZone deviceZone = TimeZone.getDefault();
        // Device zone and stored timezone are both India to match panchangNow's fixed 5.5 offset;
        // only the device zone is put back in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("timezone", "Asia/Kolkata").commit();
        try {
            String before = panchangNow();
            View w = place(PanchangWidget.class, R.layout.panchang_widget);
            String shown = text(w, R.id.appwidget_vaar_label) + " " + text(w, R.id.appwidget_vaar_text) + "|" + text(w, R.id.appwidget_tithi_text)
                    + "|" + text(w, R.id.appwidget_nakshatra_label) + " " + text(w, R.id.appwidget_nakshatra_text)
                    + "|" + text(w, R.id.appwidget_yoga_label) + " " + text(w, R.id.appwidget_yoga_text)
                    + "|" + text(w, R.id.appwidget_karna_label) + " " + text(w, R.id.appwidget_karna_text);
            assertTrue(shown, shown.equals(before) || shown.equals(panchangNow()));
            assertTrue(showsMoonOf(w, R.id.imgPanchangMoonWidget, text(w, R.id.appwidget_tithi_text)));
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }

    @Test
    public void moonWidgetShowsMoonOfCurrentTithi() {
        // Only the tithi, field 1 of the date|tithi|period string, is needed to pick the expected
        // moon.
        String before = hinduCalendarNow().split("\\|")[1];
        View w = place(MoonWidget.class, R.layout.moon_widget);
        assertTrue(showsMoonOf(w, R.id.imgMoonWidget, before) || showsMoonOf(w, R.id.imgMoonWidget, hinduCalendarNow().split("\\|")[1]));
    }

    @Test
    public void mantraWidgetsShowTheirText() {
        // Mantra widgets carry fixed text, so exact equality is checked.
        assertEquals("Jai Shree Ram", text(place(JaiShreeRamWidget.class, R.layout.jai_shree_ram_widget), R.id.appwidget_text));
        assertEquals("Om Namah Shivaay", text(place(OmNamahShivaayWidget.class, R.layout.om_namah_shivaay_widget), R.id.appwidget_text));
    }
}
