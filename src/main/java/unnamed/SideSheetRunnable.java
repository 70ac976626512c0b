/*
 * Runnable that, when run, passes its stored SideSheetBehavior.qm instance to the static method
 * qm.Jh, deferring that call to whoever runs it.
 */
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetRunnable implements Runnable {
    public final SideSheetBehavior.qm tracker;

    public SideSheetRunnable(SideSheetBehavior.qm tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        SideSheetBehavior.qm.Jh(this.tracker);
    }
}
