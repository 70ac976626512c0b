/*
 * Each touch on a page goes first to a GestureDetector that looks for single taps and then to the
 * page's Loupe, whose result decides whether the touch is consumed. Drag callbacks from the Loupe
 * are forwarded unchanged.
 */
package com.norraria.plus.screenshots;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.igreenwood.loupe.Loupe;

/**
 * Passes Loupe drag, restore, dismiss and tap events on to the adapter's listener, when one is
 * set. Loupe 1.2.2 reports no taps, so the listener also sees each touch of the page first and
 * finds the taps itself.
 */
public class LoupeGestureListener extends GestureDetector.SimpleOnGestureListener implements Loupe.OnViewTranslateListener, View.OnTouchListener {

    public final ImageLoadCallback callback;
    /**
     * Built with this class as its listener, so confirmed single taps arrive in
     * onSingleTapConfirmed.
     */
    public final GestureDetector tapDetector;

    public LoupeGestureListener(ImageLoadCallback callback) {
        this.callback = callback;
        this.tapDetector = new GestureDetector(callback.imageView.getContext(), this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        tapDetector.onTouchEvent(event);
        // item.loupe is read on each touch, so a Loupe replaced by a later load takes effect at
        // once.
        return callback.item.loupe.onTouch(view, event);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        onClick(callback.imageView);
        return true;
    }

    @Override
    public void onStart(ImageView imageView) {
        // Re-applied at the start of every drag, so these values hold for each gesture on this
        // Loupe.
        callback.item.loupe.setDragToDismissDistance(120);
        callback.item.loupe.setMinimumFlingVelocity(0f);
    }

    @Override
    public void onViewTranslate(ImageView view, float amount) {
        if (callback.adapter.listener != null)
            callback.adapter.listener.onViewTranslate(view, amount);
    }

    @Override
    public void onRestore(ImageView view) {
        if (callback.adapter.listener != null) callback.adapter.listener.onRestore(view);
    }

    @Override
    public void onDismiss(ImageView imageView) {
        if (callback.adapter.listener != null) callback.adapter.listener.onDismiss(imageView);
    }

    public void onClick(ImageView view) {
        // Passes the stored imageView and the holder's current position rather than the view
        // argument.
        if (callback.adapter.listener != null)
            callback.adapter.listener.onImageClick(callback.imageView, callback.holder.getBindingAdapterPosition());
    }
    
}
