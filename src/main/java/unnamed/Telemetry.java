/*
 * Holds a replaceable volatile sink; reset and event have empty bodies and do nothing.
 */
package unnamed;

public abstract class Telemetry {

    public static volatile TelemetrySink sink = new DefaultTelemetrySink();

    public static void reset() {
    }

    public static void event(int type, int value) {
    }

}
