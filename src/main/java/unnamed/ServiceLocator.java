/*
 * Builds one shared instance holding every app-wide service and exposes each through a static
 * getter that reads that instance. The static block creates the instance when the class is first
 * used, so the first getter call builds all services at once. Fields are final and set once in the
 * constructor; telemetry has no getter and is read through INSTANCE.telemetry.
 */
package unnamed;

import android.os.Build;

public final class ServiceLocator {

    /**
     * Set exactly once by the static block below.
     */
    public static final ServiceLocator INSTANCE;
    public final ErrorReporter errorReporter;
    public final Timer timer;
    public final Threads threads;
    public final Display display;
    public final AppConfig appConfig;
    public final NetworkClient network;
    public final Analytics analytics;
    public final FileCache fileCache;
    public final SdkSupport sdkSupport;
    public final ImageLoader imageLoader;
    public final LocalStore localStore;
    public final RequestQueue requestQueue;
    public final SessionManager sessionManager;
    public final TaskScheduler scheduler;
    public final Clock clock;
    public final Encryptor encryptor;
    public final DialogHost dialogHost;
    public final Preferences preferences;
    public final Telemetry telemetry;
    public final Navigator navigator;
    public final Notifier notifier;
    public final Formatter formatter;
    public final Resolver resolver;
    public final FileSystem fileSystem;
    public final MemoryCache memoryCache;
    public final WorkerPool workerPool;
    public final Tracker tracker;
    public final Intents intents;
    public final Permissions permissions;

    static {
        // The JVM runs this block once, even when several threads touch the class first at the
        // same moment. If any service constructor throws, class initialization fails with
        // ExceptionInInitializerError, and later uses of the class throw NoClassDefFoundError.
        ServiceLocator serviceLocator = new ServiceLocator();
        INSTANCE = serviceLocator;
    }

    /**
     * The constructor is public, but every static getter reads INSTANCE, so an extra instance
     * built elsewhere is never seen through the getters. No service here is passed to another, so
     * each construction stands alone in this code.
     */
    public ServiceLocator() {
        AppConfig appConfig = new AppConfig();
        this.appConfig = appConfig;

        Analytics analytics = new Analytics();
        this.analytics = analytics;

        NetworkClient networkClient = new NetworkClient();
        this.network = networkClient;

        FileCache fileCache = new FileCache();
        this.fileCache = fileCache;

        // The implementation is chosen from the running device's API level, so it can differ
        // between devices.
        SdkSupport sdkSupport = SdkSupport.forSdk(Build.VERSION.SDK_INT);
        this.sdkSupport = sdkSupport;

        ImageLoader imageLoader = new ImageLoader();
        this.imageLoader = imageLoader;

        RequestQueue requestQueue = new RequestQueue();
        this.requestQueue = requestQueue;

        Clock clock = new Clock();
        this.clock = clock;

        SessionManager sessionManager = new SessionManager();
        this.sessionManager = sessionManager;

        // Comes from a factory method rather than a constructor.
        TaskScheduler scheduler = Schedulers.create();
        this.scheduler = scheduler;

        LocalStore localStore = new LocalStore();
        this.localStore = localStore;

        Encryptor encryptor = new Encryptor();
        this.encryptor = encryptor;

        DialogHost dialogHost = new DialogHost();
        this.dialogHost = dialogHost;

        Preferences preferences = new Preferences();
        this.preferences = preferences;

        Telemetry telemetry = new Telemetry();
        this.telemetry = telemetry;

        Navigator navigator = new Navigator();
        this.navigator = navigator;

        Notifier notifier = new Notifier();
        this.notifier = notifier;

        Formatter formatter = new Formatter();
        this.formatter = formatter;

        Resolver resolver = new Resolver();
        this.resolver = resolver;

        FileSystem fileSystem = new FileSystem();
        this.fileSystem = fileSystem;

        MemoryCache memoryCache = new MemoryCache();
        this.memoryCache = memoryCache;

        ErrorReporter errorReporter = new ErrorReporter();
        this.errorReporter = errorReporter;

        WorkerPool workerPool = new WorkerPool();
        this.workerPool = workerPool;

        // Stored under the Permissions type, which is what getPermissions returns.
        PermissionsImpl permissionsImpl = new PermissionsImpl();
        this.permissions = permissionsImpl;

        Intents intents = new Intents();
        this.intents = intents;

        Threads threads = new Threads();
        this.threads = threads;

        Timer timer = new Timer();
        this.timer = timer;

        Display display = new Display();
        this.display = display;

        Tracker tracker = new Tracker();
        this.tracker = tracker;
    }

    /**
     * Each getter returns the final field of the shared instance with no further checks.
     */
    public static ErrorReporter getErrorReporter() {
        return INSTANCE.errorReporter;
    }

    public static Timer getTimer() {
        return INSTANCE.timer;
    }

    public static Threads getThreads() {
        return INSTANCE.threads;
    }

    public static NetworkClient getNetwork() {
        return INSTANCE.network;
    }

    public static SessionManager getSessionManager() {
        return INSTANCE.sessionManager;
    }

    public static Preferences getPreferences() {
        return INSTANCE.preferences;
    }

    public static Permissions getPermissions() {
        return INSTANCE.permissions;
    }

    public static TaskScheduler getScheduler() {
        return INSTANCE.scheduler;
    }

    public static Intents getIntents() {
        return INSTANCE.intents;
    }

    public static Tracker getTracker() {
        return INSTANCE.tracker;
    }

    public static WorkerPool getWorkerPool() {
        return INSTANCE.workerPool;
    }

    public static DialogHost getDialogHost() {
        return INSTANCE.dialogHost;
    }

    public static SdkSupport getSdkSupport() {
        return INSTANCE.sdkSupport;
    }

    public static Resolver getResolver() {
        return INSTANCE.resolver;
    }

    public static MemoryCache getMemoryCache() {
        return INSTANCE.memoryCache;
    }

    public static FileCache getFileCache() {
        return INSTANCE.fileCache;
    }

    public static FileSystem getFileSystem() {
        return INSTANCE.fileSystem;
    }

    public static Notifier getNotifier() {
        return INSTANCE.notifier;
    }

    public static AppConfig getAppConfig() {
        return INSTANCE.appConfig;
    }

    public static Display getDisplay() {
        return INSTANCE.display;
    }

    public static ImageLoader getImageLoader() {
        return INSTANCE.imageLoader;
    }

    public static Encryptor getEncryptor() {
        return INSTANCE.encryptor;
    }

    public static Formatter getFormatter() {
        return INSTANCE.formatter;
    }

    public static RequestQueue getRequestQueue() {
        return INSTANCE.requestQueue;
    }

    public static Clock getClock() {
        return INSTANCE.clock;
    }

    public static LocalStore getLocalStore() {
        return INSTANCE.localStore;
    }

    public static Analytics getAnalytics() {
        return INSTANCE.analytics;
    }

    public static Navigator getNavigator() {
        return INSTANCE.navigator;
    }
}
