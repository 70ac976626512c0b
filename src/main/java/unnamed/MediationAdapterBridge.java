/*
 * Relays ad-mediation events to whichever listener, delegate or adapter is currently set, and
 * starts a load by running a RenderTask on an executor. Every callback and setter locks on this
 * object, so a setter cannot swap a target while an event is being passed to it. An event that
 * arrives while its target is null is dropped. Failed-load and shown events go to the AdListener,
 * init failures and load requests use the adapter, and the rest go to the delegate.
 */
package unnamed;

import java.util.concurrent.Executor;

// Summary: Bridges AdapterBridgeBase with callbacks MediationListener and AdListener safely using synchronized access.
public final class MediationAdapterBridge extends AdapterBridgeBase implements MediationListener {
    /**
     * Receives only the failed-load and shown events; it is replaced through setListener.
     */
    public AdListener listener;
    public Delegate delegate;
    public MediationAdapter adapter;

    @Override
    public final void onAdOpened(BinderArg binder) {
        synchronized (this) {
            Delegate d = this.delegate;
            if (d != null) {
                d.onAdOpened(binder);
            }
        }
    }

    @Override
    public final void onAdLoaded(BinderArg binder) {
        synchronized (this) {
            Delegate d = this.delegate;
            if (d != null) {
                // The delegate must be a StateCallbacks at run time or this cast throws
                // ClassCastException; every delegate event except onAdOpened makes the same cast.
                StateCallbacks adCallback = (StateCallbacks) d;
                adCallback.loadCallback.onLoaded();
            }
        }
    }

    @Override
    public final void onAdapterInitFailed(BinderArg binder, int errorCode) {
        synchronized (this) {
            // Only logs the name of the adapter's task; nothing is forwarded to the listener or
            // the delegate.
            MediationAdapter adapter = this.adapter;
            if (adapter != null) {
                String name = String.valueOf(((MediationAdapterImpl) adapter).task.name);
                Logger.error("Fail to initialize adapter " + name);
            }
        }
    }

    @Override
    public final void onAdClosed(BinderArg binder) {
        synchronized (this) {
            Delegate d = this.delegate;
            if (d != null) {
                StateCallbacks adCallback = (StateCallbacks) d;
                adCallback.closedCallback.onClosed();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(BinderArg binder, int errorCode) {
        synchronized (this) {
            AdListener l = this.listener;
            if (l != null) {
                l.onAdFailedToLoad(errorCode);
            }
        }
    }

    @Override
    public final void onAdReward(BinderArg binder, RewardItem reward) {
        synchronized (this) {
            Delegate d = this.delegate;
            if (d != null) {
                StateCallbacks adCallback = (StateCallbacks) d;
                // Rewards go to loadCallback, the same object that receives onLoaded.
                RewardCallback callback = adCallback.loadCallback;
                callback.onReward(reward);
            }
        }
    }

    @Override
    public final void loadAd(BinderArg binder) {
        synchronized (this) {
            MediationAdapter a = this.adapter;
            if (a != null) {
                // Builds a RenderTask from the adapter's settings, callback and task, and hands it
                // to the executor obtained from the adapter's executorSource.
                Executor executor = ConfigClient.getExecutor(((MediationAdapterImpl) a).executorSource);
                AdapterSettings settings = ((MediationAdapterImpl) a).settings;
                Callback callback = ((MediationAdapterImpl) a).callback;
                InitTask task = ((MediationAdapterImpl) a).task;
                RenderTask renderTask = new RenderTask((MediationAdapterImpl) a, settings, callback, task);
                executor.execute(renderTask);
            }
        }
    }

    @Override
    public final void onAdShown(BinderArg binder) {
        synchronized (this) {
            AdListener l = this.listener;
            if (l != null) {
                l.onAdShown();
            }
        }
    }

    @Override
    public final void onVideoStarted(BinderArg binder) {
        synchronized (this) {
            Delegate d = this.delegate;
            if (d != null) {
                StateCallbacks adCallback = (StateCallbacks) d;
                DisplayCallback callback = adCallback.displayCallback;
                callback.onVideoStarted();
            }
        }
    }

    @Override
    public final void onAdDisplayed(BinderArg binder) {
        synchronized (this) {
            Delegate d = this.delegate;
            if (d != null) {
                StateCallbacks adCallback = (StateCallbacks) d;
                DisplayCallback callback = adCallback.displayCallback;
                callback.onDisplayed();
            }
        }
    }

    @Override
    public final void onAdLeftApplication(BinderArg binder) {
        synchronized (this) {
            Delegate d = this.delegate;
            if (d != null) {
                StateCallbacks adCallback = (StateCallbacks) d;
                LeftAppCallback callback = adCallback.leftAppCallback;
                callback.onLeftApplication();
            }
        }
    }

    @Override
    public final void setListener(AdListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
    }

    /**
     * Setting null stops delegate events from being delivered until another delegate is set.
     */
    public final void setDelegate(Delegate delegate) {
        synchronized (this) {
            this.delegate = delegate;
        }
    }

    public final void setAdapter(MediationAdapter adapter) {
        synchronized (this) {
            this.adapter = adapter;
        }
    }
}
