/*
 * Draws a Hindu calendar home-screen widget showing a day label, the current tithi name, its start
 * and end times and a moon-phase image. All of these come from one ChartData.calculateTithi result
 * for now, using the device's local timezone offset. updateWidget and the refresh branch of
 * onReceive both run computePanchangData, then updateViews on a fresh RemoteViews, then push it
 * through AppWidgetManager. A tap sends an onRefreshClickTag broadcast back here, and a
 * WidgetScheduler is started on the first instance and cancelled once none remain.
 */
package com.obvilix.calendarfor2019.Widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.obvilix.calendarfor2019.ima;
import com.obvilix.calendarfor2019.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AstroMath;
import unnamed.CalendarUtils;
import unnamed.ChartData;
import unnamed.LocaleHelper;
import unnamed.WidgetScheduler;

/**
 * Implementation of App Widget functionality.
 */
public class HinduCalendarWidget extends AppWidgetProvider {
    /**
     * Both formatters take the default locale when the provider object is created; the month name
     * and the AM/PM marker come from string arrays instead, so these supply only digits and
     * separators.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd, yyyy", Locale.getDefault());
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM hh:mm", Locale.getDefault());

    /**
     * The explicit intent targets this provider's runtime class, so the broadcast comes back to
     * onReceive. Request code 0 is shared by every action, yet different actions still give
     * separate PendingIntents because the action is part of intent matching.
     */
    public PendingIntent createActionIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Calendar.MONTH is passed as is, so it is zero-based (January is 0), and the offset is the
     * device's own rather than a stored preference.
     */
    public Object[] computePanchangData(Calendar calendar) {
      return ChartData.calculateTithi
              (
                      calendar.get(Calendar.DAY_OF_MONTH),
                      calendar.get(Calendar.MONTH),
                      calendar.get(Calendar.YEAR),
                      calendar.get(Calendar.HOUR_OF_DAY),
                      calendar.get(Calendar.MINUTE),
                      AstroMath.localTimezoneOffset()
              );
    }

    public void updateViews(RemoteViews views, Context context, Object[] panchangData, Calendar calendar) {
        // panchangData[2] holds a two-element Date array, with index 0 the tithi start and index 1
        // its end; each is loaded into its own Calendar only to read its AM_PM field.
        Date tithiStart = ((Date[]) panchangData[2])[0];
        Calendar calStart = Calendar.getInstance();
        calStart.setTime(tithiStart);
        Date tithiEnd = ((Date[]) panchangData[2])[1];
        Calendar calEnd = Calendar.getInstance();
        calEnd.setTime(tithiEnd);
        views.setTextViewText(
                R.id.txtPanchangDateWidget,
                context.getResources().getStringArray(R.array.weekday_names)[(int) panchangData[0]] + " " + context.getResources().getStringArray(R.array.calendar_months_full)[calendar.get(Calendar.MONTH)] + " " + dateFormat.format(calendar.getTime())
        );
        views.setTextViewText(
                R.id.txtPanchangTitleTithiWidget,
                context.getResources().getStringArray(R.array.tithi_names)[(int) panchangData[1]]
        );
        // hh is a 12-hour clock, so a start at 14:30 formats its time as 02:30, and calStart's
        // AM_PM value of 1 picks am_pm[1] as the marker.
        views.setTextViewText(
                R.id.txtTitleDurationTimeWidget,
                dateTimeFormat.format(tithiStart) + " " + context.getResources().getStringArray(R.array.am_pm)[calStart.get(Calendar.AM_PM)] + " - " + dateTimeFormat.format(tithiEnd) + " " + context.getResources().getStringArray(R.array.am_pm)[calEnd.get(Calendar.AM_PM)]
        );
        Bitmap graphic;
        // The icon is chosen by the same index as the tithi name and decoded at a requested size
        // of 176 by 176.
        graphic = CalendarUtils.decodeSampledBitmap
                (
                        context.getResources(),
                        CalendarUtils
                                .getMoonPhaseIcon((int) panchangData[1]),
                        176,
                        176
                );
        views.setImageViewBitmap(R.id.imgPanchangMoonPhaseWidget, graphic);
    }
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // The locale is set before any resource lookup so the string arrays come from the chosen
        // language.
        LocaleHelper.applyLocale(context);
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.hindu_calendar_widget);
        Object[] panchangData = computePanchangData(Calendar.getInstance());
        updateViews(widgetView, context, panchangData, Calendar.getInstance());
        widgetView.setOnClickPendingIntent(R.id.linearLayoutAsBtn, createActionIntent(context, "onRefreshClickTag"));
        appWidgetManager.updateAppWidget(appWidgetId, widgetView);

    }
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        // The ids are read again, and the scheduler is cancelled only when no instance of this
        // provider is left.
        int[] ids = widgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), HinduCalendarWidget.this.getClass().getName()));
        if (ids.length == 0) {
            WidgetScheduler scheduler = new WidgetScheduler(context.getApplicationContext());
            scheduler.cancel();
        }
    }

    @Override
    public void onEnabled(Context context) {
        WidgetScheduler scheduler = new WidgetScheduler(context.getApplicationContext());
        scheduler.schedule();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super handles the standard widget broadcasts, including the calls to onUpdate, onEnabled
        // and onDisabled; the branches below handle the two custom actions.
        super.onReceive(context, intent);
        LocaleHelper.applyLocale(context);
        if ("onRefreshClickTag".equals(intent.getAction())) {
            // One RemoteViews is built and pushed to every instance id, so all copies show the
            // same computed tithi.
            RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.hindu_calendar_widget);
            Object[] panchangData = computePanchangData(Calendar.getInstance());
            updateViews(widgetView, context, panchangData, Calendar.getInstance());
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            int[] ids = manager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                    HinduCalendarWidget.this.getClass().getName()));
            if (ids.length > 0) {
                for (int appWidgetId : ids) {
                    manager.updateAppWidget(appWidgetId, widgetView);
                }
            }
          // After redrawing, the ima activity is launched through an immutable PendingIntent; a
          // CanceledException from send is ignored, leaving only the redraw.
          Intent actionIntent = new Intent(context, ima.class);
          PendingIntent actionPendingIntent = PendingIntent.getActivity(context, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE);
          try {
            actionPendingIntent.send(context, 0, actionIntent);
          } catch (PendingIntent.CanceledException e) {
          }
        } else if (intent.getAction().equals("AUTO_UPDATE")) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            // Get all ids
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getApplicationContext(),
                    HinduCalendarWidget.class));
            if (appWidgetIds != null &&  appWidgetIds.length > 0) {
                this.onUpdate(context, appWidgetManager, appWidgetIds);
            }
        }

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
