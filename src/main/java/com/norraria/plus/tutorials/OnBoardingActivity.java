/*
 * Runs the first-launch tutorial: a LoopingViewPager shows PAGES through OnboardingPageAdapter, a
 * PageIndicatorView follows its position, and a next button moves one page at a time. On the last
 * page the indicator and next button fade out while the finish button fades in, and the
 * second-last page reverses this; animatorListener decides which button stays visible once the
 * fade ends. The finish action stores a completed flag in the default shared preferences, opens
 * MainActivity and closes this screen. onCreate fills every view and preference field the handlers
 * read, so it must run before them.
 */
package com.norraria.plus.tutorials;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.norraria.plus.MainActivity;
import com.norraria.plus.R;
import com.rd.PageIndicatorView;

import java.util.Arrays;

import unnamed.BaseActivity;

public class OnBoardingActivity extends BaseActivity {

    /**
     * Index 0 is the intro page, and InstructionsActivity reuses this array from index 1 onward,
     * so adding or reordering entries changes both screens.
     */
    public static final OnboardingPageAdapter.OnboardingPage[] PAGES = {
            new OnboardingPageAdapter.OnboardingPage(R.drawable.ic_main_24dp,
                    R.string.app_name,
                    R.string.onboarding_intro_summary),
            new OnboardingPageAdapter.OnboardingPage(R.drawable.ic_tutorial_game,
                    R.string.onboarding_page1_title,
                    R.string.onboarding_page1_summary),
            new OnboardingPageAdapter.OnboardingPage(R.drawable.ic_tutorial_copy_files,
                    R.string.onboarding_page2_title,
                    R.string.onboarding_page2_summary),
            new OnboardingPageAdapter.OnboardingPage(R.drawable.ic_tutorial_app_open,
                    R.string.onboarding_page3_title,
                    R.string.onboarding_page3_summary),
            new OnboardingPageAdapter.OnboardingPage(R.drawable.ic_tutorial_play,
                    R.string.onboarding_page4_title,
                    R.string.onboarding_page4_summary),
    };

    public SharedPreferences preferences;
    public String onboardingCompletedKey;
    public View finishButton;
    public View nextButton;
    public PageIndicatorView pageIndicator;
    public LoopingViewPager pager;

    /**
     * Moves forward one page with animation and does nothing on the last page: with five pages,
     * current item 3 goes to 4, while at 4 the target 5 fails the bound check.
     */
    public void buttonNext(View view) {
        int nextPageIndex = pager.getCurrentItem() + 1;
        if (nextPageIndex < pager.getIndicatorCount()) {
            pager.setCurrentItem(nextPageIndex, true);
        }
    }

    public void buttonPress(View view) {
        // Writes the int 1 under the key read from settings_onboarding_completed; apply() saves it
        // asynchronously.
        preferences.edit().putInt(onboardingCompletedKey, 1).apply();
        startActivity(new Intent(OnBoardingActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tutorial theme is set before super.onCreate and setContentView so that it applies
        // when the layout is inflated.
        setTheme(R.style.AppTheme_Tutorial);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_layout);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        onboardingCompletedKey = getString(R.string.settings_onboarding_completed);

        finishButton = findViewById(android.R.id.button1);
        nextButton = findViewById(android.R.id.button2);
        pageIndicator = findViewById(R.id.indicator);
        pager = findViewById(R.id.pager);

        pager.setAdapter(new OnboardingPageAdapter(this, Arrays.asList(PAGES)));
        // The indicator takes its dot count from the pager, so the dots match the entries of
        // PAGES.
        pageIndicator.setCount(pager.getIndicatorCount());
        pager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorProgress(int position, float offset) {
                pageIndicator.setProgress(position, offset);
            }

            @Override
            public void onIndicatorPageChange(int index) {
                final int normalIndex = index;
                pageIndicator.setSelection(normalIndex);
                // With five pages the count is 5, so index 4 is the last page and index 3 the
                // second-last. Other indices leave alpha and visibility unchanged, and a single
                // step back from the last page lands in the second-last branch.
                if (normalIndex == pageIndicator.getCount() - 1) {
                    // last page
                    nextButton.animate().alpha(0);
                    pageIndicator.animate().alpha(0);
                    finishButton.animate().alpha(1);
                    pageIndicator.animate().setListener(animatorListener);
                    // The finish button is shown at once so its fade can be seen; which button
                    // ends up GONE is decided in animatorListener.
                    finishButton.setVisibility(View.VISIBLE);
                } else if (normalIndex == pageIndicator.getCount() - 2) {
                    // second last page
                    nextButton.animate().alpha(1);
                    pageIndicator.animate().alpha(1);
                    finishButton.animate().alpha(0);
                    pageIndicator.animate().setListener(animatorListener);
                    finishButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs when the indicator's fade ends and reads its final alpha. A value of 1 means a
     * non-final page, so finish is hidden and next is shown; any other value shows finish and
     * removes next.
     */
    public final AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            if (pageIndicator.getAlpha() == 1) {
                finishButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            } else {
                finishButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.GONE);
            }
        }
    };
}
