package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing in the library grid: half the offset on each side of a cell, so that neighbours
 * stand one offset apart; the list's own padding gives the outer half.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int offset;

    public GridSpacingDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(offset / 2, offset / 2, offset / 2, offset / 2);
    }
}
