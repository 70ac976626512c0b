package unnamed;

import java.util.Map;

/**
 * Pairs an observer with the keys it watches, by preferences name.
 */
public final class ChangeHandler {
    public PreferenceObserver observer;
    public Map values;
}
