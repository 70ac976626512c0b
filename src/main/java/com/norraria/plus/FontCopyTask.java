/*
 * Copies the bundled default font from the app's "fonts" assets into a "fonts" folder under the
 * app-private files directory, on a background thread. startCopy runs copyDefaultFont on a fresh
 * single-thread executor. That method finds the asset whose name matches fontNamePattern and
 * removes older matching copies. It then writes through a temporary file and sets fontFile. Every
 * path ends in postResult, which hands an int code to the listener on the main thread: 0 means the
 * font file exists, 2 means the folder could not be made, and 1 covers the other failures.
 */
package com.norraria.plus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import unnamed.DebugLog;

public class FontCopyTask {

    /**
     * Matches names such as "default-1.02.ttf" and also "default-.ttf", since the version group
     * may be empty. "default-1.02.ttf.tmp" does not match, because of the end anchor.
     */
    public static final Pattern fontNamePattern = Pattern.compile("^default-([0-9.]*?).ttf$");
    public FontCopyListener listener;

    public interface FontCopyListener {
        void onFontCopied(int newResult);
    }

    public final WeakReference<Context> contextRef;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set by postResult on the worker thread, possibly before the listener has run on the main
     * thread.
     */
    public boolean finished;
    /**
     * Current font file, null until the copy task has run.
     */
    public File fontFile;

    public FontCopyTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    private void copyDefaultFont() {
        /* Find the font file by name pattern, the file name may include a version
         * (like default-1.02.ttf) */
        Context context = contextRef.get();
        // The context is only weakly held, so a collected context ends the task with code 1 and
        // touches no files.
        if (context == null) {
            postResult(1);
            return;
        }
        try {
            /* Copy the default font asset to the app-private folder */
            final String fontFilePath = "fonts" + File.separator;
            File fontFolder = new File(context.getFilesDir(), "fonts");
            String[] names = context.getAssets().list("fonts");
            String fontName = findFontName(names);
            /* Check state */
            if (fontName == null) {
                // The asset count is attached to the report to show whether the folder was empty
                // or merely lacked a matching name.
                DebugLog.setCustomInt("files", (names != null ? names.length : 0));
                DebugLog.notifyListener(new NullPointerException("Font name is not in assets?"));
                postResult(1);
                return;
            }
            /* Create a folder if needed */
            if (!fontFolder.exists() && !fontFolder.mkdirs()) {
                Log.wtf(FontCopyTask.class.getSimpleName(), "Cannot create folder path " + fontFolder);
                DebugLog.setCustomString("private font path", fontFolder.toString());
                DebugLog.notifyListener(new IllegalStateException("Cannot create folder path"));
                postResult(2);
                return;
            }
            /* Copy font file */
            File fontFile = new File(fontFolder, fontName);
            // An existing file with the exact current name is reused, so the copy only happens
            // once per font version.
            if (!fontFile.exists()) {
                DebugLog.log("Copying default font file to private folder " + fontName);
                File[] fontFiles = fontFolder.listFiles();
                if (fontFiles != null) {
                    // Deletes every older versioned default font, such as default-1.01.ttf when
                    // default-1.02.ttf is wanted, so only one copy stays in the folder.
                    for (File font : fontFiles) {
                        if (!fontNamePattern.matcher(font.getName()).matches()) {
                            continue;
                        }
                        if (!font.delete()) {
                            StringBuilder sb = new StringBuilder()
                                    .append("Unable to delete default font file ")
                                    .append(font.getPath());
                            Log.w(FontCopyTask.class.getSimpleName(), sb.toString());
                        }
                    }
                }
                this.fontFile = new File(fontFolder, fontName);
                // The bytes go to "<name>.tmp" first and are renamed afterwards. The final name
                // therefore appears only once the stream has been fully written and closed by
                // try-with-resources.
                File tempFile = new File(fontFolder, fontName + ".tmp");
                try (InputStream input = context.getAssets().open(fontFilePath + fontName);
                     OutputStream output = new FileOutputStream(tempFile)) {
                    byte[] buffer = new byte[1024];
                    int readSize;
                    while ((readSize = input.read(buffer)) > 0) {
                        output.write(buffer, 0, readSize);
                    }
                }
                tempFile.renameTo(this.fontFile);
                DebugLog.log("Finished copying default font file");
            }
            // Reset here so that both the copy path and the already-present path reach the
            // existence check below with the same file.
            this.fontFile = new File(fontFolder, fontName);
            if (!this.fontFile.exists()) {
                Log.wtf(FontCopyTask.class.getSimpleName(), "Copy default font file failed but finished copy");
                DebugLog.notifyListener(new IOException("Copy default font failed but finished copy"));
                postResult(1);
                return;
            }
            postResult(0);
        } catch (IOException e) {
            e.printStackTrace();
            DebugLog.notifyListener(e);
            postResult(1);
        }
    }

    public void postResult(final int result) {
        // The listener is always invoked on the main looper, whatever thread called postResult.
        handler.post(() -> notifyListener(result));
        finished = true;
    }

    private void notifyListener(int result) {
        if (listener != null) {
            listener.onFontCopied(result);
        }
    }

    /**
     * Returns the first name in asset order that matches the pattern, or null for a null array or
     * when nothing matches.
     */
    public final String findFontName(String[] names) {
        if (names != null) {
            for (String name : names) {
                if (!fontNamePattern.matcher(name).matches())
                    continue;
                return name;
            }
        }
        return null;
    }

    public boolean isFinished() {
        return finished;
    }

    public File getFontFile() {
        return fontFile;
    }

    /**
     * Creates a single thread executor to run this background task.
     *
     * @param listener the listener, may be null.
     */
    public void startCopy(FontCopyTask.FontCopyListener listener) {
        this.listener = listener;
        // A new executor is created on every call. shutdown lets the single queued task finish and
        // then lets its thread end, with no further tasks accepted.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::copyDefaultFont);
        executor.shutdown();
    }

}
