/*
 * Static helpers for the app theme and a tutorial video. applyNightMode maps a stored theme value
 * to a night mode, isNetworkAvailable checks the active network's transports, and setupVideo plays
 * a raw video resource with error, click and prepared listeners attached. When the video fails,
 * handleVideoError hides the player and, inside a CoordinatorLayout, its parent as well; a tap
 * toggles between pause and play, and loopPlayer turns on looping.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.norraria.plus.R;

public abstract class TutorialVideoHelper {

	/**
	 * themeValue is matched against three string resources; a null or unmatched value is logged
	 * and falls back to the automatic or follow-system mode, so a mode is always applied.
	 */
	public static void applyNightMode (Context context, String themeValue)
	{
		String compareToLightTheme =
			context.getString (R.string.settings_content_choose_theme_light_value);
		String compareToDarkTheme =
			context.getString (R.string.settings_content_choose_theme_dark_value);
		String compareToDefaultTheme =
			context.getString (R.string.settings_content_choose_theme_default_value);
		// From API level S onward the mode goes to NightModeHelper with UiModeManager constants;
		// earlier versions set AppCompatDelegate's process-wide default instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			UiModeManager manager =
				(UiModeManager) context.getSystemService (Context.UI_MODE_SERVICE);
			int nightMode;
			if (compareToLightTheme.equals (themeValue)) {
				nightMode = UiModeManager.MODE_NIGHT_NO;
				}
			else if (compareToDarkTheme.equals (themeValue)) {
				nightMode = UiModeManager.MODE_NIGHT_YES;
				}
			else if (compareToDefaultTheme.equals (themeValue)) {
				nightMode = UiModeManager.MODE_NIGHT_AUTO;
				}
			else {
				DebugLog.logKeyValue ("unknown-night-mode", themeValue);
				DebugLog.logMessage ("Unknown night mode given");
				nightMode = UiModeManager.MODE_NIGHT_AUTO;
				}
			NightModeHelper.setNightMode (manager, nightMode);
			}
		else {
			int nightMode;
			if (compareToLightTheme.equals (themeValue)) {
				nightMode = AppCompatDelegate.MODE_NIGHT_NO;
				}
			else if (compareToDarkTheme.equals (themeValue)) {
				nightMode = AppCompatDelegate.MODE_NIGHT_YES;
				}
			else if (compareToDefaultTheme.equals (themeValue)) {
				nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
				}
			else {
				DebugLog.logKeyValue ("unknown-night-mode", themeValue);
				DebugLog.logMessage ("Unknown night mode given");
				nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
				}
			AppCompatDelegate.setDefaultNightMode (nightMode);
			}
	}



	public static boolean isNetworkAvailable (Context context)
	{
		ConnectivityManager connectivityManager =
			(ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);
		Network network = connectivityManager.getActiveNetwork ();
		// Returns false when there is no active network or its capabilities are null; otherwise it
		// returns true only for Wi-Fi, cellular, Ethernet or Bluetooth transports.
		if (network == null) {
			return false;
			}
		NetworkCapabilities capabilities =
			connectivityManager.getNetworkCapabilities (network);
		return capabilities != null
			&& (capabilities.hasTransport (NetworkCapabilities.TRANSPORT_WIFI)
					|| capabilities.hasTransport (NetworkCapabilities.TRANSPORT_CELLULAR)
					|| capabilities.hasTransport (NetworkCapabilities.TRANSPORT_ETHERNET)
					|| capabilities.hasTransport (NetworkCapabilities.TRANSPORT_BLUETOOTH));
	}



	/**
	 * Its arguments match MediaPlayer.OnErrorListener.onError, and returning true tells the player
	 * the error was handled.
	 */
	public static boolean showTutorialVideo (VideoView view, MediaPlayer mediaPlayer, int what, int extra)
	{
		return handleVideoError (view, mediaPlayer, what, extra);
	}



	public static void loopPlayer (MediaPlayer mediaPlayer)
	{
		setLooping (mediaPlayer);
	}



	public static boolean handleVideoError (VideoView view, MediaPlayer mediaPlayer, int what, int extra)
	{
		// The what and extra codes are logged before hiding; the parent is hidden only when it is
		// a CoordinatorLayout.
		DebugLog.logKeyInt ("what", what);
		DebugLog.logKeyInt ("extra", extra);
		DebugLog.logMessage ("Unable to show tutorial video");
		view.setVisibility (View.GONE);
		if (view.getParent () instanceof CoordinatorLayout) {
			((View) view.getParent ()).setVisibility (View.GONE);
			}
		return true;
	}



	public static void setLooping (MediaPlayer mediaPlayer)
	{
		mediaPlayer.setLooping (true);
	}



	public static void setupVideo (VideoView view, int id)
	{
		// The URI and all listeners are set before start(), so failures during preparation reach
		// the error listener.
		view.setVideoURI (getRawVideoUri (view.getContext (), id));
		view.setOnErrorListener (new VideoErrorListener (view));
		view.setOnClickListener (new VideoClickListener (view));
		view.setOnPreparedListener (new VideoPreparedListener ());
		view.start ();
	}



	public static Uri getRawVideoUri (Context context, int resourceId)
	{
		return new Uri.Builder ()
			.scheme (ContentResolver.SCHEME_ANDROID_RESOURCE)
			.authority (context.getPackageName ())
			.appendPath (Integer.toString (resourceId))
			.build ();
	}



	public static void togglePlayback (VideoView view, View otherView)
	{
		// The view pauses only when it is playing and reports that it can pause; otherwise start()
		// begins or resumes playback.
		if (view.isPlaying ()) {
			if (view.canPause ()) {
				view.pause ();
				};
			}
		else {
			view.start ();
			}
	}



	public static void onVideoClick (VideoView view, View otherView)
	{
		togglePlayback (view, otherView);
	}

}
