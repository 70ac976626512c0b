package unnamed;

import android.view.View;

/**
 * A tap on a list row, with the row's adapter position.
 */
public interface SaveClickListener {
    void onItemClick(View view, int position);
}
