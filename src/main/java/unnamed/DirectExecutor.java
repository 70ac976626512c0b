/*
 * Coroutine dispatcher that never runs work on the calling thread; it sends each runnable to the
 * default scheduler, marked with the blocking task context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DirectExecutor extends CoroutineDispatcher {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, TasksKt.BlockingContext, false);
    }
}
