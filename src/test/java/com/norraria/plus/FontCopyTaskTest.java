/*
 * Runs the font copy against Robolectric's app files folder and checks the result. A stale
 * versioned copy and an unrelated file are first planted in files/fonts. The copy is then started
 * with a callback, and the test polls until it finishes before draining the main looper. Finally
 * it checks the callback's code, compares the copied bytes with the bundled asset, and checks
 * which planted file survives.
 */
package com.norraria.plus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontCopyTaskTest {

    @Test
    public void theCopyLeavesTheBundledFontInTheFilesFolderAndDropsOlderCopies() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File fonts = new File(context.getFilesDir(), "fonts");
        assertTrue(fonts.mkdirs());
        File older = new File(fonts, "default-1.0.ttf");
        File other = new File(fonts, "other.ttf");
        assertTrue(older.createNewFile() && other.createNewFile());

        FontCopyTask task = new FontCopyTask(context);
        // A one-element array lets the lambda store the code; -1 shows that the callback never
        // ran.
        int[] result = {-1};
        task.startCopy(code -> result[0] = code);
        // Polls up to 500 times at 10 ms, about five seconds, because the copy finishes
        // asynchronously.
        for (int i = 0; i < 500 && !task.isFinished(); i++) {
            Thread.sleep(10);
        }
        // Idles the main looper so that any callback posted there has run before result is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, result[0]);
        File font = task.getFontFile();
        assertEquals(fonts, font.getParentFile());
        try (InputStream asset = context.getAssets().open("fonts/" + font.getName())) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(font.toPath()));
        }
        // default-1.0.ttf is removed as an older copy, while other.ttf is left in place.
        assertFalse(older.exists());
        assertTrue(other.exists());
    }
}
