/*
 * Gates every log call behind an enabled switch before forwarding it to a LogSink. getInstance
 * creates one shared instance lazily. Logging starts disabled, so nothing reaches the sink until
 * setEnabled(true) is called. The format variants call String.format only when enabled, with
 * Locale.ENGLISH, so output does not depend on the device locale.
 */
package unnamed;

import java.util.Locale;

public class Logger2 {

    public static  volatile Logger2 INSTANCE = null;

    public boolean enabled = false;
    public final LogSink logger;

    public Logger2(){
        this(null);
    }

    public Logger2(LogSink log){
        // A null sink is replaced with LogSink.getDefault(), so both constructors fill logger.
        if(log == null){
            log = LogSink.getDefault();
        }
        this.logger = log;
    }

    public static Logger2 getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if(Logger2.INSTANCE == null){
            synchronized (Logger2.class){
                if(Logger2.INSTANCE == null){
                    Logger2.INSTANCE = new Logger2();
                }
            }
        }
        return Logger2.INSTANCE;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled(){
        return this.enabled;
    }

    public void logInfo(String msg){
        if(this.enabled){
            this.logger.info(msg);
        }
    }

    public void logInfoFormat(String fmt, Object... args){
        if(this.enabled){
            this.logger.info(String.format(Locale.ENGLISH, fmt, args));
        }
    }

    public void logVerbose(String msg){
        if(this.enabled){
            this.logger.verbose(msg);
        }
    }

    public void logVerboseFormat(String fmt, Object... args){
        if(this.enabled){
            this.logger.verbose(String.format(Locale.ENGLISH, fmt, args));
        }
    }

    public void logErrorFormat(String fmt, Object... args){
        if(this.enabled){
            this.logger.debug(String.format(Locale.ENGLISH, fmt, args));
        }
    }

    public void logDebug(String msg){
        if(this.enabled){
            this.logger.debug(msg);
        }
    }

    public void logWarningFormat(String fmt, Object... args){
        if(this.enabled){
            this.logger.warning(String.format(Locale.ENGLISH, fmt, args));
        }
    }

    public void logWarning(String msg){
        if(this.enabled){
            this.logger.warning(msg);
        }
    }
}
