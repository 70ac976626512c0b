/*
 * Mutable builder that groups ad listeners by event kind, each paired with the executor meant to
 * run it, and produces a SessionState from them. Every add method wraps the listener and its
 * executor in a ListenerEntry, adds it to that kind's set and returns the registry, so calls can
 * be chained. The static getters expose the same sets and the optional scheduler to code that
 * reads a registry, and build hands the registry itself to SessionState. The sets are public and
 * final, so the reference to each set never changes, but its contents can.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerRegistry {
    /**
     * blockingListeners and extraListeners have no add method here; they start empty and can be
     * filled only through direct field access or their static getters.
     */
    public final Set blockingListeners = new HashSet();
    public final Set clickListeners = new HashSet();
    public final Set eventListeners = new HashSet();
    public final Set impressionListeners = new HashSet();
    public final Set loadedListeners = new HashSet();
    public final Set failedListeners = new HashSet();
    public final Set appEventListeners = new HashSet();
    public final Set metadataListeners = new HashSet();
    public final Set videoListeners = new HashSet();
    public final Set extraListeners = new HashSet();
    public final Set paidEventListeners = new HashSet();
    public final Set rewardListeners = new HashSet();
    public final Set swipeListeners = new HashSet();
    public final Set positionListeners = new HashSet();
    /**
     * Stays null unless setScheduler is called, and getScheduler returns it as is.
     */
    public ListenerScheduler scheduler;

    public ListenerRegistry() {
    }

    /**
     * HashSet drops an entry equal to one already present, so duplicates collapse only if
     * ListenerEntry defines equality; otherwise each call adds another entry. HashSet also keeps
     * no insertion order, so listeners added in sequence are not guaranteed to be iterated in that
     * sequence.
     */
    public final ListenerRegistry addFailedListener(AdFailedListener listener, Executor executor) {
        this.failedListeners.add(new ListenerEntry(listener, executor));
        return this;
    }

    public final ListenerRegistry addPositionListener(PositionListener listener, Executor executor) {
        this.positionListeners.add(new ListenerEntry(listener, executor));
        return this;
    }

    public final ListenerRegistry addLoadedListener(AdLoadedListener listener, Executor executor) {
        this.loadedListeners.add(new ListenerEntry(listener, executor));
        return this;
    }

    public final ListenerRegistry addVideoListener(VideoEventListener listener, Executor executor) {
        this.videoListeners.add(new ListenerEntry(listener, executor));
        return this;
    }

    public final ListenerRegistry addAppEventListener(AppEventListener listener, Executor executor) {
        this.appEventListeners.add(new ListenerEntry(listener, executor));
        return this;
    }

    public final ListenerRegistry addClickListener(AdClickListener listener, Executor executor) {
        this.clickListeners.add(new ListenerEntry(listener, executor));
        return this;
    }

    public final ListenerRegistry addImpressionListener(ImpressionListener listener, Executor executor) {
        this.impressionListeners.add(new ListenerEntry(listener, executor));
        return this;
    }

    public final ListenerRegistry addPaidEventListener(PaidEventListener listener, Executor executor) {
        this.paidEventListeners.add(new ListenerEntry(listener, executor));
        return this;
    }

    public final ListenerRegistry addRewardListener(RewardListener listener, Executor executor) {
        this.rewardListeners.add(new ListenerEntry(listener, executor));
        return this;
    }

    public final ListenerRegistry addMetadataListener(MetadataListener listener, Executor executor) {
        this.metadataListeners.add(new ListenerEntry(listener, executor));
        return this;
    }

    public final ListenerRegistry addSwipeListener(SwipeListener listener, Executor executor) {
        this.swipeListeners.add(new ListenerEntry(listener, executor));
        return this;
    }

    public final ListenerRegistry addEventListener(AdEventListener listener, Executor executor) {
        this.eventListeners.add(new ListenerEntry(listener, executor));
        return this;
    }

    /**
     * build may be called more than once; each call returns a new SessionState made from this same
     * registry.
     */
    public final SessionState build() {
        return new SessionState(this, null);
    }

    /**
     * Replaces any scheduler set earlier; passing null clears it.
     */
    public final ListenerRegistry setScheduler(ListenerScheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    /**
     * Each static getter returns the live set rather than a copy, so changes made through it alter
     * the registry.
     */
    public static Set getBlockingListeners(ListenerRegistry registry) {
        return registry.blockingListeners;
    }

    public static ListenerScheduler getScheduler(ListenerRegistry registry) {
        return registry.scheduler;
    }

    public static Set getClickListeners(ListenerRegistry registry) {
        return registry.clickListeners;
    }

    public static Set getEventListeners(ListenerRegistry registry) {
        return registry.eventListeners;
    }

    public static Set getImpressionListeners(ListenerRegistry registry) {
        return registry.impressionListeners;
    }

    public static Set getLoadedListeners(ListenerRegistry registry) {
        return registry.loadedListeners;
    }

    public static Set getFailedListeners(ListenerRegistry registry) {
        return registry.failedListeners;
    }

    public static Set getAppEventListeners(ListenerRegistry registry) {
        return registry.appEventListeners;
    }

    public static Set getMetadataListeners(ListenerRegistry registry) {
        return registry.metadataListeners;
    }

    public static Set getVideoListeners(ListenerRegistry registry) {
        return registry.videoListeners;
    }

    public static Set getExtraListeners(ListenerRegistry registry) {
        return registry.extraListeners;
    }

    public static Set getPaidEventListeners(ListenerRegistry registry) {
        return registry.paidEventListeners;
    }

    public static Set getRewardListeners(ListenerRegistry registry) {
        return registry.rewardListeners;
    }

    public static Set getSwipeListeners(ListenerRegistry registry) {
        return registry.swipeListeners;
    }

    public static Set getPositionListeners(ListenerRegistry registry) {
        return registry.positionListeners;
    }
}
