/*
 * Draws a panchang widget listing the weekday, tithi, nakshatra, yoga and karna names for now,
 * together with a moon-phase image. drawPanchang takes the current time from
 * CalendarUtils.getCalendar and the timezone from the stored preference, falling back to the
 * default_timezone string. From the same six values it builds a ChartData object for the five
 * names and a calculateTithi result for the moon icon.
 */
package com.obvilix.calendarfor2019.Widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.obvilix.calendarfor2019.R;

import java.util.Calendar;

import unnamed.AstroMath;
import unnamed.CalendarUtils;
import unnamed.ChartData;
import unnamed.LocaleHelper;

/**
 * Implementation of App Widget functionality.
 */
public class PanchangWidget extends AppWidgetProvider {

  /**
   * The text fields and the moon image both come from now in the stored timezone preference, with
   * its offset.
   */
  public static void drawPanchang(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    Calendar calendar = CalendarUtils.getCalendar(context);
    // The preference keeps the timezone as a string; parseTimezone turns it into the numeric
    // offset handed to both calculations.
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    String timezoneStr = preferences.getString(context.getResources().getString(R.string.preference_name_longitude_timezone),
            context.getResources().getString(R.string.default_timezone));
    double timezone = AstroMath.parseTimezone(timezoneStr);
    // ChartData and calculateTithi receive identical inputs: day of month, zero-based month, year,
    // hour, minute and the parsed offset.
    ChartData chartData = new ChartData
            (
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    timezone
            );
    Object[] panchangData = ChartData.calculateTithi
            (
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    timezone
            );


    // Each getter result is used directly as an index into its string array, so each index must
    // fall inside that array's length or the lookup throws ArrayIndexOutOfBoundsException.
    String vaar = context.getResources().getStringArray(R.array.weekday_names)[chartData.getWeekday()];
    String tithi = context.getResources().getStringArray(R.array.tithi_names)[chartData.getTithi()];
    String nakshatra = context.getResources().getStringArray(R.array.nakshtra_names)[chartData.getNakshatra()];
    String yoga = context.getResources().getStringArray(R.array.yoga_names)[chartData.getYoga()];
    String karna = context.getResources().getStringArray(R.array.karna_names)[chartData.getKarna()];

    // Construct the RemoteViews object
    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.panchang_widget);
    // The labels are set again from resources on each draw, so they follow the locale applied in
    // onReceive rather than the text held in the layout.
    views.setTextViewText(R.id.appwidget_vaar_label, context.getResources().getString(R.string.vaar));
    views.setTextViewText(R.id.appwidget_vaar_text, vaar);
    views.setTextViewText(R.id.appwidget_tithi_text, tithi);
    views.setTextViewText(R.id.appwidget_nakshatra_label, context.getResources().getString(R.string.nakshatra));
    views.setTextViewText(R.id.appwidget_nakshatra_text, nakshatra);
    views.setTextViewText(R.id.appwidget_yoga_label, context.getResources().getString(R.string.yoga));
    views.setTextViewText(R.id.appwidget_yoga_text, yoga);
    views.setTextViewText(R.id.appwidget_karna_label, context.getResources().getString(R.string.karna));
    views.setTextViewText(R.id.appwidget_karna_text, karna);

    // The moon image is picked by the tithi index and decoded at 176x176.
    Bitmap graphic = CalendarUtils.decodeSampledBitmap
            (
                    context.getResources(),
                    CalendarUtils
                            .getMoonPhaseIcon((int) panchangData[1]),
                    176,
                    176
            );
    views.setImageViewBitmap(R.id.imgPanchangMoonWidget, graphic);

    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views);
  }

  @Override
  public void onDisabled(Context context) {
    // Enter relevant functionality for when the last widget is disabled
  }

  @Override
  public void onEnabled(Context context) {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The locale is applied before super dispatches, so onUpdate reads the chosen language.
    LocaleHelper.applyLocale(context);
    super.onReceive(context, intent);
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

    // Each id is drawn with a fresh computation; an empty array draws nothing.
    for (int appWidgetId : appWidgetIds) {
      drawPanchang(context, appWidgetManager, appWidgetId);
    }
  }
}
