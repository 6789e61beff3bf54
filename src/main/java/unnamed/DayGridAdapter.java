/*
 * Draws one grid cell per position from the activity's parallel lists. dayNumbers sets the count,
 * and the other lists must have an entry at each of those positions. The state string decides the
 * cell's look and whether it takes input. Each call resets the typeface, tag and background, so a
 * recycled cell carries nothing over from its previous position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvilix.calendarfor2019.R;

import java.util.List;

/**
 * Cells of the monthly calendar grid: the day number over its moon-phase icon. The lists are the
 * activity's parallel lists, indexed by grid position. A "NoColor" cell is a blank before the 1st
 * (no number), "Current" is today and "SELECTED_DATE" the chosen day; the selected cell is tagged
 * "OLD_SELECTED" so the activity's item click can give it back grid_color_selector.
 */
public class DayGridAdapter extends BaseAdapter {
    public Context context;
    public List<Integer> dayNumbers;
    public List<Integer> dayMoonIcons;
    public List<String> dayStates;
    public List<Integer> tithis;

    public DayGridAdapter(Context context, List<Integer> dayNumbers, List<Integer> dayMoonIcons, List<String> dayStates, List<Integer> tithis) {
        this.context = context;
        this.dayNumbers = dayNumbers;
        this.dayMoonIcons = dayMoonIcons;
        this.dayStates = dayStates;
        this.tithis = tithis;
    }

    @Override
    public int getCount() {
        return dayNumbers.size();
    }

    @Override
    public Object getItem(int position) {
        return dayNumbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** A blank cell before the 1st is no day: the grid hands on no tap or long press on it. */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only the exact text "NoColor" disables a cell; any other state, including an unknown
        // one, leaves the cell enabled.
        return !dayStates.get(position).equals("NoColor");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only a new one is inflated from item_day_grid.
        View cell = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_day_grid, parent, false);
        TextView dayText = cell.findViewById(R.id.txtDayNumber);
        ImageView moonImage = cell.findViewById(R.id.imgDayMoonPhase);
        String state = dayStates.get(position);

        // The icon is set even for blank cells, so dayMoonIcons needs an entry at every position.
        moonImage.setImageResource(dayMoonIcons.get(position));
        // The typeface is reset to regular before the state is checked, since a recycled bold cell
        // would otherwise stay bold.
        dayText.setTypeface(Typeface.DEFAULT);
        // A reused cell must lose the tag of the state it showed before.
        cell.setTag("");
        if (state.equals("NoColor")) {
            dayText.setText("");
            // A blank cell's icon gets no description, so accessibility services do not announce a
            // tithi for it.
            moonImage.setContentDescription(null);
            cell.setBackgroundColor(Color.TRANSPARENT);
            return cell;
        }
        dayText.setText(String.valueOf(dayNumbers.get(position)));
        // The tithi, 0 to 29, indexes tithi_names to give the icon's spoken description.
        moonImage.setContentDescription(context.getResources().getStringArray(R.array.tithi_names)[tithis.get(position)]);
        if (state.equals("Current")) {
            dayText.setTypeface(Typeface.DEFAULT_BOLD);
            cell.setBackgroundColor(context.getColor(R.color.colorAccent));
        } else if (state.equals("SELECTED_DATE")) {
            dayText.setTypeface(Typeface.DEFAULT_BOLD);
            cell.setBackgroundColor(context.getColor(R.color.colorPrimary));
            cell.setTag("OLD_SELECTED");
        } else {
            // Plain days get the selector drawable so a press shows feedback; setBackground also
            // replaces any colour a recycled cell had.
            cell.setBackground(context.getDrawable(R.drawable.grid_color_selector));
        }
        return cell;
    }
}
