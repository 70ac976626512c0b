/*
 * Two callbacks: one receives an Android Bundle, the other a text string.
 */
package unnamed;

import android.os.Bundle;

public interface TargetHolder {
    void applyBundle(Bundle bundle);

    void setText(String text);
}
