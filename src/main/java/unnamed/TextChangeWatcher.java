/*
 * Narrows TextWatcher to one abstract callback: the before and during hooks do nothing, and
 * afterTextChanged forwards the edited text to afterChange.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that hears only of the finished change.
 */
public abstract class TextChangeWatcher implements TextWatcher {
    public abstract void afterChange(Editable editable);

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Subclasses see only the final Editable, never the start, count or replaced range of the
        // edit.
        afterChange(editable);
    }
}
