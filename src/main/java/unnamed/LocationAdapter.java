/*
 * Shows each result's name and type. On a tap of a real result, it writes the result's
 * coordinates, name and zone to preferences and then starts ima in a cleared task. Every screen
 * reads these preferences back through CalendarUtils, so writing them before the start is what
 * makes the relaunched screens use the new place.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvilix.calendarfor2019.R;
import com.obvilix.calendarfor2019.ima;

import java.util.List;

/**
 * Lists the location search results, one row per LocationItem. Tapping a result stores it under
 * the same four preference keys as LocationActivity.saveCurrentLocation and restarts the home
 * screen; the not-found row does nothing.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationHolder> {
    public Context appContext;
    public List<LocationItem> items;

    public LocationAdapter(Context appContext, List<LocationItem> items) {
        this.appContext = appContext;
        this.items = items;
    }

    public static class LocationHolder extends RecyclerView.ViewHolder {
        public TextView nameText, typeText;

        public LocationHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtLocationName);
            typeText = itemView.findViewById(R.id.txtLocationType);
        }
    }

    @Override
    public LocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        return new LocationHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationHolder holder, int position) {
        LocationItem item = items.get(position);
        holder.nameText.setText(item.displayName);
        // The not-found row has a null type, so its second line stays empty.
        holder.typeText.setText(item.type == null ? "" : item.type);
        // A new listener is set on every bind, replacing the one a recycled row had, and it
        // captures this position's item.
        holder.itemView.setOnClickListener(v -> {
            if (!item.notFound) {
                saveLocation(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Writes latitude and longitude as text, the name as the city and the zone of the coordinates,
     * then opens the home screen in a new task, as LocationActivity.openMainScreen does; the
     * adapter only holds the application context, hence FLAG_ACTIVITY_NEW_TASK.
     */
    public void saveLocation(LocationItem item) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
        // The coordinates are stored as text, just as cacheCalendarData stores its defaults,
        // because the readers call getString.
        editor.putString(appContext.getResources().getString(R.string.preference_name_latitude), String.valueOf(item.latitude));
        editor.putString(appContext.getResources().getString(R.string.preference_name_longitude), String.valueOf(item.longitude));
        editor.putString(appContext.getResources().getString(R.string.preference_name_city), item.displayName);
        // The stored value is the text of TimeZoneLookup's result, under the zone key that
        // CalendarUtils.getCalendar and AstroMath.parseTimezone read.
        editor.putString(appContext.getResources().getString(R.string.preference_name_longitude_timezone), String.valueOf(TimeZoneLookup.getTimeZone(item.latitude, item.longitude)));
        editor.apply();
        Intent intent = new Intent(appContext, ima.class);
        // CLEAR_TASK ends the existing task, so Back from the new screen does not return to the
        // search. CLEAR_TASK only takes effect together with NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        appContext.startActivity(intent);
    }
}
