/*
 * Shows a swipeable full-screen gallery of the screenshot links passed in the intent. It opens on
 * the chosen page with a shared-element transition and leaves with either that transition or a
 * slide. onCreate reads the images, start index, transition name and optional clip rectangle,
 * postpones the enter transition and hands the images to ScreenshotPagerAdapter. Pages report back
 * through pagerListener, which resumes the postponed transition once the starting page is ready to
 * draw or has failed. Taps hide or show the system bars and a tinted app bar, and back, up or a
 * drag dismissal all end in applyEnterTransition.
 */
package com.norraria.plus.screenshots;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Instrumentation;
import android.app.SharedElementCallback;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norraria.plus.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import unnamed.DebugLog;
import unnamed.ImageLink;
import unnamed.NetworkAwareActivity;

public class FullScreenShotActivity extends NetworkAwareActivity {
    /**
     * Key under which initialOrientation is saved, so a recreated activity compares against the
     * orientation of the first launch rather than the current one.
     */
    private static final String EXTRA_STARTED_ORIENTATION = "started.orientation.extra";
    public ImageLink[] images;
    /**
     * Page the transition started from; -1 until read from the intent, and onCreate closes the
     * activity if it is still -1.
     */
    public int imageIndex;
    /**
     * When this differs from the current orientation, the shared element is dropped: the adapter
     * gives no page the transition name, and exit uses a slide.
     */
    public int initialOrientation;
    /**
     * Duration for an upward dismissal; 0 keeps the transition's own duration.
     */
    public long transitionDurationUp;
    public String transitionName;
    public ScreenshotPagerAdapter adapter;
    public ViewPager2 viewPager;
    public View appBarLayout;
    /**
     * Set by reveal, so later loads or failures of any page neither add a second pre-draw listener
     * nor restart the postponed transition.
     */
    public boolean sharedElementPending;
    /**
     * Flipped by each toggleChrome call; true means bars and app bar are shown.
     */
    public boolean chromeVisible = true;
    /**
     * Kept so repeated onResume calls register the back callback only once.
     */
    private OnBackPressedCallback backCallback;

    /**
     * Shared by every page; its load events decide when the postponed enter transition may start,
     * and its gesture events drive the app bar and paging.
     */
    public final ScreenshotPagerAdapter.ImageLoadListener pagerListener = new ScreenshotPagerAdapter.ImageLoadListener() {

        @Override
        public void onLoadFailed(ImageView imageView, Exception error) {
            // Only errors whose text lacks that class name are logged. Either way the page is
            // revealed, so a failed load does not leave the postponed transition waiting.
            if(!error.toString().contains("NetworkRequestHandler$ResponseException")) {
                DebugLog.log("Error loading image");
            }
            if(!sharedElementPending) {
                reveal(imageView);
            }
        }

        @Override
        public void onPageReady(ImageView imageView, int position) {
            // Only the starting page releases the transition. Neighbours bound through the
            // offscreen limit are ignored.
            if (!sharedElementPending && position == imageIndex) {
                reveal(imageView);
            }
        }


        @Override
        public void onImageClick(ImageView imageView, int position) {
            toggleChrome();
        }

        @Override
        public void onDismiss(ImageView imageView) {
            // A downward drag (positive translation) picks slide_top and an upward one picks
            // slide_bottom; 0 also gives slide_bottom. The slide is used only if
            // applyEnterTransition drops the shared element.
            int transition = imageView.getTranslationY() > 0 ? android.R.transition.slide_top : android.R.transition.slide_bottom;
            // For an upward dismissal the shared-element transition is eased, and retimed only
            // when the intent gave a duration above 0.
            if (imageView.getTranslationY() < 0) {
                if (transitionDurationUp > 0) {
                    getWindow().getSharedElementEnterTransition().setDuration(transitionDurationUp);
                }
                getWindow().getSharedElementEnterTransition().setInterpolator(new AccelerateDecelerateInterpolator());
            }
            applyEnterTransition(transition);
        }

        @Override
        public void onRestore(ImageView imageView) {
            // Turns swiping back on after onViewTranslate turned it off for the drag.
            viewPager.setUserInputEnabled(true);
        }


        @Override
        public void onViewTranslate(ImageView view, float amount) {
            // amount is a fraction of the image height. For example, amount 0.1 on a 2000-pixel
            // image moves the bar up by 200 pixels.
            appBarLayout.setTranslationY(-amount * view.getHeight());
            // Once the drag passes 1% of the height in either direction, paging is disabled so a
            // vertical drag is not taken as a page swipe.
            if (Math.abs(amount) > 0.01f) viewPager.setUserInputEnabled(false);
        }

        // Starts the postponed transition on the image's next pre-draw, after the page has laid
        // out. The listener removes itself so it fires only once.
        public final void reveal(ImageView imageView) {
            sharedElementPending = true;
            imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                    startPostponedEnterTransition();
                    // Registered after starting the transition; the overlay fade-in runs when that
                    // transition ends.
                    getWindow().getSharedElementEnterTransition().addListener(transitionListener);
                    return true;
                }
            });
        }
    };

    public final Transition.TransitionListener transitionListener = new TransitionOverlayListener(this);

    /**
     * Hides the app bar after a fade ends. Both toggleChrome's color animation and
     * finishAfterTransition's alpha fade use it.
     */
    public final AnimatorListenerAdapter fadeOutListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            appBarLayout.setVisibility(View.GONE);
        }
    };

    private void setOverlayColor(ValueAnimator animator) {
        appBarLayout.setBackgroundColor((int) animator.getAnimatedValue());
    }

    /**
     * Common exit for back, up and drag dismissal. For example, opened at index 2, swiped to 3 and
     * then back pressed: the shared element is cleared and slide_right becomes the window's enter
     * transition before finishing.
     */
    public final void applyEnterTransition(int transition) {
        // Slide out instead when the shared element no longer matches the opening screen
        if (viewPager.getCurrentItem() != imageIndex || !isOrientationUnchanged()) {
            Transition slide = TransitionInflater.from(this).inflateTransition(transition);
            getWindow().setEnterTransition(slide);
            getWindow().setSharedElementEnterTransition(null);
        }
        finishAfterTransition();
    }

    public final boolean isOrientationUnchanged() {
        return initialOrientation == getResources().getConfiguration().orientation;
    }

    /**
     * Switches between shown bars with a tinted app bar and opaque toolbar, and hidden bars (shown
     * briefly on swipe) with a transparent, gone app bar and an invisible toolbar. The color and
     * toolbar fades both last 250 ms.
     */
    public final void toggleChrome() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        int overlayColor = ContextCompat.getColor(this, R.color.black_overlay);
        final ValueAnimator anim;
        if (chromeVisible) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
            anim = ValueAnimator.ofArgb(overlayColor, Color.TRANSPARENT);
            anim.addListener(fadeOutListener);
            findViewById(R.id.toolbar).animate().alpha(0).setDuration(250).start();
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
            // The bar must be visible again before its color fades back in, since fadeOutListener
            // set it to GONE.
            appBarLayout.setVisibility(View.VISIBLE);
            anim = ValueAnimator.ofArgb(Color.TRANSPARENT, overlayColor);
            findViewById(R.id.toolbar).animate().alpha(1).setDuration(250).start();
        }
        chromeVisible = !chromeVisible;
        // Replaces the applyTopInset listener set in onCreate. From the first toggle on, the top
        // margin keeps its last value while bars hide and show.
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, (view, insets) -> WindowInsetsCompat.CONSUMED);
        anim.setDuration(250);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.addUpdateListener(this::setOverlayColor);
        anim.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws edge to edge; applyTopInset then pushes the app bar below the status bar.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.full_screenshot_layout);
        // Holds the enter transition until reveal finds the starting page ready.
        postponeEnterTransition();
        this.appBarLayout = findViewById(R.id.app_bar_layout);
        appBarLayout.setOnApplyWindowInsetsListener(this::applyTopInset);
        initialOrientation = getResources().getConfiguration().orientation;
        // On recreation the first-launch orientation is kept, and the overlay color is set at once
        // instead of being faded in by TransitionOverlayListener.
        if (savedInstanceState != null) {
            initialOrientation = savedInstanceState.getInt(EXTRA_STARTED_ORIENTATION, initialOrientation);
            int overlayColor = ContextCompat.getColor(this, R.color.black_overlay);
            appBarLayout.setBackgroundColor(overlayColor);
        }
        imageIndex = -1;
        if (getIntent() != null) {
            // API 33 and later use the typed overload. Older versions copy the Parcelable array
            // into an ImageLink array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                images = getIntent().getParcelableArrayExtra("visual.novel.images.extra", ImageLink.class);
            } else {
                final Parcelable[] vnParcelables = getIntent().getParcelableArrayExtra("visual.novel.images.extra");
                // A null extra on older versions ends here; on newer versions a null array is
                // caught by the check below.
                if (vnParcelables == null) {
                    logError("Unable to load screenshot of invalid visual novel image");
                    Toast.makeText(this, R.string.toast_loading_details_error, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                images = Arrays.copyOf(vnParcelables, vnParcelables.length, ImageLink[].class);
            }

            imageIndex = getIntent().getIntExtra("visual.novel.image.index.extra", -1);
            transitionName = getIntent().getStringExtra("transition.name.extra");
            transitionDurationUp = getIntent().getLongExtra("transition.duration.up.extra", 0);
            // Optional clip of the thumbnail on the launching screen. When present, the view with
            // the matching transition name starts clipped to it and is unclipped at the end.
            Rect source = getIntent().getParcelableExtra("shared_clip.rect.extra");
            if (source != null) {
                setEnterSharedElementCallback(new SharedElementCallback() {
                    @Override
                    public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                        for (int i = 0; i < sharedElementNames.size(); i++) {
                            if (Objects.equals(transitionName, sharedElementNames.get(i))) {
                                sharedElements.get(i).setClipBounds(null);
                            }
                        }
                        super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                    }

                    @Override
                    public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                        for (int i = 0; i < sharedElementNames.size(); i++) {
                            if (Objects.equals(transitionName, sharedElementNames.get(i))) {
                                sharedElements.get(i).setClipBounds(source);
                            }
                        }
                        super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots);
                    }
                });
            }
        }
        // Without any one of these three values the pages or the transition match cannot be built,
        // so the activity closes with a toast.
        if (images == null || imageIndex == -1 || transitionName == null) {
            logError("Unable to load screenshot of invalid visual novel image");
            Toast.makeText(this, R.string.toast_loading_details_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        viewPager = findViewById(R.id.pager);
        // The adapter gets initialOrientation so that after a rotation it gives no page the
        // transition name.
        adapter = new ScreenshotPagerAdapter(this, images, imageIndex, transitionName, initialOrientation);
        adapter.setListener(pagerListener);
        viewPager.setAdapter(adapter);
        // Binds two pages on each side ahead of time; their loads do not start the transition
        // because onPageReady checks the index.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(imageIndex, false);
    }


    /**
     * The top margin equals the status-bar inset; for example, a 24 px inset gives a 24 px margin.
     * The insets are returned unconsumed.
     */
    private WindowInsets applyTopInset(View view, WindowInsets windowInsets) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) appBarLayout.getLayoutParams();
        lp.topMargin = windowInsets.getSystemWindowInsetTop();
        appBarLayout.setLayoutParams(lp);
        return windowInsets;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up leaves the same way as back.
            applyEnterTransition(android.R.transition.slide_right);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (backCallback != null) return;
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                applyEnterTransition(android.R.transition.slide_right);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        backCallback = callback;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_STARTED_ORIENTATION, initialOrientation);
    }

    @Override
    public void onStop() {
        // Save state explicitly when stopped without finishing
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isFinishing()) {
            new Instrumentation().callActivityOnSaveInstanceState(this, new Bundle());
        }
        super.onStop();
    }


    @Override
    public void finishAfterTransition() {
        // Fades the app bar out over 200 ms while the window transition runs, then fadeOutListener
        // hides it.
        appBarLayout.animate().alpha(0)
                .setDuration(200)
                .setListener(fadeOutListener)
                .start();
        super.finishAfterTransition();
    }

    @Override
    public void onNetworkChanged(boolean wifi, boolean cell) {
        // When any connection returns, rebinding all pages loads each image again, which retries
        // pages that had failed.
        if(wifi || cell) {
            RecyclerView.Adapter<?> pagerAdapter = adapter;
            if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
        }
    }
}
