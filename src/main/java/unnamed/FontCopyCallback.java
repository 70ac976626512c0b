package unnamed;

import com.norraria.plus.FontCopyTask;
import com.norraria.plus.MainActivity;

/**
 * Hands the default font copy's result code to the library screen.
 */
public final class FontCopyCallback implements FontCopyTask.FontCopyListener {
    public final MainActivity activity;

    public FontCopyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFontCopied(int newResult) {
        MainActivity.onFontCopied(activity, newResult);
    }
}
