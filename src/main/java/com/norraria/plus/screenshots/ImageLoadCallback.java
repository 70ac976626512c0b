/*
 * Picasso callback for one page load. It reports success or failure to the adapter's listener, and
 * in both cases then attaches a Loupe zoom and drag helper to the page's image and container. The
 * Loupe is stored on the PageItem, where LoupeGestureListener reads it for every touch.
 */
package com.norraria.plus.screenshots;

import android.widget.ImageView;

import com.igreenwood.loupe.Loupe;
import com.squareup.picasso.Callback;

import kotlin.Unit;

public class ImageLoadCallback implements Callback {
    public final ScreenshotPagerAdapter adapter;
    public final ScreenshotPagerAdapter.PageItem item;
    public final ImageView imageView;
    public final ScreenshotPagerAdapter.PageViewHolder holder;

    public ImageLoadCallback(ScreenshotPagerAdapter adapter, ScreenshotPagerAdapter.PageItem item, ImageView imageView, ScreenshotPagerAdapter.PageViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.imageView = imageView;
        this.holder = holder;
    }

    @Override
    public void onError(Exception error) {
        if (adapter.listener != null) adapter.listener.onLoadFailed(imageView, error);
        setupLoupe();
    }

    @Override
    public void onSuccess() {
        // Sends the holder's current position, which the activity compares with its start index;
        // an unbound holder gives RecyclerView.NO_POSITION.
        if (adapter.listener != null) adapter.listener.onPageReady(imageView, holder.getBindingAdapterPosition());
        setupLoupe();
    }

    /**
     * Runs after every load, success or failure, so a failed placeholder can still be dragged
     * away. Each load makes a new Loupe that replaces the item's previous one, and fling dismissal
     * is off.
     */
    public final void setupLoupe() {
        item.loupe = Loupe.Companion.create(imageView, holder.container, loupe -> Unit.INSTANCE);

        item.loupe.setUseFlingToDismissGesture(false);
        item.loupe.setViewDragFriction(0.5f);
        item.loupe.setScaleAnimationDuration(200L);
        item.loupe.setDismissAnimationDuration(550L);
        LoupeGestureListener listener = new LoupeGestureListener(this);
        item.loupe.setOnViewTranslateListener(listener);
        // The container's touches go to the listener, which feeds both tap detection and this
        // Loupe.
        holder.container.setOnTouchListener(listener);
    }
}
