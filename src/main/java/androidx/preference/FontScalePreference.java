package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The per-game font scale as a seek bar of percentages: its change values are Integer percents,
 * which the scale divisor turns back into a scale.
 */
public class FontScalePreference extends SeekBarPreference {

    public FontScalePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getScaleDivisor() {
        return 100f;
    }

    public void setFontScale(float scale) {
        setValue(Math.round(scale * getScaleDivisor()));
    }
}
