/*
 * Connects an IndicatorAnimator to an IndicatorDrawer that shares its value controller; each
 * animation event updates the animator, then calls the given listener's qm if one was supplied.
 */
package com.rd;

import unnamed.AnimationEvent;
import unnamed.EventSource;
import unnamed.IndicatorAnimator;
import unnamed.IndicatorDrawer;
import unnamed.ValueController;

public class Jh implements EventSource.Listener {
    public IndicatorAnimator Jh;
    public IndicatorDrawer LbBO;
    public Jh_2 wuot;

    public Jh(Jh_2 wuot) {
        this.wuot = wuot;
        Jh = new IndicatorAnimator();
        LbBO = new IndicatorDrawer(Jh.getValueController(), this);
    }

    @Override
    public void onEvent(AnimationEvent event) {
        // Updating first means the listener is notified only after the new values are applied.
        Jh.update(event);
        if (wuot != null) wuot.qm();
    }

    public IndicatorDrawer LbBO() {
        return LbBO;
    }

    public ValueController qm() {
        return Jh.getValueController();
    }

    public IndicatorAnimator wuot() {
        return Jh;
    }

    public interface Jh_2 {
        void qm();
    }
}
