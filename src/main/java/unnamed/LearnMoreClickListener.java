package unnamed;

import android.view.View;

import com.norraria.plus.MainActivity;

/**
 * The snackbar action that opens the premium status screen.
 */
public final class LearnMoreClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LearnMoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.onLearnMoreClicked(activity, view);
    }
}
