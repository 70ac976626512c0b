/*
 * Cancels WorkManager work chosen by id, by unique name or by tag, and records success or failure
 * in an operation object. Each factory's doCancel opens a database transaction, cancels every
 * matching id, commits, and then reschedules; the tag variant reschedules only when allowed.
 * Cancelling one id marks it and its dependents cancelled, stops it in the processor and removes
 * it from every scheduler. run wraps doCancel and sets the outcome.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.UUID;

public abstract class CancelWorkRunnable implements Runnable
{
    /**
     * Holds the outcome that run sets; callers read it through getOperation.
     */
    public final MutableOperation operation;
    
    public CancelWorkRunnable() {
        this.operation = new MutableOperation();
    }
    
    public static CancelWorkRunnable forId(final UUID uuid, final WorkManagerContext workManager) {
        return new CancelWorkRunnable() {
            @Override
            public void doCancel() {
                final TransactionalDatabase database = workManager.getDatabase();
                // The transaction makes the state changes for the work and its dependents commit
                // together; endTransaction in finally rolls back if setTransactionSuccessful was
                // never reached.
                database.beginTransaction();
                try {
                    this.cancelWorkById(workManager, uuid.toString());
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                // Rescheduling runs only after the transaction has ended, and only if doCancel got
                // this far without throwing.
                this.rescheduleEligible(workManager);
            }
        };
    }
    
    public static CancelWorkRunnable forName(final String s, final WorkManagerContext workManager) {
        return new CancelWorkRunnable() {
            @Override
            public void doCancel() {
                final WorkDatabase database = workManager.getDatabase();
                database.beginTransaction();
                try {
                    // Only unfinished work with this name is looked up; an empty result cancels
                    // nothing but still commits and reschedules.
                    final Iterator<String> iterator = database.workSpecDao().getUnfinishedWorkIdsWithName(s).iterator();
                    while (iterator.hasNext()) {
                        this.cancelWorkById(workManager, iterator.next());
                    }
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                this.rescheduleEligible(workManager);
            }
        };
    }
    
    public static CancelWorkRunnable forTag(final String s, final WorkManagerContext workManager, final boolean allowReschedule) {
        return new CancelWorkRunnable() {
            @Override
            public void doCancel() {
                final WorkDatabase database = workManager.getDatabase();
                database.beginTransaction();
                try {
                    final Iterator<String> iterator = database.workSpecDao().getUnfinishedWorkIdsWithTag(s).iterator();
                    while (iterator.hasNext()) {
                        this.cancelWorkById(workManager, iterator.next());
                    }
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                // Unlike the id and name variants, this one skips rescheduling when
                // allowReschedule is false.
                if (allowReschedule) {
                    this.rescheduleEligible(workManager);
                }
            }
        };
    }
    
    public OperationResult getOperation() {
        return this.operation;
    }
    
    public void cancelWorkById(final WorkManagerContext workManager, final String s) {
        // Database states change first, then the running work is stopped, then every registered
        // scheduler drops the id.
        this.cancelWorkRecursively(workManager.getDatabase(), s);
        workManager.getProcessor().stopAndCancelWork(s);
        final Iterator<WorkScheduler> iterator = workManager.getSchedulers().iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel(s);
        }
    }
    
    // Cancels the given work and, breadth-first, every work that depends on it.
    public final void cancelWorkRecursively(final WorkDatabase database, final String s) {
        final WorkSpecQueries workSpecQueries = database.workSpecDao();
        final DependencyQueries dependencyQueries = database.dependencyDao();
        // Queue of ids still to visit, seeded with the starting id.
        final LinkedList list = new LinkedList();
        list.add(s);
        while (!list.isEmpty()) {
            final String id = (String) list.remove();
            final WorkState state = workSpecQueries.getState(id);
            // Succeeded or failed work keeps its final state; any other state, including one
            // already cancelled, is set to CANCELLED.
            if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                workSpecQueries.setState(WorkState.CANCELLED, id);
            }
            // Dependents are queued even when this work had already finished, so the walk reaches
            // the whole chain. Example: A with dependents B and C, and B with dependent D, visits
            // A, B, C, D.
            list.addAll(dependencyQueries.getDependentWorkIds(id));
        }
    }
    
    /**
     * Each factory method supplies its own version with the actual cancellation steps.
     */
    public abstract void doCancel();
    
    public void rescheduleEligible(final WorkManagerContext workManager) {
        WorkSchedulers.reschedule(workManager.getConfiguration(), workManager.getDatabase(), workManager.getSchedulers());
    }
    
    @Override
    public void run() {
        // Any Throwable from doCancel, errors included, becomes a Failure state and does not
        // escape run; otherwise the state becomes SUCCESS.
        try {
            this.doCancel();
            this.operation.setState(OperationResult.SUCCESS);
        }
        catch (final Throwable t) {
            this.operation.setState(new OperationResult.State.Failure(t));
        }
    }
}
