/*
 * Constraint rule fed by the network state tracker that holds back work needing a connected
 * network while the network is unusable.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class ConnectivityRule extends BaseConstraintRule {

    public ConnectivityRule(Context ctx, WorkTaskExecutor tracker) {
        super(ConstraintTrackers.getInstance(ctx, tracker).getNetworkStateTracker());
    }

    @Override
    public boolean isConstrained(Object value) {
        return this.isEligible((NetworkState) value);
    }

    /**
     * A true result means constrained; for example, a connected but unvalidated network is
     * constrained on API 26 and above but allowed below it.
     */
    public boolean isEligible(NetworkState capabilities) {
        // From API 26 on, the network must also be validated.
        if (Build.VERSION.SDK_INT >= 26) {
            return !capabilities.isConnected() || !capabilities.isValidated();
        } else {
            return !capabilities.isConnected();
        }
    }

    @Override
    public boolean hasConstraint(WorkDefinition workSpec) {
        // Only the CONNECTED network type is governed by this rule; other types return false.
        return workSpec.constraints.getRequiredNetworkType() == NetworkRequirement.CONNECTED;
    }
}
