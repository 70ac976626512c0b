/*
 * Holds the timeout sources, the factory and the last HttpURLConnection for one connection.
 * connect replaces all three settings and then opens a connection. openConnection runs the
 * pre-connect hook with both timeouts and stores the new connection. close later disconnects that
 * connection through the static disconnect helper.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class ConnectionHolder extends ConnectionBase {
    public ConnectionFactory factory;
    public HttpURLConnection connection;
    public ValueSource readTimeout;
    public ValueSource connectTimeout;

    @Override
    public void close() {
        disconnect(this.connection);
    }

    public HttpURLConnection connect(ConnectionFactory ctFactory, int timeoutConnect, int timeoutRead) throws IOException {
        this.connectTimeout = new ConnectTimeoutSource(timeoutConnect);
        this.readTimeout = new ReadTimeoutSource(timeoutRead);
        this.factory = ctFactory;
        return this.openConnection();
    }

    /**
     * Needs a non-null factory, which connect or the three-argument constructor sets; the
     * no-argument constructor leaves it null. Each timeout source must yield an Integer, because
     * the result of its get() is cast.
     */
    public HttpURLConnection openConnection() throws IOException {
        ConnectionHooks.beforeConnect((Integer) this.connectTimeout.get(), (Integer) this.readTimeout.get());
        HttpURLConnection connection = (HttpURLConnection) this.factory.create();
        this.connection = connection;
        return connection;
    }

    public ConnectionHolder(ValueSource connectTimeout, ValueSource readTimeout, ConnectionFactory factory) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.factory = factory;
    }

    /**
     * Runs the disconnect hook even when the connection is null, then disconnects only a non-null
     * one.
     */
    public static void disconnect(HttpURLConnection connection) {
        ConnectionHooks.beforeDisconnect();
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static Integer noTimeout() {
        return -1;
    }

    public static Integer boxTimeout(int millis) {
        return Integer.valueOf(millis);
    }

    public ConnectionHolder() {
        this(DefaultConnectTimeout.INSTANCE, ConstantSupplier.INSTANCE, null);
    }

    public static Integer noTimeoutValue() {
        return -1;
    }

    public static Integer boxTimeoutValue(int millis) {
        return Integer.valueOf(millis);
    }
}
