/*
 * Shows only a moon-phase image for the current tithi on a home-screen widget. drawMoonWidget
 * computes the tithi for now with the device's local timezone offset, picks the icon from index 1
 * of the calculateTithi result and pushes a fresh RemoteViews for one id. onUpdate calls it once
 * per id, so each instance recomputes on its own.
 */
package com.obvilix.calendarfor2019.Widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
public class MoonWidget extends AppWidgetProvider {

  public static void drawMoonWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    // Calendar.MONTH is passed zero-based, the same way as in the other callers of calculateTithi.
    Calendar calendar = Calendar.getInstance();
    Object[] panchangData = ChartData.calculateTithi
            (
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    AstroMath.localTimezoneOffset()
            );

    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.moon_widget);


    // Decoded at a requested 176 by 176; panchangData[1] is the only part of the result that is
    // read.
    Bitmap graphic = CalendarUtils.decodeSampledBitmap
            (
                    context.getResources(),
                    CalendarUtils
                            .getMoonPhaseIcon((int) panchangData[1]),
                    176,
                    176
            );
    views.setImageViewBitmap(R.id.imgMoonWidget, graphic);

    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views);
  }

  @Override
  public void onDisabled(Context context) {
    // Enter relevant functionality for when the last widget is disabled
  }

  @Override
  public void onEnabled(Context context) {
    // Enter relevant functionality for when the first widget is created
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    super.onReceive(context, intent);
    LocaleHelper.applyLocale(context);
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

    // An empty id array draws nothing.
    for (int appWidgetId : appWidgetIds) {
      drawMoonWidget(context, appWidgetManager, appWidgetId);
    }
  }
}
