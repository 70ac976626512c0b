/*
 * Runs one named API call with its string arguments as a background task through the given
 * handler, then posts a completion object to the main thread. getFuture picks a separate
 * background executor only when a feature flag is on and the handler is async, and runSync uses
 * the handler's synchronous path instead.
 */
package unnamed;

public final class ApiCallTask extends BackgroundTask
{
    public final ApiEngine engine;
    public final ApiHandler handler;
    public final String name;
    public final String[] args;
    
    public ApiCallTask(final ApiEngine engine, final ApiHandler handler, final String name, final String[] args) {
        this.engine = engine;
        this.handler = handler;
        this.name = name;
        this.args = args;
        // Every task registers itself with the shared service locator as soon as it is built.
        ServiceLocator.getInstance().register(this);
    }
    
    public final String getName() {
        return this.name;
    }
    
    @Override
    public final void execute() {
        try {
            this.handler.invoke(this.name, this.args);
        }
        finally {
            // Posted from finally, so the completion runs even when invoke throws; the exception
            // still leaves execute.
            MainThread.HANDLER.post(new ApiCallCompletion(this));
        }
    }
    
    @Override
    public final PendingResult getFuture() {
        // Only an AsyncApiHandler under the enabled flag gets a fresh callable on the background
        // executor; every other case keeps the inherited future.
        if ((Boolean) FlagRegistry.getInstance().getValue(FlagDefinitions.ASYNC_HANDLER_CALLS) && this.handler instanceof AsyncApiHandler) {
            return Defaults.BACKGROUND_EXECUTOR.submit(new ApiCallCallable(this));
        }
        return super.getFuture();
    }
    
    /**
     * Passes this task as the third argument and returns whatever Boolean the handler gives back.
     */
    public final Boolean runSync() {
        return this.handler.invokeSync(this.name, this.args, this);
    }
}
