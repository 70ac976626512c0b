/*
 * Shows one game's details and its save files in a grid, and starts the game, its settings screen
 * or a full-screen image viewer from them. The game comes from the saved state or the launch
 * intent and is handed to a VNViewModel. The model's live save map is redrawn into DetailsAdapter
 * only when its keys or values change. A launch stores an Intent in pendingIntent, may first ask
 * for storage access through a folder picker, then goes through the ad gate; the launching flag
 * blocks further taps until the game's result arrives. The listener objects call back through the
 * static call* methods, and finish() reports several boolean flags to the caller as result extras.
 */
package com.norraria.plus.details;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.norraria.plus.R;
import com.norraria.plus.activities.VisualNovelActivity;
import com.norraria.plus.screenshots.FullScreenShotActivity;
import com.norraria.plus.settings.VisualNovelSettingsActivity;
import com.norraria.plus.vn.VNViewModel;
import com.norraria.plus.vn.VNViewModelFactory;
import com.norraria.plus.vn.VisualNovel;
import com.rd.PageIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.Analytics;
import unnamed.BaseAdActivity;
import unnamed.CoverClickListener;
import unnamed.DebugLog;
import unnamed.GameDetailsCallback;
import unnamed.GameDetailsDialogClickListener;
import unnamed.ImageLink;
import unnamed.PlayClickListener;
import unnamed.PhotoItem;
import unnamed.RefreshListener;
import unnamed.SaveClickListener;
import unnamed.SaveSelectListener;
import unnamed.ScreenshotSelectedListener;
import unnamed.SaveStateCallback;
import unnamed.CoverResultCallback;
import unnamed.SettingsExtra;
import unnamed.SettingsResultCallback;
import unnamed.GrantExternalClickListener;
import unnamed.LaunchPendingGameRunnable;
import unnamed.StorageEntry;
import unnamed.ScreenshotViewerCallback;
import unnamed.TutorialVideoHelper;
import unnamed.UnsafeCoverConfirmListener;

/**
 * Shows a game's details and its save files, with the settings and play buttons.
 */
public class GameDetailsActivity extends BaseAdActivity {
	/**
	 * Prefix of the absolute path to a removable volume; with an externalRootPath of "vol" it
	 * gives "/storage/vol", which is both the text in the permission dialog and the entry removed
	 * from the ignored-paths preference.
	 */
	public static final String STORAGE_ROOT =
			File.separator + "storage" + File.separator;

	public DetailsAdapter adapter;
	public VNViewModel viewModel;
	public AppBarLayout appBarLayout;
	public RecyclerView recyclerView;
	public SwipeRefreshLayout refreshLayout;
	@Nullable
	public AlertDialog permissionDialog;
	public View permissionButton;
	public Toolbar toolbar;
	/**
	 * Created during field initialisation, so it is bound to the looper of the thread that creates
	 * the activity; it only ever carries launchPendingGameRunnable.
	 */
	public final Handler handler = new Handler();
	/**
	 * Posted with a 4 s delay by startGameFlow as a fallback start, and removed again in
	 * onDestroy, launchPendingGame and onInterstitialLoaded.
	 */
	public final Runnable launchPendingGameRunnable = new LaunchPendingGameRunnable(this);
	@Nullable
	private OnBackPressedCallback backPressedCallback;

	/**
	 * Uptime of the last pause, not counting configuration changes or a pause during a search; 0
	 * means no such pause yet, and onResume uses that to choose a light refresh over a timed
	 * rescan.
	 */
	public long pausedTime;

	/**
	 * Hashes of the last save map drawn; both start at 0, and updateSaves rebuilds the list only
	 * when either one differs.
	 */
	public int lastKeysHash, lastValuesHash;
	/**
	 * Each flag that is set adds its own boolean extra to the result in finish(), and any number
	 * of them can be combined.
	 */
	public boolean exitSuccessful, externalAccessGranted, openScanOptions;
	/**
	 * launching is true from a game start until handleGameResult; appBarCollapsed is kept by
	 * offsetListener; screenshotsEmbedded comes from a resource, so it can differ by
	 * configuration.
	 */
	public boolean launching, appBarCollapsed, screenshotsEmbedded;
	/**
	 * Number of save paths the game had when the screen opened; a later map with fewer entries
	 * sets exitSuccessful.
	 */
	public int initialSaveCount;
	@Nullable
	public Intent pendingIntent;

	@Nullable
	public String externalRootPath;

	/**
	 * The offset is 0 when fully expanded and grows more negative while collapsing. With a 600 px
	 * bar and a 150 px toolbar the limit is -450: an offset of -300 counts as expanded, -450 or
	 * below as collapsed. The flag changes only on a crossing, so the pager is paused or resumed
	 * once per crossing rather than on every scroll step.
	 */
	public final AppBarLayout.OnOffsetChangedListener offsetListener =
			new AppBarLayout.OnOffsetChangedListener() {
				@Override
				public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
					if (offset >= 0
							|| toolbar.getHeight() - appBarLayout.getHeight() < offset) {
						if (appBarCollapsed) {
							appBarCollapsed = false;
							LoopingViewPager pager = findViewById(R.id.pager);
							if (pager != null) pager.resumeAutoScroll();
						}
					} else if (!appBarCollapsed) {
						appBarCollapsed = true;
						LoopingViewPager pager = findViewById(R.id.pager);
						if (pager != null) pager.pauseAutoScroll();
					}
				}
			};
	public final SwipeRefreshLayout.OnRefreshListener refreshListener =
			new RefreshListener(this);
	public final Observer<Map> returnCallback = new SaveStateCallback(this);
	public final View.OnClickListener playClickListener =
			new PlayClickListener(this);
	public final SaveClickListener saveClickListener =
			new SaveSelectListener(this);
	/**
	 * Both the game and the settings screen are started through this launcher, so both results go
	 * to the same GameDetailsCallback.
	 */
	public final ActivityResultLauncher<Intent> gameLauncher =
			registerForActivityResult(
					new ActivityResultContracts.StartActivityForResult(),
					new GameDetailsCallback(this));
	/**
	 * Activity result launchers have to be registered while the activity is being created, which
	 * is why all of them are field initialisers.
	 */
	public final ActivityResultLauncher<Intent> treeLauncher =
			registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingsResultCallback(this));
	public final DetailsAdapter.ScreenshotSelectionListener selectionListener =
			new ScreenshotSelectedListener(this);
	public final ActivityResultLauncher<Intent> screenshotLauncher =
			registerForActivityResult(
					new ActivityResultContracts.StartActivityForResult(),
					new ScreenshotViewerCallback(this));
	public final ActivityResultLauncher<Intent> coverLauncher =
			registerForActivityResult(
					new ActivityResultContracts.StartActivityForResult(),
					new CoverResultCallback(this));
	public final View.OnClickListener coverClickListener =
			new CoverClickListener(this);
	/**
	 * The view clipped to its visible rect while the cover is shown full screen; clearClip removes
	 * the clip and nulls this.
	 */
	@Nullable
	public View clippedView;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.details_ad_layout);
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		screenshotsEmbedded =
				getResources().getBoolean(
						R.bool.screenshots_embedded_into_toolbar);

		VisualNovel game = null;
		// Saved state is read before the intent, so after recreation the possibly updated game
		// kept by onSaveInstanceState wins over the original extra.
		if (savedInstanceState != null) {
			game = savedInstanceState.getParcelable("visual.novel.extra");
			exitSuccessful = savedInstanceState.getBoolean("finish.rescan.extra");
		}
		if (game == null && getIntent() != null) {
			game = getIntent().getParcelableExtra("visual.novel.extra");
		}
		// Without game data the screen closes at once; exitSuccessful makes finish() report the
		// success extra, and the return skips all setup, so viewModel stays null.
		if (game == null) {
			logError("Unable to load details of invalid visual novel data");
			Toast.makeText(
					this,
					R.string.toast_loading_details_error,
					Toast.LENGTH_SHORT
			)
					.show();
			exitSuccessful = true;
			finish();
			return;
		}

		// ViewModelProvider returns an existing model for this activity when there is one, so the
		// factory's game is only used the first time; after rotation the model keeps its own
		// repository.
		viewModel = new ViewModelProvider(this,
				new VNViewModelFactory(getApplication(), game))
				.get(VNViewModel.class);
		// Observed with the activity as lifecycle owner, so new maps are delivered only while it
		// is started and observation stops at destroy.
		viewModel.getSaveDataLive().observe(this, returnCallback);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setTitle(
					game.getLocalizedTitle(this));
		}

		appBarLayout = findViewById(R.id.app_bar_layout);
		recyclerView = findViewById(android.R.id.list);
		adapter = new DetailsAdapter(this, viewModel);
		adapter.setButtonClickListener(playClickListener);
		adapter.setSaveClickListener(saveClickListener);
		adapter.setSelectionListener(selectionListener);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(adapter.getItemDecoration());

		initialSaveCount = game.getPathNames().size();

		// The column count is a resource, and the adapter's span lookup decides how many of those
		// columns each item takes.
		RecyclerView.LayoutManager layoutManager =
				new GridLayoutManager(
						this,
						getResources().getInteger(R.integer.details_save_list_columns));
		((GridLayoutManager) layoutManager).setSpanSizeLookup(
				adapter.getSpanSizeLookup());
		recyclerView.setLayoutManager(layoutManager);

		refreshLayout = findViewById(R.id.refresh_layout);
		refreshLayout.setOnRefreshListener(refreshListener);
		refreshLayout.setColorSchemeResources(
				R.color.colorAccent, R.color.colorPrimaryDark);

		CollapsingToolbarLayout collapsingToolbar =
				findViewById(R.id.collapsing_toolbar);
		// When screenshots fill the collapsing toolbar, the title shows there but is transparent
		// while expanded, so it does not cover the images; otherwise the collapsing title is
		// turned off and the action bar title set above is used.
		if (applyEmbeddedScreenshots()) {
			if (collapsingToolbar != null) {
				collapsingToolbar.setTitle(
						game.getLocalizedTitle(this));
				collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
				collapsingToolbar.setExpandedTitleTextAppearance(
						R.style.ExpandedDetailsAppBar
				);

				collapsingToolbar.setCollapsedTitleTextAppearance(
						R.style.CollapsedDetailsAppBar
				);
			}
		} else {
			if (collapsingToolbar != null) {
				collapsingToolbar.setTitleEnabled(false);
			}
		}

		// A layout with its own cover view handles cover clicks itself, and it cannot be clicked
		// when the game has no cover; a layout without one lets the adapter attach the listener.
		ImageView coverImage = findViewById(R.id.cover_image);
		if (coverImage != null) {
			game.loadCover(coverImage, new ContextThemeWrapper(this, R.style.GrayscaleMainIcon));
			if (viewModel.getRepository().getCover() == null) {
				coverImage.setForeground(null);
				coverImage.setClickable(false);
			} else {
				coverImage.setOnClickListener(coverClickListener);
				coverImage.setClickable(true);
			}
		} else {
			adapter.setCoverClickListener(coverClickListener);
		}
		// These header views exist only in some layouts, so each is filled only when found.
		TextView name = findViewById(android.R.id.text1);
		if (name != null) {
			name.setText(viewModel.getRepository().getLocalizedTitle(this));
		}
		TextView paths = findViewById(android.R.id.text2);
		if (paths != null) {
			paths.setText(viewModel.describeSaveDetails(this));
		}
		Button playButton = findViewById(android.R.id.button1);
		if (playButton != null) {
			playButton.setOnClickListener(playClickListener);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.details_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	private void exitForScanOptions(@NonNull View view) {
		// The flag must be set before finish() so that the result carries
		// "open.scan.options.extra".
		openScanOptions = true;
		finish();
	}

	// Entry point for the listener classes.
	public static void callExitForScanOptions(GameDetailsActivity activity, View view) {
		activity.exitForScanOptions(view);
	}

	@Override
	public void onDestroy() {
		// The dialog is dismissed so it does not outlive its window, and the pending runnable is
		// removed so it cannot start a game after destroy.
		Dialog permissionDialog = this.permissionDialog;
		if (permissionDialog != null && permissionDialog.isShowing()) {
			permissionDialog.dismiss();
			this.permissionDialog = null;
		}
		handler.removeCallbacks(launchPendingGameRunnable);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.settings) {
			Intent settings = new Intent(
					this, VisualNovelSettingsActivity.class
			);
			// The current repository is sent rather than the intent extra, so the settings screen
			// sees any changes made while this screen was open.
			settings.putExtra(
					"visual.novel.extra", viewModel.getRepository());
			startWithAdGate(gameLauncher, settings);
		} else if (item.getItemId() == android.R.id.home) {
			finish();
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onPause() {
		// Auto-scroll and the offset listener are stopped while hidden; onResume attaches the
		// listener again, so it is never added twice.
		LoopingViewPager pager = findViewById(R.id.pager);
		if (pager != null) {
			pager.pauseAutoScroll();
			if (screenshotsEmbedded && appBarLayout != null) {
				appBarLayout.removeOnOffsetChangedListener(offsetListener);
			}
		}
		// No pause time is recorded for a rotation or while a search is running, so those do not
		// trigger the timed rescan in onResume.
		if (!isChangingConfigurations() && !viewModel.isSearching()) {
			pausedTime = SystemClock.uptimeMillis();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		DebugLog.log("onResume game details");

		LoopingViewPager pager = findViewById(R.id.pager);
		if (pager != null) {
			if (!appBarCollapsed) pager.resumeAutoScroll();
			if (screenshotsEmbedded && appBarLayout != null) {
				appBarLayout.addOnOffsetChangedListener(offsetListener);
			}
		}

		// pausedTime is never reset to 0, so only the first resume after creation takes the light
		// refresh. Later, with a timeout of 60 000 ms, a pause at 10 000 and a resume at 80 000
		// differ by 70 000, so the adapter turns busy and a full search starts; a shorter absence
		// changes nothing.
		if (pausedTime == 0) {
			viewModel.refreshSaves();
		} else {
			int timeout = getResources().getInteger(
					R.integer.rescan_saves_inactive_timeout_ms
			);
			if (SystemClock.uptimeMillis() - pausedTime > timeout) {
				adapter.setBusy(true);
				viewModel.startSearch();
			}
		}

		// If the permission dialog is still open when the activity comes back, its tutorial video
		// is set up again.
		Dialog dialog = permissionDialog;
		if (dialog != null && dialog.isShowing()) {
			VideoView videoView =
					dialog.findViewById(R.id.video_view);
			Objects.requireNonNull(videoView);
			TutorialVideoHelper.setupVideo(
					videoView, R.raw.grant_sdcard_permissions_game);
		}

		// The callback is added only once even though onResume runs many times; being tied to the
		// lifecycle, it is removed at destroy, and it sends back presses through finish() so that
		// the result flags are returned.
		if (backPressedCallback != null) return;
		OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				finish();
			}
		};
		backPressedCallback = callback;
		getOnBackPressedDispatcher().addCallback(this, callback);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// The same keys that onCreate reads first, so the game data and the exit flag survive
		// recreation.
		outState.putParcelable(
				"visual.novel.extra", viewModel.getRepository());
		outState.putBoolean("finish.rescan.extra", exitSuccessful);
	}

	private void onCoverClicked(@NonNull View v) {
		showCoverImage(v, true);
	}

	// Entry point for the listener classes.
	public static void callOnCoverClicked(GameDetailsActivity activity, View view) {
		activity.onCoverClicked(view);
	}

	/**
	 * The age prompt appears only when promptConfirm is set, the model's force-refresh flag is
	 * off, the game is locked, and neither of the two preferences (each falling back to the same
	 * default) allows such content. Confirming goes through UnsafeCoverConfirmListener, and
	 * saveAgeRestriction calls back here with promptConfirm false. Otherwise the view is clipped
	 * to its visible rect, and that rect and its transition name go to the viewer for the
	 * shared-element animation.
	 */
	public final void showCoverImage(@NonNull final View v, boolean promptConfirm) {
		Analytics.logEvent(this, "Clicked to show cover image");
		if (promptConfirm && !viewModel.isForceRefresh()) {
			final String ageRestrictionCutoffKey = getString(
					R.string.settings_content_show_age_restriction_cover_art_key
			);
			String ageRestrictionCutoffKeyForDetails = getString(
					R.string.settings_details_view_age_restriction_cover_art_key
			);
			boolean ageRestrictionCutoffDefault =
					getResources().getBoolean(R.bool.default_show_age_restrictive_content);
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			final boolean safeContent = pref.getBoolean(
					ageRestrictionCutoffKey, ageRestrictionCutoffDefault
			) || pref.getBoolean(ageRestrictionCutoffKeyForDetails, ageRestrictionCutoffDefault);
			if (!viewModel.getRepository().isUnlocked() && !safeContent) {
				@SuppressLint("InflateParams")
				View dialogView = View.inflate(
						this, R.layout.details_ask_show_unsafe_cover_dialog_layout, null
				);
				new AlertDialog.Builder(this)
						.setView(dialogView)
						.setMessage(R.string.message_ask_view_game_cover)
						.setPositiveButton(
								android.R.string.yes,
								new UnsafeCoverConfirmListener(
										this, dialogView, pref, ageRestrictionCutoffKeyForDetails, v
								)
						)
						.setNegativeButton(android.R.string.no, null)
						.show();
				return;
			}
		}

		// Because this flag is set on every display, later calls skip the age prompt for as long
		// as the model keeps it set.
		viewModel.setForceRefresh( true);
		Rect frame = new Rect();
		v.getLocalVisibleRect(frame);
		v.setClipBounds(frame);
		clippedView = v;
		Intent intent = new Intent(this, FullScreenShotActivity.class);
		intent.putExtra("visual.novel.images.extra",
				new ImageLink[]{viewModel.getRepository().getCover()});
		intent.putExtra("visual.novel.image.index.extra", 0);
		intent.putExtra("shared_clip.rect.extra", frame);
		intent.putExtra("transition.name.extra", v.getTransitionName());
		ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
				this,
				new Pair<>(v, v.getTransitionName())
		);
		Analytics.logEvent(this, "Actually show cover image");
		coverLauncher.launch(intent, options);
	}


	@Override
	public void onAdFlowComplete() {
		launchPendingGame();
	}

	public final void launchPendingGame() {
		// The fallback runnable is cancelled first, so the game is not started a second time by
		// the timer.
		handler.removeCallbacks(launchPendingGameRunnable);
		if (pendingIntent != null) {
			launching = true;
			startWithAdGate(gameLauncher, pendingIntent);
			// Clearing the intent makes a launch start only once. launching blocks playSelectedSlot
			// and openSaveSlot until handleGameResult resets it.
			pendingIntent = null;
		}
	}

	// Entry point for the listener classes.
	public static void callLaunchPendingGame(GameDetailsActivity activity) {
		activity.launchPendingGame();
	}

	@Override
	public void onInterstitialLoaded() {
		// An ad is shown only while a launch is waiting, not yet started, and no storage grant is
		// in progress; the timer is cancelled because the ad flow now owns the start.
		if (pendingIntent != null && !launching &&
				externalRootPath == null) {
			handler.removeCallbacks(launchPendingGameRunnable);
			if (!showInterstitialIfDue()) {
				logWarning("it was ready but cannot show");
			}
		}
	}

	@Override
	public void onNetworkChanged(boolean wifi, boolean cell) {
		super.onNetworkChanged(wifi, cell);
		// Header images are reloaded only when Wi-Fi becomes available.
		if (wifi) {
			refreshHeader();
		}
	}

	public final void startGameFlow() {
		// If an interstitial is due but not ready, the overlay covers the screen and
		// launchPendingGameRunnable runs after 4 s. Removing it first keeps only one pending;
		// launchPendingGame and onInterstitialLoaded cancel it.
		if (shouldShowInterstitial()) {
			findViewById(R.id.overlay).setVisibility(View.VISIBLE);
			if (!showInterstitialIfDue()) {
				handler.removeCallbacks(launchPendingGameRunnable);
				handler.postDelayed(launchPendingGameRunnable, 4000L);
			}
		} else {
			// With no ad due the game starts straight away; without a pending intent nothing
			// starts and the state is only logged.
			if (pendingIntent != null) {
				launching = true;
				startWithAdGate(gameLauncher, pendingIntent);
				pendingIntent = null;
			} else {
				DebugLog.logException(
						new IllegalStateException(
								"Cannot start game without pending intent"
						)
				);
			}
		}
	}

	/**
	 * Checks that the storage holding the game can be accessed, otherwise shows a
	 * dialog asking the user to grant access to it.
	 *
	 * @param file the file to check.
	 * @return whether access is already granted.
	 */
	public final boolean ensureStorageAccess(StorageEntry file) {
		// A null tree root means no granted document tree for the volume. The dialog is built once
		// and reused, and its content views are looked up after show(), once they are in place.
		// Setting the positive button's own click listener replaces the dialog's built-in handler,
		// so a tap runs GrantExternalClickListener and does not dismiss the dialog by itself.
		if (file.getTreeRoot(this) == null) {
			externalRootPath = file.getVolumeRoot().getFilePath();
			if (permissionDialog == null) {
				permissionDialog = new AlertDialog.Builder(this)
						.setView(R.layout.grant_external_storage_game_launch_dialog)
						.setTitle(R.string.label_grant_external_device)
						.setPositiveButton(
								R.string.label_grant_permissions,
								new GameDetailsDialogClickListener(this)
						)
						.setNegativeButton(
								android.R.string.cancel, null
						)
						.create();
			}
			permissionDialog.show();

			String message = STORAGE_ROOT + externalRootPath;
			View messageView = permissionDialog.findViewById(android.R.id.text1);
			Objects.requireNonNull(messageView);
			((TextView) messageView).setText(
					message
			);

			VideoView videoView = permissionDialog.findViewById(R.id.video_view);
			Objects.requireNonNull(videoView);
			TutorialVideoHelper.setupVideo(videoView, R.raw.grant_sdcard_permissions_game);
			permissionButton = permissionDialog.findViewById(android.R.id.button1);
			if (permissionButton != null) {
				permissionButton.setOnClickListener(new GrantExternalClickListener(this));
			}
			return false;
		}
		return true;
	}

	private void restoreAfterResult(@NonNull ActivityResult result) {
		refreshHeader();
		setOverlaysVisible(true);
	}

	// Entry point for the listener classes.
	public static void callRestoreAfterResult(GameDetailsActivity activity, ActivityResult result) {
		activity.restoreAfterResult(result);
	}

	public final void setOverlaysVisible(boolean enabled) {
		// Nothing is animated when the game has no images. All fades take 300 ms; the scrim is
		// skipped when GONE, and the toolbar fades only when screenshots sit inside it, since it
		// then moves as a shared element.
		if (viewModel.getRepository().countImages(false) > 0) {
			PageIndicatorView indicator = findViewById(R.id.indicator);
			if (indicator != null) {
				indicator.animate()
						.setDuration(300)
						.alpha(enabled ? 1f : 0f)
						.start();
			}
			View scrim = findViewById(R.id.screenshot_scrim);
			if (scrim != null && scrim.getVisibility() != View.GONE) {
				findViewById(R.id.screenshot_scrim).animate()
						.setDuration(300)
						.alpha(enabled ? 1f : 0f)
						.start();
			}
			if (screenshotsEmbedded) {
				toolbar.animate()
						.setDuration(300)
						.alpha(enabled ? 1f : 0f)
						.start();
			}
		}
	}

	/**
	 * Sets up the screenshots pager in the toolbar when
	 * {@link R.bool#screenshots_embedded_into_toolbar} is {@code true},
	 * hiding it when the game has no screenshots.
	 *
	 * @return whether the screenshots are shown in the toolbar.
	 */
	public final boolean applyEmbeddedScreenshots() {
		// When screenshots are embedded but the game has none, the pager's parent is hidden so
		// that the empty container takes no space.
		if (screenshotsEmbedded) {
			LoopingViewPager pager = findViewById(R.id.pager);
			if (pager != null) {
				if (viewModel.getRepository().countImages(false) > 0) {
					adapter.setupScreenshots(findViewById(android.R.id.content));
					return true;
				}
				((View) pager.getParent()).setVisibility(View.GONE);
			}
		}
		return false;
	}

	public final void refreshHeader() {
		// Offline, nothing is reloaded at all, not even the list items.
		if (!isOnline()) return;
		LoopingViewPager pager = findViewById(R.id.pager);
		if (pager != null && pager.getAdapter() != null) {
			pager.getAdapter().reset();
		}
		ImageView coverImage = findViewById(R.id.cover_image);
		if (coverImage != null) {
			viewModel.getRepository().loadCover(coverImage, new ContextThemeWrapper(this, R.style.GrayscaleMainIcon));
		}
		adapter.refreshItems();
	}

	@Override
	public void finish() {
		// With no flag set, no result is set here, so the caller gets the default canceled result.
		if (exitSuccessful || externalAccessGranted || openScanOptions) {
			Intent data = new Intent();
			if (exitSuccessful) {
				data.putExtra("details.exit.successful.extra", true);
			}
			if (externalAccessGranted) {
				data.putExtra("ext.device.granted.extra", true);
			}
			if (openScanOptions) {
				data.putExtra("open.scan.options.extra", true);
			}
			setResult(RESULT_OK, data);
		}
		super.finish();
	}

	private void onGrantExternalClicked(DialogInterface dialog, int which) {
		// The dialog is shown again before the system folder picker opens, and the picker's result
		// comes back on treeLauncher.
		permissionDialog.show();
		startWithAdGate(treeLauncher, new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE));
	}

	// Entry point for the listener classes.
	public static void callOnGrantExternalClicked(GameDetailsActivity activity, DialogInterface dialog, int which) {
		activity.onGrantExternalClicked(dialog, which);
	}

	public final void launchGame(
			VNViewModel.SaveEntry save, int saveFileIndex) {
		// A game with no paths left cannot be started, so the screen closes with the success flag;
		// the isFinishing check keeps the toast and finish() from being repeated.
		if (viewModel.getRepository().getPaths().isEmpty()) {
			exitSuccessful = true;
			if (!isFinishing()) {
				Toast.makeText(
						this,
						R.string.message_game_not_found,
						Toast.LENGTH_SHORT
				)
						.show();
				finish();
			}
			logWarning("Trying to launch game with nothing there, is finish?"
					+ isFinishing());
			return;
		}
		StorageEntry path = save.path;
		Intent intent = new Intent(this, VisualNovelActivity.class);
		intent.putExtra("visual.novel.extra", viewModel.getRepository());
		intent.putExtra("default.font.extra",
				getIntent().getStringExtra("default.font.extra"));
		intent.putExtra("child.game.extra", save.isChild);
		intent.putExtra("game.path.extra", path);
		// A negative index starts the game without loading a save; playSelectedSlot passes -1.
		if (saveFileIndex >= 0) {
			intent.putExtra("load.save.file.extra", saveFileIndex);
		}
		// SINGLE_TOP with CLEAR_TOP reuses an existing game activity on the back stack instead of
		// stacking a second one.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		pendingIntent = intent;
		DebugLog.log("try launch game: " + path.getDisplayName());
		DebugLog.log("try launch uri: " + path);
		DebugLog.log("try launch child: " + save.isChild);
		// When access is missing, the dialog is showing and the launch resumes from
		// handleTreeResult with the stored pendingIntent.
		if (ensureStorageAccess(path)) {
			startGameFlow();
		}
	}

	private void saveAgeRestriction(
			@NonNull View dialogView,
			SharedPreferences pref,
			String ageRestrictionCutoffKeyForDetails,
			@NonNull View view,
			DialogInterface dialog, int which) {
		MaterialCheckBox checkBox = dialogView.findViewById(R.id.checkbox);
		// The choice is stored under the details key, so later calls find safeContent true and
		// skip the prompt; the cover is then shown without asking again.
		if (checkBox.isChecked()) {
			pref.edit()
					.putBoolean(ageRestrictionCutoffKeyForDetails, true)
					.apply();
		}
		showCoverImage(view, false);
	}

	// Entry point for the listener classes.
	public static void callSaveAgeRestriction(GameDetailsActivity activity, View dialogView,
			SharedPreferences pref, String ageRestrictionCutoffKeyForDetails, View view,
			DialogInterface dialog, int which) {
		activity.saveAgeRestriction(dialogView, pref, ageRestrictionCutoffKeyForDetails, view, dialog, which);
	}

	private void handleTreeResult(@NonNull ActivityResult result) {
		// A canceled picker leaves everything as it was.
		if (result.getResultCode() == RESULT_OK) {
			Intent intent = result.getData();
			// The chosen tree has to be the root of the storage the game is on
			if (externalRootPath != null && intent != null && intent.getData() != null
					&& DocumentsContract.getTreeDocumentId(intent.getData())
					.equals(externalRootPath + File.pathSeparator)) {
				String path = new File(STORAGE_ROOT + externalRootPath).getPath();
				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
				String ignoredPathsKey = getString(R.string.settings_ignore_external_paths);
				Set<String> ignoredPaths = pref.getStringSet(ignoredPathsKey, null);
				if (ignoredPaths != null) {
					// The set from getStringSet is copied before removal, since that instance must
					// not be changed; the preference is rewritten only when the path was actually
					// in it.
					Set<String> remainingPaths = new HashSet<>(ignoredPaths);
					if (remainingPaths.remove(path)) {
						pref.edit().remove(ignoredPathsKey).apply();
						pref.edit().putStringSet(ignoredPathsKey, remainingPaths).apply();
					}
				}
				externalAccessGranted = true;
				if (permissionButton != null) {
					permissionButton.setVisibility(View.GONE);
				}
				// The permission is made persistable so that the grant lasts beyond this process,
				// then the waiting launch continues.
				getContentResolver().takePersistableUriPermission(intent.getData(),
						Intent.FLAG_GRANT_READ_URI_PERMISSION
								| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				startGameFlow();
				return;
			}
			// A wrong folder brings the dialog and its grant button back, so the user can pick
			// again.
			Dialog dialog = permissionDialog;
			if (dialog != null) {
				dialog.show();
			}
			Toast.makeText(
					this,
					R.string.toast_invalid_root_external_path,
					Toast.LENGTH_LONG
			)
					.show();
			if (permissionButton != null) {
				permissionButton.setVisibility(View.VISIBLE);
			}
		}
	}

	// Entry point for the listener classes.
	public static void callHandleTreeResult(GameDetailsActivity activity, ActivityResult result) {
		activity.handleTreeResult(result);
	}

	private void handleGameResult(ActivityResult result) {
		// Every game result, whatever its code, clears the launch state and hides the overlay that
		// startGameFlow showed.
		launching = false;
		Intent data = result.getData();
		pendingIntent = null;
		findViewById(R.id.overlay).setVisibility(View.GONE);
		if (result.getResultCode() == RESULT_OK && data != null) {
			SettingsExtra extra =
					data.getParcelableExtra("settings.return.extra");
			if (extra != null) {
				// If the model cannot take the settings returned by the game or settings screen,
				// the screen closes instead of showing stale settings.
				if (!viewModel.takeReturnedSettings(extra)) {
					Toast.makeText(
							this,
							R.string.message_failed_copy_settings_back,
							Toast.LENGTH_SHORT
					)
							.show();
					logWarning(
							"Unable to copy back settings from game settings page");
					finish();
				}
			}
		}
	}

	// Entry point for the listener classes.
	public static void callHandleGameResult(GameDetailsActivity activity, ActivityResult result) {
		activity.handleGameResult(result);
	}

	private void clearClip(@NonNull ActivityResult result) {
		// Undoes the clip set in showCoverImage once the viewer has returned.
		if (clippedView != null) {
			clippedView.setClipBounds(null);
			clippedView = null;
		}
		refreshHeader();
	}

	// Entry point for the listener classes.
	public static void callClearClip(GameDetailsActivity activity, ActivityResult result) {
		activity.clearClip(result);
	}

	private void playSelectedSlot(@NonNull View v) {
		// Ignored while a launch is running, so double taps do not start two games.
		if (launching) return;
		VNViewModel.SaveEntry slot;
		try {
			slot = adapter.getSelectedSlot();
			if (slot == null) {
				logError("Unable to play game with null directory or settings not ready");
				Toast.makeText(
						this,
						R.string.toast_start_error,
						Toast.LENGTH_LONG
				)
						.show();
				return;
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
			viewModel.setGameIndex( 0);
			adapter.refreshItems();
			Toast.makeText(
					this,
					R.string.toast_please_try_again,
					Toast.LENGTH_LONG
			)
					.show();
			logWarning("Trying to launch game where list just updated, index is old");
			return;
		}
		// -1 starts the game from its beginning with no save loaded.
		launchGame(slot, -1);
	}

	// Entry point for the listener classes.
	public static void callPlaySelectedSlot(GameDetailsActivity activity, View view) {
		activity.playSelectedSlot(view);
	}

	private void openSaveSlot(View v, int position) {
		if (launching) return;
		// NO_POSITION is what RecyclerView reports while the list is still changing.
		if (position == RecyclerView.NO_POSITION) {
			Toast.makeText(this, R.string.toast_save_file_not_exist, Toast.LENGTH_LONG).show();
			DebugLog.logException(
					new ArrayIndexOutOfBoundsException(
							"Got -1 position for clicking save file, probably still changing"));
			return;
		}
		// A null selection is ignored. A selection whose slot is null means the file is gone, so a
		// search starts unless one is already running.
		DetailsAdapter.SelectedSave selection = adapter.getSaveSelection(position);
		if (selection != null) {
			if (selection.slot == null) {
				Toast.makeText(
						this,
						R.string.toast_save_file_not_exist,
						Toast.LENGTH_SHORT
				)
						.show();
				if (!viewModel.isSearching()) {
					adapter.setBusy(true);
					viewModel.startSearch();
				}
			} else {
				launchGame(selection.slot, selection.index);
			}
		}
	}

	// Entry point for the listener classes.
	public static void callOpenSaveSlot(GameDetailsActivity activity, View view, int position) {
		activity.openSaveSlot(view, position);
	}

	private void openScreenshots(
			@NonNull View v, Collection<ImageLink> images, int index) {
		Analytics.logEvent(this, "Click to show screenshots");
		Intent intent = new Intent(this, FullScreenShotActivity.class);
		intent.putExtra("visual.novel.images.extra", images.toArray(new ImageLink[0]));
		intent.putExtra("visual.novel.image.index.extra", index);
		intent.putExtra("transition.duration.up.extra", 150L);
		intent.putExtra("transition.name.extra", v.getTransitionName());
		ActivityOptionsCompat options;
		// With embedded screenshots the toolbar also becomes a shared element, so it moves
		// together with the tapped image.
		if (screenshotsEmbedded) {
			//Multiple shared elements transfer
			options = ActivityOptionsCompat.makeSceneTransitionAnimation(
					this,
					new Pair<>(v, v.getTransitionName()),
					new Pair<>(toolbar, toolbar.getTransitionName())
			);
		} else {
			options = ActivityOptionsCompat.makeSceneTransitionAnimation(
					this, new Pair<>(v, v.getTransitionName())
			);
		}
		// The overlays fade out before the transition, and the shared elements are drawn in their
		// own place rather than in the window overlay; callRestoreAfterResult fades the overlays
		// back in.
		setOverlaysVisible(false);
		getWindow().setSharedElementsUseOverlay(false);
		screenshotLauncher.launch(intent, options);
	}

	// Entry point for the listener classes.
	public static void callOpenScreenshots(GameDetailsActivity activity, View view, Collection images, int index) {
		activity.openScreenshots(view, images, index);
	}

	private void updateSaves(
			@Nullable Map map) {
		if (map != null) {
			// Fewer entries than at start means saves disappeared, so the caller is told the exit
			// succeeded; an empty map closes the screen.
			if (map.size() < initialSaveCount) {
				exitSuccessful = true;
			}

			if (map.isEmpty()) {
				Toast.makeText(this,
						R.string.message_game_not_found,
						Toast.LENGTH_SHORT
				)
						.show();
				finish();
			} else {
				Set keys = map.keySet();
				Collection values = map.values();
				// Key and value hashes are compared with the last drawn pair, so an unchanged map
				// skips the rebuild.
				int hashKeys = keys.hashCode();
				// A map's values view hashes by identity, and the search refills the same map: its
				// contents are hashed as a list.
				int hashValues = new ArrayList<>(values).hashCode();
				if (hashKeys != lastKeysHash || hashValues != lastValuesHash) {
					lastKeysHash = hashKeys;
					lastValuesHash = hashValues;
					List sortedKeys =
							new ArrayList<>(keys);
					// Sorting needs the keys to be mutually Comparable, otherwise Collections.sort
					// throws ClassCastException.
					Collections.sort(sortedKeys);
					// Fixed size is turned off while items are replaced and turned back on once
					// the list is rebuilt.
					recyclerView.setHasFixedSize(false);
					adapter.clearItems();
					for (VNViewModel.SaveEntry game : (List<VNViewModel.SaveEntry>) sortedKeys) {
						// Each save<N>.dat is the tile of slot N. No picture of a save is known, so
						// the tile shows the cover, or the placeholder.
						List<PhotoItem> slots = new ArrayList<>();
						List<StorageEntry> saves = (List<StorageEntry>) map.get(game);
						if (saves != null) {
							for (StorageEntry save : saves) {
								// getGroup(1) must hold only digits, otherwise parseInt throws; a
								// group of "3" gives a tile for slot 3.
								slots.add(new PhotoItem(Integer.parseInt(save.getGroup(1)), save, null));
							}
						}
						adapter.setSaveFiles(game, slots);
					}
					adapter.refreshItems();
					recyclerView.setHasFixedSize(true);
				}
			}
		}
		// The spinner and busy state are cleared on every call, also for a null or unchanged map.
		refreshLayout.setRefreshing( false);
		adapter.setBusy(false);
	}

	// Entry point for the listener classes.
	public static void callUpdateSaves(GameDetailsActivity activity, Map map) {
		activity.updateSaves(map);
	}

	private void refreshIfIdle() {
		// A search already in progress is left running, so two searches never overlap.
		if (!viewModel.isSearching()) {
			adapter.setBusy(true);
			viewModel.startSearch();
		}
	}

	// Entry point for the listener classes.
	public static void callRefreshIfIdle(GameDetailsActivity activity) {
		activity.refreshIfIdle();
	}
}
