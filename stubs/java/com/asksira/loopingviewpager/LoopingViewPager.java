package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the LoopingViewPager library (com.asksira), which no registry serves: a ViewPager
 * over a LoopingPagerAdapter that reports pages by list position (the indicator position), loops
 * when the adapter does, and scrolls on its own between resumeAutoScroll and pauseAutoScroll.
 */
public class LoopingViewPager extends ViewPager {
    public static final long AUTO_SCROLL_INTERVAL_MS = 5000;

    public IndicatorPageChangeListener indicatorPageChangeListener;

    public final Runnable autoScrollStep = new Runnable() {
        @Override
        public void run() {
            LoopingPagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
        }
    };

    public interface IndicatorPageChangeListener {
        void onIndicatorProgress(int position, float offset);

        void onIndicatorPageChange(int index);
    }

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (indicatorPageChangeListener != null && getAdapter() != null) {
                    indicatorPageChangeListener.onIndicatorProgress(getAdapter().toListPosition(position), offset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorPageChangeListener != null && getAdapter() != null) {
                    indicatorPageChangeListener.onIndicatorPageChange(getAdapter().toListPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LoopingPagerAdapter adapter = getAdapter();
                if (state != SCROLL_STATE_IDLE || adapter == null || !adapter.isLooping()) {
                    return;
                }
                // From a copy at either end, jump to the real page it shows.
                if (getCurrentItem() == 0) {
                    setCurrentItem(adapter.getListCount(), false);
                } else if (getCurrentItem() == adapter.getCount() - 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public LoopingPagerAdapter getAdapter() {
        return (LoopingPagerAdapter) super.getAdapter();
    }

    public int getIndicatorCount() {
        return getAdapter() == null ? 0 : getAdapter().getListCount();
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        this.indicatorPageChangeListener = listener;
    }

    public void resumeAutoScroll() {
        removeCallbacks(autoScrollStep);
        postDelayed(autoScrollStep, AUTO_SCROLL_INTERVAL_MS);
    }

    public void pauseAutoScroll() {
        removeCallbacks(autoScrollStep);
    }
}
