package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list. The list changes only through the methods below and the
 * caller notifies the view. onBindItem wires a tap on the row to the item click listener.
 */
public abstract class BaseListAdapter<VH extends BaseListAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public final List items;
    public SaveClickListener itemClickListener;

    public BaseListAdapter(List items) {
        this.items = items;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void add(Object item) {
        items.add(item);
    }

    public void addItem(int position, Object item) {
        items.add(position, item);
    }

    public boolean removeItem(Object item) {
        return items.remove(item);
    }

    public Object removeItem(int position) {
        return items.remove(position);
    }

    public void setItemClickListener(SaveClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The tap reports the position the row has when it is tapped.
     */
    public void onBindItem(BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
