/*
 * Binds the stanzas of a granth to a RecyclerView, one row each. The list is held by reference, so
 * whoever changes it must then notify the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvilix.calendarfor2019.R;

import java.util.List;

/**
 * One row per stanza, its lines shown one under the other.
 */
public class GranthAdapter extends RecyclerView.Adapter<GranthAdapter.GranthHolder> {
    public Context context;
    public List<GranthItem> items;

    public GranthAdapter(Context context, List<GranthItem> items) {
        this.context = context;
        this.items = items;
    }

    public static class GranthHolder extends RecyclerView.ViewHolder {
        public TextView linesText;

        public GranthHolder(View itemView) {
            super(itemView);
            linesText = itemView.findViewById(R.id.txtGranthLines);
        }
    }

    @Override
    public GranthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so the layout's params
        // apply and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_granth, parent, false);
        return new GranthHolder(view);
    }

    @Override
    public void onBindViewHolder(GranthHolder holder, int position) {
        // The lines are joined with newlines into a single TextView; an empty stanza shows as an
        // empty row.
        holder.linesText.setText(String.join("\n", items.get(position).lines));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
