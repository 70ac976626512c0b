package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norraria.plus.R;
import com.norraria.plus.vn.VisualNovel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The library grid: one cell a game, with its cover and title. While age-restricted games are
 * hidden, the games that are not unlocked wait in a pending list instead of the shown one.
 */
public class GameAdapter extends BaseListAdapter<GameAdapter.GameViewHolder> {
    public final List<VisualNovel> pending = new ArrayList<>();
    public boolean hideRestricted;

    public GameAdapter() {
        super(new ArrayList<VisualNovel>());
    }

    /**
     * Hidden games go to the pending list; the caller sorts and notifies.
     */
    public void addAll(List<VisualNovel> games) {
        for (VisualNovel game : games) {
            if (hideRestricted && !game.isUnlocked()) {
                pending.add(game);
            } else {
                add(game);
            }
        }
    }

    /**
     * By title, ignoring case.
     */
    public void sort() {
        Collections.sort((List<VisualNovel>) items, (a, b) -> a.getTitleOrDefault().compareToIgnoreCase(b.getTitleOrDefault()));
    }

    public int getPendingCount() {
        return pending.size();
    }

    public VisualNovel getPendingItem(int position) {
        return pending.get(position);
    }

    public void removePendingItem(int position) {
        pending.remove(position);
    }

    public void clear() {
        items.clear();
        pending.clear();
    }

    /**
     * Moves the games that are not unlocked to the pending list (hide) or back (show), and tells
     * whether the shown list changed.
     */
    public boolean applyHideAgeRestricted(boolean hide) {
        hideRestricted = hide;
        int count = getItemCount();
        if (hide) {
            for (int i = count - 1; i >= 0; i--) {
                if (!((VisualNovel) getItem(i)).isUnlocked()) {
                    pending.add((VisualNovel) removeItem(i));
                }
            }
        } else if (!pending.isEmpty()) {
            items.addAll(pending);
            pending.clear();
            sort();
        }
        return count != getItemCount();
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
        super.onBindItem(holder, position);
        VisualNovel game = (VisualNovel) getItem(position);
        game.loadCover(holder.coverView, holder.itemView.getContext());
        holder.titleView.setText(game.getLocalizedTitle(holder.itemView.getContext()));
    }

    public static class GameViewHolder extends BaseListAdapter.BaseViewHolder {
        public final ImageView coverView;
        public final TextView titleView;

        public GameViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(android.R.id.icon);
            titleView = itemView.findViewById(android.R.id.text1);
        }
    }
}
