package com.norraria;

import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.norraria.exception.NativeONSException;

/**
 * Stand-in for the game engine's view (a native visual-novel script engine, not served). It runs
 * no script and draws nothing. It keeps the options it was built with, asks once for a save to load
 * when it is put on screen, and answers keys as the game screen sends them: S toggles skip mode, A
 * toggles auto mode and O toggles immediate text, each change reported to the listener; other keys
 * are only recorded. Closing reports the close to the listener.
 */
public class NorraRiaView extends View {

    public enum Status { CORRUPT_SAVE_FILE }

    public interface NorraRiaEventListener {
        void onLoadSaveRequested();
        void onStatusChanged(Status status);
        void onClose();
        void onMenuChanged(boolean menuActive);
        void onSkipModeChanged(boolean skipModeActive);
        void onAutoModeChanged(boolean autoModeActive);
        void onResourceLoaded(Uri file, boolean redundant, boolean directMode);
        void onError(NativeONSException e, String line, String trace);
    }

    public static class Builder {
        public final Context context;
        public final Uri gameRoot;
        public String screenshotFolderName;
        public boolean fontOutline;
        public boolean hqAudio;
        public boolean childGame;
        public String defaultFontPath;

        public Builder(Context context, Uri gameRoot) {
            this.context = context;
            this.gameRoot = gameRoot;
        }

        public Builder setScreenshotFolderName(String name) {
            this.screenshotFolderName = name;
            return this;
        }

        public Builder enableFontOutline() {
            this.fontOutline = true;
            return this;
        }

        public Builder enableHQAudio() {
            this.hqAudio = true;
            return this;
        }

        public Builder asChildGame() {
            this.childGame = true;
            return this;
        }

        public Builder setDefaultFontPath(String path) {
            this.defaultFontPath = path;
            return this;
        }

        public NorraRiaView build() {
            return new NorraRiaView(this);
        }
    }

    public final Builder options;
    public NorraRiaEventListener listener;
    public boolean skipMode;
    public boolean autoMode;
    public boolean immediateText;
    public int lastKey;
    public int loadedSave;
    public float fontScaling = 1f;
    public boolean paused;
    public boolean destroyed;

    public NorraRiaView(Builder options) {
        super(options.context);
        this.options = options;
    }

    public void setNorraRiaEventListener(NorraRiaEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The game is ready: the host may name a save to start from.
        if (listener != null) {
            listener.onLoadSaveRequested();
        }
    }

    public void loadSaveFile(int slot) {
        this.loadedSave = slot;
    }

    public void setFontScaling(float scale) {
        this.fontScaling = scale;
    }

    public void sendKey(int keyCode) {
        this.lastKey = keyCode;
        if (keyCode == KeyEvent.KEYCODE_S) {
            skipMode = !skipMode;
            if (listener != null) listener.onSkipModeChanged(skipMode);
        } else if (keyCode == KeyEvent.KEYCODE_A) {
            autoMode = !autoMode;
            if (listener != null) listener.onAutoModeChanged(autoMode);
        } else if (keyCode == KeyEvent.KEYCODE_O) {
            immediateText = !immediateText;
            if (listener != null) listener.onMenuChanged(immediateText);
        }
    }

    // Back to the start of the game, with every mode off.
    public void reset() {
        if (skipMode) sendKey(KeyEvent.KEYCODE_S);
        if (autoMode) sendKey(KeyEvent.KEYCODE_A);
        if (immediateText) sendKey(KeyEvent.KEYCODE_O);
        this.loadedSave = 0;
    }

    public void pause() {
        this.paused = true;
    }

    public void destroy() {
        this.destroyed = true;
    }

    public void close() {
        if (listener != null) {
            listener.onClose();
        }
    }
}
