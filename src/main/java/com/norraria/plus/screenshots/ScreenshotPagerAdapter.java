/*
 * RecyclerView adapter behind the ViewPager2, with one page per ImageLink. Each bind loads its
 * image through ImageLink.loadIntoView with a new ImageLoadCallback, which forwards load and
 * gesture events to the single ImageLoadListener. Only the page selected at launch carries the
 * shared transition name, and only while the screen keeps the launch orientation. Item ids are
 * positions, taken from the list filled in the constructor.
 */
package com.norraria.plus.screenshots;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.igreenwood.loupe.Loupe;
import com.norraria.plus.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLink;

public class ScreenshotPagerAdapter extends RecyclerView.Adapter<ScreenshotPagerAdapter.PageViewHolder> {

    public final List<PageItem> items = new ArrayList<>();
    public final String transitionName;
    public final int orientation;
    public final Context themeContext;
    /**
     * Null until setListener is called; each caller checks for null before use.
     */
    public ImageLoadListener listener;

    /**
     * Events from pages to the activity: load outcome, taps, and the Loupe drag, restore and
     * dismiss states.
     */
    public interface ImageLoadListener {
        void onLoadFailed(ImageView imageView, Exception error);
        void onPageReady(ImageView view, int position);
        void onImageClick(ImageView imageView, int position);
        void onDismiss(ImageView imageView);
        void onRestore(ImageView view);
        void onViewTranslate(ImageView view, float amount);
    }

    public ScreenshotPagerAdapter(Context context, ImageLink[] images, int selectedPosition, String transitionName, int orientation) {
        this.transitionName = transitionName;
        this.orientation = orientation;
        for (int i = 0; i < images.length; i++) {
            // Marks only the page at selectedPosition. For example, four images with
            // selectedPosition 2 mark only the third; an out-of-range index marks none.
            items.add(new PageItem(images[i], i == selectedPosition));
        }
        themeContext = new ContextThemeWrapper(context, R.style.GrayscaleMainIcon);
        // Stable ids let RecyclerView match views to items when the activity calls
        // notifyDataSetChanged after a network change.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loupe_image_layout, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        final PageItem item = items.get(position);
        ImageView imageView = holder.imageView;
        boolean sameOrientation = this.orientation == imageView.getResources().getConfiguration().orientation;
        // Only one view may carry the shared name, so other pages get null. After a rotation the
        // selected page also gets null, matching the activity's switch to a slide.
        imageView.setTransitionName((item.selected && sameOrientation) ? this.transitionName : null);
        // The callback carries this holder, so load results and later touches are tied to the page
        // being bound.
        item.image.loadIntoView(imageView, R.drawable.placeholder_4by3, themeContext, true, new ImageLoadCallback(this, item, imageView, holder));
    }

    public final static class PageItem {
        public ImageLink image;
        public Loupe loupe;
        public boolean selected;

        public PageItem(ImageLink image, boolean selected) {
            this.image = image;
            this.selected = selected;
        }
    }

    public final static class PageViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup container;
        public final ImageView imageView;

        public PageViewHolder(View view) {
            super(view);
            this.container = (ViewGroup) view;
            this.imageView = view.findViewById(R.id.image);
        }
    }

    public void setListener(ImageLoadListener listener) {
        this.listener = listener;
    }
}
