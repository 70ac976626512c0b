package unnamed;

import java.util.Map;

// Summary: Represents a configuration snapshot with status, enabled flag, params map, and config.
public interface ConfigSnapshot extends ConfigBase {

    boolean isEnabled();

    /**
     * A raw Map, so key and value types are not fixed by this interface.
     */
    Map getParams();

    ConfigData getConfig();

    ConfigStatus getStatus();
    
    boolean isReady();
}
