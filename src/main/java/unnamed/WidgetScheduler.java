/*
 * Drives periodic widget refreshes through AlarmManager, all through the constructor's context:
 * createUpdateIntent builds the broadcast, schedule registers it as a repeating wall-clock alarm,
 * and cancel removes both the alarm and the PendingIntent.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obvilix.calendarfor2019.Widgets.HinduCalendarWidget;

/**
 * Repeats the "AUTO_UPDATE" broadcast to HinduCalendarWidget, which redraws every instance on it.
 * schedule and cancel build the same PendingIntent, so cancel stops what schedule started.
 */
public class WidgetScheduler {
    public Context context;

    public WidgetScheduler(Context context) {
        this.context = context;
    }

    public PendingIntent createUpdateIntent() {
        Intent intent = new Intent(context, HinduCalendarWidget.class);
        intent.setAction("AUTO_UPDATE");
        // The same component, action and request code 0 make every call match one PendingIntent;
        // FLAG_UPDATE_CURRENT keeps that one and refreshes its extras.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Every half hour, the same period as the widget's updatePeriodMillis, first one half hour
     * from now.
     */
    public void schedule() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC, not RTC_WAKEUP, so a sleeping device gets the broadcast only when it next wakes.
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_HOUR,
                AlarmManager.INTERVAL_HALF_HOUR, createUpdateIntent());
    }

    public void cancel() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createUpdateIntent();
        alarmManager.cancel(pendingIntent);
        // The PendingIntent itself is cancelled as well, so the next getBroadcast creates a fresh
        // one.
        pendingIntent.cancel();
    }
}
