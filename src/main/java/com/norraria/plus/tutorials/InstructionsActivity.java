/*
 * Shows every onboarding step except the intro as one static list: for each entry of
 * OnBoardingActivity.PAGES after the first, it inflates the same page layout the pager uses, fills
 * in its icon, title and summary, and appends it to the container.
 */
package com.norraria.plus.tutorials;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norraria.plus.R;

import unnamed.BaseActivity;

public class InstructionsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instructions);
        ViewGroup container = findViewById(android.R.id.list);
        // Starting at 1 skips the intro page at index 0, so with the five entries of PAGES four
        // step views are added, in array order.
        for (int i = 1; i < OnBoardingActivity.PAGES.length; ++i) {
            OnboardingPageAdapter.OnboardingPage page = OnBoardingActivity.PAGES[i];
            // Inflated with a null root so nothing is attached yet; the addView below places it in
            // the container.
            View view = View.inflate(this, R.layout.onboarding_page_layout, null);
            ImageView image = view.findViewById(android.R.id.icon);
            TextView title = view.findViewById(android.R.id.title);
            TextView summary = view.findViewById(android.R.id.summary);
            image.setImageDrawable(ContextCompat.getDrawable(this, page.iconRes));
            title.setText(page.titleRes);
            summary.setText(page.summaryRes);
            container.addView(view);
        }
    }
}
