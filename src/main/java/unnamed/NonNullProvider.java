/*
 * Supplies the module's WorkerTask and fails through Preconditions.checkNotNull when it is null.
 * getChecked and get do the same work; get just returns the task as Object.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NonNullProvider implements Factory
{
    public final WorkerTaskModule delegate;
    
    public NonNullProvider(final WorkerTaskModule delegate) {
        this.delegate = delegate;
    }
    
    public final WorkerTask getChecked() {
        final WorkerTask task = this.delegate.provideTask();
        Preconditions.checkNotNull(task);
        return task;
    }
    
    @Override
    public final Object get() {
        final WorkerTask task = this.delegate.provideTask();
        Preconditions.checkNotNull(task);
        return task;
    }
}
