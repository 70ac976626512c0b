package com.norraria.plus.screenshots;

import android.widget.ImageView;

import com.igreenwood.loupe.Loupe;

/**
 * Passes Loupe drag, restore, dismiss and tap events on to the adapter's listener, when one is
 * set.
 */
public class LoupeGestureListener implements Loupe.OnViewTranslateListener {

    public final ImageLoadCallback callback;

    public LoupeGestureListener(ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(ImageView imageView) {
        // Set whenever a drag starts, so every drag dismisses after a distance of 120 with no
        // minimum fling speed.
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

    @Override
    public void onClick(ImageView view) {
        // Reports the callback's own image view and holder rather than the view Loupe passes in.
        if (callback.adapter.listener != null)
            callback.adapter.listener.onImageClick(callback.imageView, callback.holder.xu());
    }
    
}
