package com.obvilix.calendarfor2019.Widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.obvilix.calendarfor2019.R;

import unnamed.LocaleHelper;

/**
 * Implementation of App Widget functionality.
 */
public class OmNamahShivaayWidget extends AppWidgetProvider {

  /**
   * Shows only a fixed string resource. The text follows whatever locale is in effect when it is
   * read.
   */
  public static void drawOmNamahShivaay(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    String widgetText = context.getString(R.string.om_namah_shivaay_widget_text);
    // Construct the RemoteViews object
    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.om_namah_shivaay_widget);
    views.setTextViewText(R.id.appwidget_text, widgetText);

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
    // The locale is applied before super dispatches, so onUpdate reads the chosen language.
    LocaleHelper.applyLocale(context);
    super.onReceive(context, intent);
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

    // Each instance gets its own RemoteViews.
    for (int appWidgetId : appWidgetIds) {
      drawOmNamahShivaay(context, appWidgetManager, appWidgetId);
    }
  }
}
