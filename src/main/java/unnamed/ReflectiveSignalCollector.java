/*
 * Gets signal tokens by calling methods, looked up by name through reflection, on a target object,
 * then encodes the returned bytes as a Base64 message. The query, view and click token methods
 * differ only in the params map they build and the mode value under "f" ("q", "v" or "c"). All
 * three go through generateSignal and then encodeSignal. Every method that calls the target
 * synchronizes on this instance, so those calls never overlap. Init, version, touch and close
 * failures are wrapped in zzfky with their own codes, while a signal failure is logged and yields
 * null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzfky;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ReflectiveSignalCollector implements SignalCollector {
    /**
     * Its methods are looked up by name on each call, so a missing method shows up only when the
     * call that needs it runs.
     */
    public final Object target;
    public final FileCache listener;
    public final SignalParamsFactory paramsFactory;
    public final SignalLogger logger;

    public ReflectiveSignalCollector(Object target, FileCache listener, SignalParamsFactory paramsFactory, SignalLogger logger) {
        this.target = target;
        this.listener = listener;
        this.paramsFactory = paramsFactory;
        this.logger = logger;
    }

    /**
     * A null input gives a null token, so a failed generateSignal yields null. Otherwise the bytes
     * become the payload of a format-5 SignalMessage, and its serialized form is Base64-encoded.
     */
    public static String encodeSignal(byte[] signal) {
        if (signal == null) {
            return null;
        } else {
            SignalMessageBuilder builder = SignalMessage.newBuilder();
            builder.setFormat(5);
            builder.setPayload(ByteChunk.copyOf(signal, 0, signal.length));
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            return Base64.encodeToString(((SignalMessage)builder.build()).toByteArray(), 11);
        }
    }

    public final int getVersion() throws zzfky {
        synchronized (this) {
            int version;
            try {
                // getDeclaredMethod finds only methods declared on the target's own class, not
                // inherited ones.
                Method method = this.target.getClass().getDeclaredMethod("lcs");
                version = (Integer) method.invoke(this.target);
            } catch (Exception e) {
                // Any reflection failure, including an exception thrown inside the method, becomes
                // code 2006.
                throw new zzfky(2006, e);
            }

            return version;
        }
    }

    @Override
    public final String getSignalToken(Context context, String tag) {
        synchronized (this) {
            // The factory's map is filled with mode "q", the context and a null aid before it is
            // passed on.
            Map params = this.paramsFactory.queryParams();
            params.put("f", "q");
            params.put("ctx", context);
            params.put("aid", null);
            return encodeSignal(this.generateSignal(null, params));
        }
    }

    @Override
    public final void recordTouch(String tag, MotionEvent event) throws zzfky {
        synchronized (this) {
            try {
                // Latency is logged under 3003 only when the call succeeds, as the elapsed
                // milliseconds.
                long startTime = System.currentTimeMillis();
                Class targetClass = this.target.getClass();
                Class<?>[] parameterTypes = new Class[]{Map.class};
                Method method = targetClass.getDeclaredMethod("he", parameterTypes);
                Object[] arguments = new Object[]{new HashMap()};
                Map params = (Map) arguments[0];
                // A new Throwable carries the current call stack into the map.
                params.put("t", new Throwable());
                params.put("aid", null);
                params.put("evt", event);
                method.invoke(this.target, arguments);
                this.logger.logLatency(3003, System.currentTimeMillis() - startTime);
            } catch (Exception e) {
                // Any failure here becomes code 2005.
                throw new zzfky(2005, e);
            }
        }
    }

    public final boolean isInitialized() throws zzfky {
        synchronized (this) {
            boolean initialized;
            try {
                Method method = this.target.getClass().getDeclaredMethod("init");
                initialized = (Boolean) method.invoke(this.target);
            } catch (Exception e) {
                // Any failure here becomes code 2001.
                throw new zzfky(2001, e);
            }

            return initialized;
        }
    }

    /**
     * Returns the target's byte array, or null on any failure. Unlike the other reflective calls,
     * the failure is logged with code 2007 and the elapsed time rather than thrown.
     */
    public final byte[] generateSignal(Map extraParams, Map params) {
        synchronized (this) {
            byte[] signal;
            long startTime = System.currentTimeMillis();
            try {
                Class targetClass = this.target.getClass();
                Class<?>[] parameterTypes = new Class[]{Map.class, Map.class};
                Method method = targetClass.getDeclaredMethod("xss", parameterTypes);
                // The first map is never passed on; null goes in its place.
                signal = (byte[]) method.invoke(this.target, null, params);
            } catch (Exception e) {
                this.logger.logError(2007, System.currentTimeMillis() - startTime, e);
                return null;
            }

            return signal;
        }
    }

    @Override
    public final String getViewToken(Context context, String tag, View view, Activity activity) {
        synchronized (this) {
            // View tokens use mode "v" and add the view and the activity.
            Map params = this.paramsFactory.viewParams();
            params.put("f", "v");
            params.put("ctx", context);
            params.put("aid", null);
            params.put("view", view);
            params.put("act", activity);
            return encodeSignal(this.generateSignal(null, params));
        }
    }

    public final void close() throws zzfky {
        synchronized (this) {
            try {
                long startTime = System.currentTimeMillis();
                Method method = this.target.getClass().getDeclaredMethod("close");
                method.invoke(this.target);
                // Close latency is logged under 3001 only on success; failures throw code 2003.
                this.logger.logLatency(3001, System.currentTimeMillis() - startTime);
            } catch (Exception e) {
                throw new zzfky(2003, e);
            }

        }
    }

    @Override
    public final String getClickSignal(Context context, String tag, String clickString, View view, Activity activity) {
        synchronized (this) {
            // Click tokens use mode "c" and add the click string, the view and the activity.
            Map params = this.paramsFactory.clickParams();
            params.put("f", "c");
            params.put("ctx", context);
            params.put("cs", clickString);
            params.put("aid", null);
            params.put("view", view);
            params.put("act", activity);
            return encodeSignal(this.generateSignal(null, params));
        }
    }

    public final FileCache getListener() {
        return this.listener;
    }
}
