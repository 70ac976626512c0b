/*
 * Hosts the NorraRia engine view inside an empty FrameLayout. onCreateView checks its arguments
 * and gets the activity-scoped view model. It then runs loadGame on a worker thread, which chooses
 * a fallback font and posts launchGame back to the UI thread. startGameView then builds the
 * engine, attaches eventListener, adds the view and starts observing settings. Engine events go to
 * the optional listener and callback. The public control methods do nothing until gameView exists.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.norraria.NorraRiaView;
import com.norraria.exception.NativeONSException;
import com.norraria.plus.R;
import com.norraria.plus.vn.VNViewModel;
import com.norraria.plus.vn.VNViewModelFactory;
import com.norraria.plus.vn.VisualNovel;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameplayFragment extends Fragment {

    public NorraRiaView gameView;
    public VNViewModel viewModel;
    public GameListener listener;
    public GameCallback callback;

    /**
     * Only a load request, a corrupt save, a close, a mode change or an error has an effect here;
     * resource loads are ignored.
     */
    public final NorraRiaView.NorraRiaEventListener eventListener = new NorraRiaView.NorraRiaEventListener() {
        @Override
        public void onLoadSaveRequested() {
            if (getArguments() != null) {
                // getInt gives 0 when the key is absent, so only a positive slot number triggers a
                // load.
                int saveToLoad = getArguments().getInt("load.save.file.extra");
                if (saveToLoad > 0) {
                    gameView.loadSaveFile(saveToLoad);
                }
            }
        }

        @Override
        public void onStatusChanged(NorraRiaView.Status status) {
            if (status == NorraRiaView.Status.CORRUPT_SAVE_FILE) {
                Toast.makeText(requireContext(), R.string.toast_game_load_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onClose() {
            if (callback != null) {
                callback.onClose();
            }
        }

        @Override
        public void onMenuChanged(boolean menuActive) {
            if (listener != null) {
                listener.onMenuChanged(menuActive);
            }
        }

        @Override
        public void onSkipModeChanged(boolean skipModeActive) {
            if (listener != null) {
                listener.onSkipModeChanged(skipModeActive);
            }
        }

        @Override
        public void onAutoModeChanged(boolean autoModeActive) {
            if (listener != null) {
                listener.onAutoModeChanged(autoModeActive);
            }
        }

        @Override
        public void onResourceLoaded(Uri file, boolean redundant, boolean directMode) {

        }

        @Override
        public void onError(NativeONSException e, String line, String trace) {
            Toast.makeText(requireContext(), R.string.toast_game_error, Toast.LENGTH_SHORT).show();
            // The script line and trace are stored as log keys before the error is logged, so they
            // accompany that error report.
            DebugLog.putString("line", line);
            DebugLog.putString("trace", trace);
            DebugLog.logError(e);
        }
    };

    /**
     * Kept in a field so that startGameView registers this same instance on the settings LiveData.
     */
    public final Observer settingsCallback = settingsExtra -> onSettingsChanged(
            this,
            (SettingsExtra) settingsExtra
    );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        FragmentActivity activity = requireActivity();

        VisualNovel vn = null;
        StorageEntry path = null;

        if (args != null) {
            // fromBundle is given the saved state, the arguments and the activity's intent extras,
            // and it decides which of them supplies the game.
            vn = VisualNovel.fromBundle(savedInstanceState, args, activity.getIntent().getExtras());
            path = args.getParcelable("game.path.extra");
        }

        // Any missing piece ends the activity; a view is still returned because onCreateView must
        // produce one.
        if (args == null || vn == null || path == null) {
            activity.finish();
            return new FrameLayout(inflater.getContext());
        }

        // Scoped to the activity, so other fragments of the same activity get this instance; the
        // factory seeds it with this game.
        viewModel = new ViewModelProvider(activity, new VNViewModelFactory(activity.getApplication(), vn))
                .get(VNViewModel.class);
        // For a LocalFile this is the file itself when it is writable, otherwise a persisted tree
        // grant for it, or null.
        StorageEntry treeRoot = path.getTreeRoot(getContext());
        if (treeRoot == null) {
            Toast.makeText(activity, R.string.toast_start_error, Toast.LENGTH_SHORT).show();
            activity.finish();
        }

        StorageEntry finalPath = path;
        VisualNovel finalVn = vn;
        // A single-thread executor keeps loading off the main thread; shutdown right after execute
        // lets the queued task finish and then frees the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> loadGame(
                finalVn,
                finalPath,
                treeRoot,
                activity,
                args
        ));
        executor.shutdown();

        return new FrameLayout(inflater.getContext());
    }

    /**
     * Runs on the worker thread. It logs the game, then uses the arguments' fallback font only
     * when the game folder has no default.ttf, and posts the launch to the UI thread. Any
     * exception posts the start error instead.
     */
    private void loadGame(
            VisualNovel visualNovel,
            StorageEntry originalPath,
            StorageEntry path,
            FragmentActivity activity,
            Bundle bundle) {

        try {
            DebugLog.putValue("game id", visualNovel.getId());
            DebugLog.putString("game name", visualNovel.getTitleOrDefault());
            DebugLog.putString("game path", Objects.requireNonNull(originalPath.getPath()));

            if (path == null) {
                DebugLog.logError(new NullPointerException("Cannot find path to this game as a content uri"));
                return;
            }

            DebugLog.logInfo("loading game path" + Objects.requireNonNull(path.getPath()));

            String fontPath = null;

            // A game's own default.ttf makes the fallback unnecessary, so fontPath then stays null
            // and no default font is set on the builder.
            StorageEntry defaultFont = path.getChild(activity, "default.ttf");

            if (defaultFont == null) {
                fontPath = bundle.getString("default.font.extra");
            }

            String finalFontPath = fontPath;
            // Building and attaching the engine view touches views, so it must run on the UI
            // thread.
            activity.runOnUiThread(() -> launchGame(path, bundle, finalFontPath));
        } catch (Exception e) {
            DebugLog.logInfo("Tried writable: " + path);
            DebugLog.logError(e);
            activity.runOnUiThread(() -> showStartError(activity));
        }
    }

    private void launchGame(StorageEntry path, Bundle extras, String defaultFontPath) {
        // getBoolean gives false when the extra is absent, so the game is treated as a top-level
        // game by default.
        startGameView(path, extras.getBoolean("child.game.extra"), defaultFontPath);
    }

    public static void showStartError(FragmentActivity activity) {
        Toast.makeText(activity, R.string.toast_start_error, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    /**
     * Settings that arrive before the engine view exists are dropped. Observation only begins
     * after the build, and LiveData then delivers the current value to the new observer.
     */
    private void applySettings(SettingsExtra settings) {
        if (gameView != null) {
            gameView.setFontScaling(settings.getFontScale());
        }
    }

    public static void onSettingsChanged(
            GameplayFragment fragment,
            SettingsExtra settings) {

        fragment.applySettings(settings);
    }

    public void resetGame() {
        if (gameView != null) {
            gameView.reset();
        }
    }

    // The engine's close comes back through onClose to the callback; before the engine runs,
    // the callback is told at once.
    public void exitGame() {
        if (gameView != null) {
            gameView.close();
        } else if (callback != null) {
            callback.onClose();
        }
    }

    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    /**
     * The command code is sent to the engine as a key code.
     */
    public void sendGameCommand(int commandCode) {
        if (gameView != null) {
            gameView.sendKey(commandCode);
        }
    }

    /**
     * Auto mode is toggled by sending the engine an A key press; skip mode below uses S.
     */
    public void toggleAutoMode() {
        if (gameView != null) {
            gameView.sendKey(KeyEvent.KEYCODE_A);
        }
    }

    public void toggleSkipMode() {
        if (gameView != null) {
            gameView.sendKey(KeyEvent.KEYCODE_S);
        }
    }

    public void setCallback(GameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the engine together with the fragment.
        if (gameView != null) {
            gameView.pause();
        }
    }

    @Override
    public void onDestroy() {
        // The engine is destroyed before super.onDestroy, while the fragment's state is still
        // intact.
        if (gameView != null) {
            gameView.destroy();
        }
        super.onDestroy();
    }

    //save state
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        if (viewModel != null) {
            // A recreated fragment then gets the game in savedInstanceState, which onCreateView
            // passes to VisualNovel.fromBundle.
            bundle.putParcelable("visual.novel.extra", viewModel.getRepository());
        }
    }

    /**
     * Runs on the UI thread. The font outline and HQ audio preferences default to off when never
     * set.
     */
    public final void startGameView(StorageEntry path, boolean isChildGame, String defaultFontPath) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());

        NorraRiaView.Builder builder = new NorraRiaView.Builder(requireContext(), path.getUri())
                .setScreenshotFolderName(getString(R.string.screenshot_folder_name));

        if (prefs.getBoolean(getString(R.string.settings_render_font_outline_key), false)) {
            builder.enableFontOutline();
        }

        if (prefs.getBoolean(getString(R.string.settings_use_hq_audio_key), false)) {
            builder.enableHQAudio();
        }

        if (isChildGame) {
            builder.asChildGame();
        }

        if (defaultFontPath != null) {
            // the message is built but never logged
            new StringBuilder().append("Using the default font file for game: ").append(defaultFontPath);
            builder.setDefaultFontPath(defaultFontPath);
        }

        // The listener is attached right after the build. requireView is the FrameLayout that
        // onCreateView returned, so the engine fills it.
        gameView = builder.build();
        gameView.setNorraRiaEventListener(eventListener);
        ((ViewGroup) requireView()).addView(gameView);

        // The view lifecycle owner stops delivery once the view is destroyed.
        viewModel.getSettingsLive().observe(getViewLifecycleOwner(), settingsCallback);
    }

    /**
     * Receives menu, skip and auto mode state changes forwarded from engine events.
     */
    public interface GameListener {
        void onMenuChanged(boolean menuActive);
        void onSkipModeChanged(boolean skipModeActive);
        void onAutoModeChanged(boolean autoModeActive);
    }

    /**
     * Told when the game closes, either through the engine's onClose or directly from exitGame
     * before any engine exists.
     */
    public interface GameCallback {
        void onClose();
    }
}
