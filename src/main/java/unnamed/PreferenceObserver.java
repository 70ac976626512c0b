/*
 * Watches SharedPreferences files by name and forwards changes to watched keys to a
 * ChangeNotifier. register attaches one PrefsChangeListener per namespace. onPreferenceChanged
 * checks each change against a map from namespace to key set before it calls notifyChanged.
 * Registration and adding callbacks both lock on the observer.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PreferenceObserver {
  public final Context context;
  
  public final ChangeNotifier logger;
  
  /**
   * Maps each namespace to its listener. This stops duplicate registration and keeps a strong
   * reference, which matters because SharedPreferences holds change listeners only weakly.
   */
  public final Map listeners = new HashMap<String, PrefsChangeListener>();
  
  public final List callbacks = new ArrayList();
  
  public PreferenceObserver(Context context, ChangeNotifier logger) {
    this.context = context;
    this.logger = logger;
  }
  
  /**
   * Returns the live list without locking, so the caller sees the same list that addCallback
   * changes.
   */
  public static List getCallbacks(PreferenceObserver observer) {
    return observer.callbacks;
  }
  
  public final void onPreferenceChanged(Map watched, SharedPreferences preferences, String namespace, String key) {
    // Both the namespace and the key must be watched: namespace "a" watching {"x"} ignores a
    // change to "y".
    if (!watched.containsKey(namespace))
      return; 
    if (!((Set)watched.get(namespace)).contains(key))
      return; 
    this.logger.notifyChanged();
  }
  
  public final void addCallback(ChangeHandler callback) {
    synchronized (this) {
      this.callbacks.add(callback);
      return;
    } 
  }
  
  public final void register(String namespace) {
    synchronized (this) {
      if (!this.listeners.containsKey(namespace)) {
        SharedPreferences preferences;
        // "__default__" selects the app's default preferences file, not a file with that name.
        if ("__default__".equals(namespace)) {
          preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        } else {
          preferences = this.context.getSharedPreferences(namespace, Context.MODE_PRIVATE);
        } 
        PrefsChangeListener listener = new PrefsChangeListener(this, namespace);
        // The listener is stored before it is attached, so a repeat call for the same namespace
        // finds it and does nothing.
        this.listeners.put(namespace, listener);
        preferences.registerOnSharedPreferenceChangeListener(listener);
      } 
      return;
    } 
  }
}
