/*
 * Routes binder callback events to four notifiers. Status and shown events go to the status
 * reporter, completion and rewards to the reward notifier, open and close to the visibility
 * notifier, and recorded events to the event tracker. Failure, load failure, initialization and
 * load events are accepted with no action.
 */
package unnamed;

public final class StateCallbacks extends BinderCallbacks {
    public final StatusReporter statusReporter;
    public final EventTracker eventTracker;
    public final RewardNotifier rewardNotifier;
    public final VisibilityNotifier visibilityNotifier;

    /**
     * Each notifier must be non-null for the callbacks that use it, since none of them is
     * null-checked.
     */
    public StateCallbacks(ConfigClient configClient, StatusReporter statusReporter, EventTracker eventTracker, VisibilityNotifier visibilityNotifier, RewardNotifier rewardNotifier) {
        this.statusReporter = statusReporter;
        this.eventTracker = eventTracker;
        this.visibilityNotifier = visibilityNotifier;
        this.rewardNotifier = rewardNotifier;
    }

    @Override
    public final void onStatusEvent(BinderArg binderArg) {
        // Reports the fixed status code 4 regardless of the binder argument.
        this.statusReporter.reportStatus(4);
    }

    @Override
    public final void onCompleted(BinderArg binderArg) {
        this.rewardNotifier.notifyCompleted();
    }

    @Override
    public final void onFailed(BinderArg binderArg, int code) {
    }

    @Override
    public final void onShown(BinderArg binderArg) {
        this.statusReporter.reportShown();
    }

    @Override
    public final void onLoadFailed(BinderArg binderArg, int code) {
    }

    @Override
    public final void onRewarded(BinderArg binderArg, RewardPayload payload) {
        // Passes the reward payload through unchanged.
        this.rewardNotifier.grantReward(payload);
    }

    @Override
    public final void onInitialized(BinderArg binderArg) {
    }

    @Override
    public final void onLoaded(BinderArg binderArg) {
    }

    @Override
    public final void onOpened(BinderArg binderArg) {
        this.visibilityNotifier.notifyOpened();
    }

    @Override
    public final void onClosed(BinderArg binderArg) {
        this.visibilityNotifier.notifyClosed();
    }

    @Override
    public final void onEventRecorded(BinderArg binderArg) {
        this.eventTracker.recordEvent();
    }
}
