package androidx.recyclerview.widget;

// Stand-in for the AndroidX RecyclerView: a ListView whose Adapter is a BaseAdapter that makes a
// row's holder with onCreateViewHolder, keeps it in the row's tag and binds with onBindViewHolder.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
    }

    /** Rows are always laid out as a vertical list. */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /** A ListView sizes itself the same either way. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    @Override
    public Adapter getAdapter() {
        return (Adapter) super.getAdapter();
    }

    /**
     * Only BaseAdapter's notifyDataSetChanged exists; AndroidX's per-item notify calls and item
     * animations do not.
     */
    public abstract static class Adapter<VH extends ViewHolder> extends BaseAdapter {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        @Override
        public int getCount() {
            return getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // AndroidX defaults to NO_ID; here it is the position.
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            // Holders come back only through ListView's convert views, not from a shared pool as
            // in AndroidX.
            VH holder = convertView == null ? null : (VH) convertView.getTag();
            if (holder == null || holder.viewType != viewType) {
                holder = onCreateViewHolder(parent, viewType);
                holder.viewType = viewType;
                holder.itemView.setTag(holder);
            }
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
