/*
 * Owns a JavaScript engine that is created asynchronously, and queues work onto it.
 * initializeEngine builds the engine on a shared background executor from the context, request
 * data, config and a flag-supplied source, transforms it with EngineSetupFunction, and stores the
 * resulting future. Most other methods attach a callback or transform to that future, which runs
 * on the configured executor. Every access to engineFuture happens inside synchronized(this).
 * Calls made before initializeEngine or after destroy are dropped, except sendRequest, which
 * returns a future of null.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class NativeJavascriptExecutor {
   public final EngineConfig config;
   public final Context context;
   public FutureResult engineFuture;
   public final EngineMonitor engineMonitor;
   public final Executor executor;
   /**
    * Created here rather than taken from the settings; configure passes this one instance into
    * four listener parameters.
    */
   public final EngineEventListener interceptor;
   public final ReportingService reportingService;
   public final AdEventReporter eventReporter;
   public final PingSender pingSender;
   public final RequestInfo requestInfo;
   /**
    * Created here; configure registers it for "/result" messages, and request delegates to it.
    */
   public final ResultMessageHandler resultHandler;
   public final TaskRunner taskRunner;
   public final EventLogger eventLogger;
   public final SignalCollector signalCollector;

   public NativeJavascriptExecutor(NativeJavascriptExecutorSettings settings) {
      this.context = NativeJavascriptExecutorSettings.getContext(settings);
      this.executor = NativeJavascriptExecutorSettings.getExecutor(settings);
      this.signalCollector = NativeJavascriptExecutorSettings.getSignalCollector(settings);
      this.requestInfo = NativeJavascriptExecutorSettings.getRequestInfo(settings);
      this.config = NativeJavascriptExecutorSettings.getConfig(settings);
      this.interceptor = new EngineEventListener();
      this.taskRunner = NativeJavascriptExecutorSettings.getTaskRunner(settings);
      this.resultHandler = new ResultMessageHandler();
      this.eventLogger = NativeJavascriptExecutorSettings.getEventLogger(settings);
      this.pingSender = NativeJavascriptExecutorSettings.getPingSender(settings);
      this.eventReporter = NativeJavascriptExecutorSettings.getEventReporter(settings);
      this.reportingService = NativeJavascriptExecutorSettings.getReportingService(settings);
      this.engineMonitor = NativeJavascriptExecutorSettings.getEngineMonitor(settings);
   }

   public static EngineEventListener getInterceptor(NativeJavascriptExecutor executor) {
      return executor.interceptor;
   }

   public void callOnEngine(String name, MessageHandler handler) {
      synchronized(this) {
         FutureResult future = this.engineFuture;
         if (future != null) {
            // The handler is not called directly. A CallOnEngineCallback holding it is attached to
            // the engine future and runs on this.executor; with no future the call does nothing.
            FutureUtils.addCallback(future, new CallOnEngineCallback(this, name, handler), this.executor);
         }

      }
   }

   public void runOnEngine(EngineTask task, EngineTaskCallback callback) {
      synchronized(this) {
         FutureResult future = this.engineFuture;
         if (future != null) {
            FutureUtils.addCallback(future, new RunOnEngineCallback(this, task, callback), this.executor);
         }

      }
   }

   public WebViewEngine configure(WebViewEngine engine) {
      engine.addMessageHandler("/result", this.resultHandler);
      WebViewEngineClient client = engine.getClient();
      EngineEventListener listener = this.interceptor;
      // The same interceptor fills four listener parameters; the remaining collaborators are
      // passed through, and the other slots get null or false.
      client.initialize(null, listener, listener, listener, listener, false, null, new ActionHandler(this.context, null, null), null, null, this.eventLogger, this.pingSender, this.eventReporter, this.reportingService, null, null, null, null);
      return engine;
   }

   public void destroy() {
      synchronized(this) {
         FutureResult future = this.engineFuture;
         if (future != null) {
            FutureUtils.addCallback(future, new DestroyEngineCallback(this), this.executor);
            // Clearing the field after attaching the destroy callback turns later calls into
            // no-ops until initializeEngine stores a new future.
            this.engineFuture = null;
         }

      }
   }

   public void initializeEngine() {
      synchronized(this) {
         Context context = this.context;
         RequestInfo requestInfo = this.requestInfo;
         Flag flag = AdFlags.nativeJsEngineFlag;
         // The engine source string is read from the flag store on each initialization.
         String engineSource = (String)FlagStore.getInstance().getValue(flag);
         SignalCollector signalCollector = this.signalCollector;
         EngineConfig config = this.config;
         EngineMonitor engineMonitor = this.engineMonitor;
         // Engine creation runs on SharedExecutors.background, while the setup step that follows
         // runs on this.executor.
         FutureResult future = FutureUtils.submit(new JavascriptEngineFactory(context, signalCollector, requestInfo, config, engineMonitor, engineSource), SharedExecutors.background);
         future = FutureUtils.transform(future, new EngineSetupFunction(this), this.executor);
         this.engineFuture = future;
         // A failure of the combined future is logged under this label.
         FutureLogger.logOnFailure(future, "NativeJavascriptExecutor.initializeEngine");
      }
   }

   public void callOnEngineWeakly(WeakReference reference, String name, MessageHandler handler) {
      // The handler is wrapped together with the weak reference and then queued in the same way as
      // callOnEngine.
      callOnEngine(name, new WeakReferenceHandler(this, reference, name, handler, null));
   }

   public FutureResult sendRequest(String name, JSONObject params) {
      FutureResult result;
      synchronized(this) {
         FutureResult future = this.engineFuture;
         if (future != null) {
            // Chains the request onto the engine future. With no engine, the caller gets an
            // already-completed future of null instead of an error.
            return FutureUtils.transformAsync(future, new SendRequestFunction(this, name, params), this.executor);
         }
         result = FutureUtils.immediateFuture(null);
      }
      return result;
   }

   public FutureResult request(String name, JSONObject params, WebViewEngine engine) {
      // Does not use engineFuture; the caller supplies the engine directly.
      return this.resultHandler.request(engine, name, params);
   }

   public void sendMessage(String name, Map message) {
      synchronized(this) {
         FutureResult future = this.engineFuture;
         if (future != null) {
            // The name argument is not used; the message always goes under the fixed name
            // "sendMessageToNativeJs".
            FutureUtils.addCallback(future, new SendMessageCallback(this, "sendMessageToNativeJs", message), this.executor);
         }

      }
   }

   public void removeFromEngine(String name, MessageHandler handler) {
      synchronized(this) {
         FutureResult future = this.engineFuture;
         if (future != null) {
            FutureUtils.addCallback(future, new RemoveFromEngineCallback(this, name, handler), this.executor);
         }

      }
   }
}
