package unnamed;

import java.util.List;

/**
 * A BaseListAdapter typed by its items and view holder. The list changes through the methods
 * below; clearItems leaves to clearExtraItems what is cleared, by default everything.
 */
public abstract class ItemListAdapter<T, VH extends BaseListAdapter.BaseViewHolder> extends BaseListAdapter {

    public ItemListAdapter(List<T> items) {
        super(items);
    }

    @Override
    public T getItem(int position) {
        return (T) items.get(position);
    }

    public void addItem(T item) {
        items.add(item);
    }

    /**
     * Wires a tap on the row to the save click listener.
     */
    public void bindBase(VH holder, int position) {
        onBindItem(holder, position);
    }

    public void setSaveClickListener(SaveClickListener listener) {
        setItemClickListener(listener);
    }

    public void notifyItemsChanged() {
        notifyDataSetChanged();
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    public void clearItems() {
        clearExtraItems();
    }

    public void clearExtraItems() {
        items.clear();
    }
}
