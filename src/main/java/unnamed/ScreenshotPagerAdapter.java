package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.norraria.plus.R;

import java.util.List;

/**
 * The details screen's looping screenshot pager: one image page per link. Each page carries its
 * own transition name, so the viewer can open from it.
 */
public class ScreenshotPagerAdapter extends LoopingPagerAdapter {
    public final Context themeContext;
    public LoadListener loadListener;

    /**
     * Told about the page that was tapped.
     */
    public interface LoadListener {
        void onLoad(View page);
    }

    public ScreenshotPagerAdapter(Context context, List<ImageLink> links) {
        super(context, links, true);
        themeContext = new ContextThemeWrapper(context, R.style.GrayscaleMainIcon);
    }

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public View newView(int position, ViewGroup parent, int type) {
        ImageView page = new ImageView(parent.getContext());
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setOnClickListener(view -> {
            if (loadListener != null) loadListener.onLoad(view);
        });
        return page;
    }

    @Override
    public void bindView(View view, int position, int type) {
        view.setTransitionName("screenshot_" + position);
        ((ImageLink) getItem(position)).loadInto((ImageView) view, R.drawable.placeholder_4by3, themeContext);
    }
}
