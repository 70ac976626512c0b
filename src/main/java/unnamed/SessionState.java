/*
 * Captures fourteen sets and a SessionStore from a ListenerRegistry once, at construction. Each is
 * exposed through a getter that returns the stored reference. The only state that changes later is
 * a lazily created SessionDialog. The constructor alone defines which registry accessor feeds each
 * field.
 */
package unnamed;

import java.util.Set;

public final class SessionState {
    public final Set activeIds;
    public final Set allowedIds;
    public final Set blockedIds;
    public final Set cachedTokens;
    public final Set expiredIds;
    public final Set grantedIds;
    public final Set localKeys;
    public final Set pendingKeys;
    public final Set recentIds;
    public final Set remoteKeys;
    public final Set revokedIds;
    public final Set sessionIds;
    public final SessionStore sessionStore;
    public final Set sharedIds;
    public final Set tokens;
    /**
     * Null until the first getDialog call.
     */
    public SessionDialog dialog;

    /**
     * Reads each set and the store from the registry once; the getters later return these same
     * references without calling the registry again.
     */
    public SessionState(ListenerRegistry registry, RegistryAccess options) {
        this.sessionIds = ListenerRegistry.getYListeners(registry);
        this.tokens = ListenerRegistry.getMuListeners(registry);
        this.remoteKeys = ListenerRegistry.getAmListeners(registry);
        this.localKeys = ListenerRegistry.getJnListeners(registry);
        this.grantedIds = ListenerRegistry.getDlListeners(registry);
        this.recentIds = ListenerRegistry.getUmListeners(registry);
        this.blockedIds = ListenerRegistry.getBlockingListeners(registry);
        this.cachedTokens = ListenerRegistry.getGlListeners(registry);
        this.activeIds = ListenerRegistry.getTlListeners(registry);
        this.expiredIds = ListenerRegistry.getJnExtraListeners(registry);
        this.sharedIds = ListenerRegistry.getSharedListeners(registry);
        this.allowedIds = ListenerRegistry.getVnListeners(registry);
        this.sessionStore = ListenerRegistry.getSessionStoreOf(registry);
        this.revokedIds = ListenerRegistry.getClListeners(registry);
        this.pendingKeys = ListenerRegistry.getJoListeners(registry);
    }

    public final Set getActiveIds() {
        return this.activeIds;
    }

    public final Set getTokens() {
        return this.tokens;
    }

    public final Set getCachedTokens() {
        return this.cachedTokens;
    }

    public final Set getSharedIds() {
        return this.sharedIds;
    }

    /**
     * Creates the dialog from the given set on the first call and returns that same instance
     * afterwards, ignoring the argument of any later call. Example: getDialog(a) followed by
     * getDialog(b) returns the dialog built from a both times.
     */
    public final SessionDialog getDialog(Set set) {
        if (this.dialog == null) {
            this.dialog = new SessionDialog(set);
        }
        return this.dialog;
    }

    public final SessionStore getSessionStore() {
        return this.sessionStore;
    }

    public final Set getRecentIds() {
        return this.recentIds;
    }

    public final Set getRevokedIds() {
        return this.revokedIds;
    }

    public final Set getAllowedIds() {
        return this.allowedIds;
    }

    public final Set getPendingKeys() {
        return this.pendingKeys;
    }

    public final Set getBlockedIds() {
        return this.blockedIds;
    }

    public final Set getSessionIds() {
        return this.sessionIds;
    }

    public final Set getRemoteKeys() {
        return this.remoteKeys;
    }

    public final Set getLocalKeys() {
        return this.localKeys;
    }

    public final Set getGrantedIds() {
        return this.grantedIds;
    }

    public final Set getExpiredIds() {
        return this.expiredIds;
    }

}
