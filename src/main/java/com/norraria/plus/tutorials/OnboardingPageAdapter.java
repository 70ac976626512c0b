/*
 * Supplies the onboarding pager's pages: newView inflates the shared page layout, and bindView
 * fills its icon, title and summary from the OnboardingPage at that position. OnboardingPage is a
 * plain holder of three resource ids, used both here and by InstructionsActivity.
 */
package com.norraria.plus.tutorials;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.norraria.plus.R;

import java.util.List;

public class OnboardingPageAdapter extends LoopingPagerAdapter {

    public OnboardingPageAdapter(Context context, List<OnboardingPage> pages) {
        // The base class receives the context wrapped in AppTheme and false as the library's
        // infinite-scroll flag, so the pager stops at its first and last page.
        super(new ContextThemeWrapper(context, R.style.AppTheme), pages, false);
    }

    @Override
    public void bindView(View view, int position, int type) {
        OnboardingPage page = (OnboardingPage) getItem(position);
        ImageView image = view.findViewById(android.R.id.icon);
        TextView title = view.findViewById(android.R.id.title);
        TextView summary = view.findViewById(android.R.id.summary);
        // The drawable is loaded through the view's own context, which is the parent context
        // newView inflated it with.
        image.setImageDrawable(ContextCompat.getDrawable(view.getContext(), page.iconRes));
        title.setText(page.titleRes);
        summary.setText(page.summaryRes);
    }

    @Override
    public View newView(int position, ViewGroup parent, int type) {
        // Inflated without a root; the pager attaches the view itself.
        return View.inflate(parent.getContext(), R.layout.onboarding_page_layout, null);
    }

    public static final class OnboardingPage {

        public int iconRes;
        public int titleRes;
        public int summaryRes;

        public OnboardingPage(int iconRes, int titleRes, int summaryRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.summaryRes = summaryRes;
        }
    }
}
