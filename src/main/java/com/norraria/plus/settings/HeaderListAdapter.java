/*
 * Adapts an array of HeaderItem entries to a list of clickable settings headers and tracks one
 * selected row. A click reaches selectIndex through the base adapter's item click listener.
 * selectIndex stores the new index, tells the OnHeaderSelectedListener and rebinds every row, and
 * onBindViewHolder then paints the selected row white on the accent colour and the others in theme
 * defaults. Icons are tinted on first use and cached on each HeaderItem.
 */
package com.norraria.plus.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.norraria.plus.R;

import java.util.Arrays;

import unnamed.BaseListAdapter;
import unnamed.DebugLog;

public class HeaderListAdapter extends BaseListAdapter<HeaderListAdapter.HeaderViewHolder> {
    /**
     * One header row: the fragment class to open, its title string and icon drawable resource,
     * plus two tinted icon variants created on first use.
     */
    public static class HeaderItem {
        public final Class headerClass;
        public final int titleResId;
        public final int iconResId;

        public Drawable normalIcon;
        public Drawable selectedIcon;

        public HeaderItem(Class headerClass, int titleResId, int iconResId) {
            this.headerClass = headerClass;
            this.titleResId = titleResId;
            this.iconResId = iconResId;
        }

        /**
         * Loads the icon once, tints it with colorAccent using SRC_IN so every opaque pixel takes
         * that colour, and reuses the cached Drawable on later calls; if loading gives null, null
         * is returned and loading is tried again on the next call.
         */
        public Drawable getNormalIcon(@NonNull Context context) {
            if(normalIcon == null) {
                normalIcon = ResourcesCompat.getDrawable(context.getResources(), iconResId, context.getTheme());
                if(normalIcon != null) {
                    normalIcon.setColorFilter(
                            ContextCompat.getColor(context, R.color.colorAccent),
                            PorterDuff.Mode.SRC_IN
                    );
                } else {
                    DebugLog.log("Cannot find base icon from theme");
                }
            }
            return normalIcon;
        }

        /**
         * Same caching as getNormalIcon, but the tint is white for the highlighted row.
         */
        public Drawable getSelectedIcon(@NonNull Context context) {
            if(selectedIcon == null) {
                selectedIcon = ResourcesCompat.getDrawable(context.getResources(), iconResId, context.getTheme());
                if(selectedIcon != null) {
                    selectedIcon.setColorFilter(
                            Color.WHITE,
                            PorterDuff.Mode.SRC_IN
                    );
                } else {
                    DebugLog.log("Cannot find selected icon from theme");
                }
            }
            return selectedIcon;
        }
    }

    public interface OnHeaderSelectedListener {
        void onHeaderSelected(final View view, final int pos);
    }

    public int selectedIndex;
    /**
     * Zero means not yet resolved: the first bind reads these colours from the theme, so a theme
     * colour that is itself 0 is looked up again on every bind.
     */
    public int defaultTextColor = 0;
    public int defaultBackgroundColor = 0;
    public OnHeaderSelectedListener selectedListener;

    public HeaderListAdapter(HeaderItem[] headers, final int initialIndex) {
        // Arrays.asList wraps the array without copying, so the list has the same fixed order and
        // size as headers.
        super(Arrays.asList(headers));
        this.selectedIndex = initialIndex;

        // Some slightly hacky way of setting a view click handler...
        super.setItemClickListener(this::selectIndex);
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settings_header_item, parent, false);
        return new HeaderViewHolder(itemView);
    }

    /**
     * Reselecting the current row does nothing. Otherwise the index is stored before the listener
     * runs, so getSelectedIndex already reports it there, and notifyDataSetChanged rebinds all
     * rows so both the old and the new selection repaint; e.g. going from 0 to 2 turns row 0 back
     * to defaults and row 2 white on accent.
     */
    private void selectIndex(View view, int index) {
        if(index == selectedIndex) {
            return;
        }

        // Change the UI appearance to select the item
        this.selectedIndex = index;
        if(selectedListener != null) {
            selectedListener.onHeaderSelected(view, index);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        super.onBindItem(holder, position);

        HeaderItem item = (HeaderItem) getItem(position);
        holder.titleView.setText(item.titleResId);

        if(defaultTextColor == 0) {
            TypedValue v = new TypedValue();
            holder.titleView.getContext().getTheme().resolveAttribute(R.attr.settingsHeaderDefaultTextColor, v, true);
            defaultTextColor = v.data;
        }

        if(defaultBackgroundColor == 0) {
            TypedValue v = new TypedValue();
            holder.titleView.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, v, true);
            defaultBackgroundColor = v.data;
        }

        // For the icon drawable
        if(item.iconResId != 0) {
            boolean isSelected = selectedIndex == position;

            Drawable headerIcon = isSelected ? item.getSelectedIcon(holder.itemView.getContext()) : item.getNormalIcon(holder.itemView.getContext());
            holder.titleView.setTextColor(isSelected ? Color.WHITE : defaultTextColor);
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(headerIcon, null, null, null);
            holder.titleView.setBackgroundColor(
                    isSelected ? ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent) : defaultBackgroundColor);
        }
    }

    public void setOnHeaderSelectedListener(OnHeaderSelectedListener listener) {
        this.selectedListener = listener;
    }

    public int getSelectedIndex() { return selectedIndex; }

    public static class HeaderViewHolder extends BaseListAdapter.BaseViewHolder {
        public final TextView titleView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row layout must contain a TextView with id android.R.id.text1, which carries
            // both the title and the leading icon.
            titleView = itemView.findViewById(android.R.id.text1);
        }
    }
}
