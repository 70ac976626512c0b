/*
 * Lazily builds the process-wide AppServices singleton under a class lock. When a flag allows it,
 * the singleton's event dispatcher is also subscribed to keys read from a JSON flag. The first
 * call initializes flags with the application context and wires a ComponentBuilder. It then starts
 * the network module and warms the cache before returning. Later calls return the stored instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppServices {
    /**
     * Holds the singleton and is assigned only inside getInstance, while the class lock is held.
     */
    public static AppServices instance = null;

    public static AppServices getInstance(Context context) {
        synchronized (AppServices.class) {
            AppServices current;
            if ((current = instance) == null) {
                // The application context is used so the singleton never keeps a shorter-lived
                // context such as an activity.
                context = context.getApplicationContext();
                Flags.init(context);
                AppModule appModule;
                (appModule = ServiceLocator.getRuntime().getAppModule()).attach(context);
                ComponentBuilder builder;
                (builder = new ComponentBuilder(null)).setContext(context);
                builder.setComponent(ServiceLocator.getComponent());
                builder.setAppModule(appModule);
                builder.setComponentModule(ServiceLocator.getComponentModule());
                // instance is stored before the modules start, so an exception from start or
                // warmUp still leaves the built instance in place.
                instance = builder.build();
                instance.getNetwork().start();
                instance.getCache().warmUp();
                EventDispatcher dispatcher = instance.getDispatcher();
                // With listening disabled, the instance is returned without any subscriptions or
                // change handler.
                if (!(Boolean)FlagRegistry.getInstance().getValue(Flags.listeningEnabled)) {
                    return instance;
                }

                Map listening = (Map) (new HashMap());
                JSONObject json;
                try {
                    // The flag holds a JSON object mapping keys to string arrays, for example
                    // {"a":["x","y"]}, which gives key a with values x and y.
                    json = new JSONObject((String)FlagRegistry.getInstance().getValue(Flags.listeningList));
                } catch (JSONException e) {
                    // A malformed list only logs a warning, and the instance is still returned
                    // without subscriptions.
                    Logger.warn("Failed to parse listening list", e);
                    return instance;
                }

                Iterator iterator = json.keys();

                while(iterator.hasNext()) {
                    String key = (String)iterator.next();
                    Set values = (Set) (new HashSet());
                    JSONArray array = json.optJSONArray(key);
                    // A key whose value is not an array is skipped, so it is never subscribed.
                    if (array != null) {
                        int length = array.length();

                        for(int i = 0; i < length; ++i) {
                            String value = array.optString(i);
                            if (value != null) {
                                values.add(value);
                            }
                        }

                        listening.put(key, values);
                    }
                }

                iterator = listening.keySet().iterator();

                while(iterator.hasNext()) {
                    // Every key that had an array is subscribed, even one whose array was empty.
                    dispatcher.subscribe((String)iterator.next());
                }

                // The handler gets the whole key-to-values map, so it can match changes against
                // each key's values.
                dispatcher.setChangeHandler(new ChangeHandler(dispatcher, listening));
                return instance;
            } else {
                return current;
            }
        }
    }

    public abstract NetworkModule getNetwork();

    public abstract CacheModule getCache();

    public abstract EventDispatcher getDispatcher();
}
