package unnamed;

public final class DirectExecutor extends TaskDispatcher {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(ExecutionContext coroutineContext, Runnable runnable) {
        // The context is ignored; every runnable goes to the default scheduler as blocking work.
        WorkerScheduler.DEFAULT.dispatchWithContext(runnable, TaskContexts.BLOCKING, false);
    }
}
