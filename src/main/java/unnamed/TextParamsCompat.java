/*
 * Static wrapper that sets the text direction heuristic on a PrecomputedText.Params builder and
 * returns that builder for chaining.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;

public abstract class TextParamsCompat
{
    public static PrecomputedText.Params.Builder withTextDirection(final PrecomputedText.Params.Builder builder, final TextDirectionHeuristic textDirection) {
        return builder.setTextDirection(textDirection);
    }
}
