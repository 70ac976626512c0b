/*
 * Tracked constraint built on the shared registry's tracker that reports true when the tracked
 * Boolean value is false.
 */
package unnamed;

import android.content.Context;

public class InvertingFilter extends TrackedConstraint {

    public InvertingFilter(Context context, BackgroundExecutor options) {
        super(TrackerRegistry.getInstance(context, options).getTracker());
    }

    public boolean invert(Boolean firstPredicateResult) {
        return !firstPredicateResult;
    }

    @Override
    public boolean shouldSkip(WorkItem topic) {
        return topic.constraints.isRequired();
    }

    @Override
    public boolean test(Object value) {
        // A null value fails unboxing in invert, and a non-Boolean value fails the cast.
        return invert((Boolean) value);
    }
}
