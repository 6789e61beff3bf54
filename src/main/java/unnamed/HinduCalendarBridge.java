/*
 * Receives JSON from page JavaScript through @JavascriptInterface methods and writes Hindu
 * calendar text into the given TextViews. Both display methods apply the locale on the calling
 * thread, then parse and render inside runOnUiThread, because WebView interface calls arrive on a
 * background thread. The month name index comes from p_month_number when the month-type preference
 * equals the first entry of hindu_month_values, and from a_month_number otherwise. An adhik_month
 * value of YES inserts the adhik keyword into the text. setJSONObject only parses and stores the
 * object.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.obvilix.calendarfor2019.R;

import org.json.JSONException;
import org.json.JSONObject;

public class HinduCalendarBridge {

    public Activity activity;
    public TextView vikramSamvatView;
    public JSONObject lastJson;
    public TextView tithiView;
    /**
     * Supplies the tithi index used by changeVikramSamvat to pick from tithi_names.
     */
    public ChartData chartData;

    public HinduCalendarBridge(Activity activity, TextView vikramSamvatView ,TextView tithiView, ChartData chartData) {
        this.activity = activity;
        this.vikramSamvatView = vikramSamvatView;
        this.tithiView = tithiView;
        this.chartData = chartData;
    }

    /**
     * This constructor leaves tithiView and chartData null, and changeVikramSamvat needs
     * both, so only the monthly call and setJSONObject fit this instance.
     */
    public HinduCalendarBridge(Activity activity, TextView vikramSamvatView) {
        this.activity = activity;
        this.vikramSamvatView = vikramSamvatView;
    }

    @JavascriptInterface
    public void changeVikramSamvat(final String json) {

        try {
            // If applying the locale throws, the exception is logged and the UI update still goes
            // ahead.
            LocaleHelper.applyLocale(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.runOnUiThread(() -> {

            try {
                JSONObject objectHinduDate = new JSONObject(json);

                // The default_month_type resource is used when the preference has never been set.
                String hinduMonthTypePreference = PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getResources().getString(R.string.preference_month_type), activity.getResources().getString(R.string.preference_default_month_type));
                int hinduMonthIndex;

                // Example: when the preference equals entry 0, p_month_number 3 selects
                // hindu_months[3]; any other preference value uses a_month_number instead.
                if (hinduMonthTypePreference.equals(activity.getResources().getStringArray(R.array.hindu_month_values)[0])) {
                    hinduMonthIndex = objectHinduDate.getInt("p_month_number");
                } else {
                    hinduMonthIndex = objectHinduDate.getInt("a_month_number");
                }

                // Only the exact string YES counts as adhik, so other casings do not. A missing
                // key throws JSONException, which skips the rest of the update.
                if(objectHinduDate.getString("adhik_month").equals("YES")) {

                    // The tithi comes from chartData, not from the JSON.
                    tithiView.setText(activity.getResources().getString(R.string.sp_tithi_main_activity,
                            activity.getResources().getStringArray(R.array.tithi_names)[chartData.getTithi()],
                            activity.getResources().getString(R.string.keyword_adhik),
                            activity.getResources().getStringArray(R.array.hindu_months)[hinduMonthIndex]));

                } else {
                    // A literal empty string takes the place of the adhik keyword.
                    tithiView.setText(activity.getResources().getString(R.string.sp_tithi_main_activity,
                            activity.getResources().getStringArray(R.array.tithi_names)[chartData.getTithi()],
                            "",
                            activity.getResources().getStringArray(R.array.hindu_months)[hinduMonthIndex]));
                }

                // Reached only after the tithi text is set. An index outside a resource array
                // throws ArrayIndexOutOfBoundsException, which the JSONException handler does not
                // catch.
                vikramSamvatView.setText(activity.getResources().getString(R.string.vikram_samvat,
                        objectHinduDate.getString("vikram_samvat")));

            } catch (JSONException e) {
                // The views keep the text they had before the failing update.
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void changeVikramSamvatMonthly(final String json) {

        try {
            LocaleHelper.applyLocale(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All output goes into vikramSamvatView as one string: the adhik keyword, the month name
        // and the year. tithiView and chartData are never touched here.
        activity.runOnUiThread(() -> {

            try {
                JSONObject objectHinduMonthlyDate = new JSONObject(json);

                String hinduMonthTypePreference = PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getResources().getString(R.string.preference_month_type), activity.getResources().getString(R.string.preference_default_month_type));
                int hinduMonthIndex;

                if (hinduMonthTypePreference.equals(activity.getResources().getStringArray(R.array.hindu_month_values)[0])) {
                    hinduMonthIndex = objectHinduMonthlyDate.getInt("p_month_number");
                } else {
                    hinduMonthIndex = objectHinduMonthlyDate.getInt("a_month_number");
                }

                if (objectHinduMonthlyDate.getString("adhik_month").equals("YES")) {

                    vikramSamvatView.setText(activity.getResources().getString(R.string.month_vikram_samvat,
                            activity.getResources().getString(R.string.keyword_adhik),
                            activity.getResources().getStringArray(R.array.hindu_months)[hinduMonthIndex],
                            objectHinduMonthlyDate.getString("vikram_samvat")));
                } else {

                    // Uses the empty_string resource where changeVikramSamvat passes a literal
                    // empty string.
                    vikramSamvatView.setText(activity.getResources().getString(R.string.month_vikram_samvat,
                            activity.getResources().getString(R.string.empty_string),
                            activity.getResources().getStringArray(R.array.hindu_months)[hinduMonthIndex],
                            objectHinduMonthlyDate.getString("vikram_samvat")));
                }

            }

            catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void setJSONObject(final String json)
    {
        try {
            // lastJson is replaced only when parsing succeeds; on failure it keeps the previous
            // object.
            lastJson = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
