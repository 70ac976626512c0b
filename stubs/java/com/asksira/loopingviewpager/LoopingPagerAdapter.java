package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Stand-in for the page adapter of the LoopingViewPager library (com.asksira), which no registry
 * serves. Subclasses make and bind one view per list item. A looping adapter with more than one
 * item adds a copy of the last item before the first and of the first after the last, so pager
 * position p shows list item p - 1; LoopingViewPager jumps from a copy to the real page.
 */
public abstract class LoopingPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<?> items;
    public final boolean infinite;

    public LoopingPagerAdapter(Context context, List<?> items, boolean infinite) {
        this.context = context;
        this.items = items;
        this.infinite = infinite;
    }

    public abstract View newView(int position, ViewGroup parent, int type);

    public abstract void bindView(View view, int position, int type);

    public Object getItem(int position) {
        return items.get(position);
    }

    public int getListCount() {
        return items.size();
    }

    public boolean isLooping() {
        return infinite && items.size() > 1;
    }

    public int toListPosition(int pagerPosition) {
        if (!isLooping()) {
            return pagerPosition;
        }
        return (pagerPosition - 1 + items.size()) % items.size();
    }

    /**
     * Makes and binds every page again, e.g. to reload images.
     */
    public void reset() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return isLooping() ? items.size() + 2 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pagerPosition) {
        int position = toListPosition(pagerPosition);
        View view = newView(position, container, 0);
        bindView(view, position, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int pagerPosition, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are made again after reset().
        return POSITION_NONE;
    }
}
