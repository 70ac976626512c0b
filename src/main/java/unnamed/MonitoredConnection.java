/*
 * Wraps an HttpURLConnection, forwards each call to it, and reports request and response details
 * to a ConnectionListener, timed by a TimingSource. Whichever runs first of connect() or
 * ensureConnected() starts the clock and records the start time. The first getResponseCode or
 * getResponseMessage call records the time to response. The fields startTime and responseTime hold
 * -1 until they are recorded. Body streams are returned wrapped in TrackingInputStream or
 * TrackingOutputStream with the same listener and clock, and an IOException from a wrapped call
 * sets the elapsed time, runs ConnectionErrors.report(listener) and is rethrown unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.Map;

public class MonitoredConnection {
    public final HttpURLConnection connection;
    public final ConnectionListener listener;
    /**
     * Shared by all instances; used only by getErrorStream to note that the response code could
     * not be read.
     */
    public static final Logger2 log = Logger2.getInstance();
    public final TimingSource clock;
    /**
     * The value -1 means not started; connect() and ensureConnected() both check it, so the clock
     * is started and the listener told only once per instance.
     */
    public long startTime = -1L;
    /**
     * Holds clock.elapsed() at the first response-code or response-message query, so it is
     * measured from the clock.start() call made with startTime; -1 until then.
     */
    public long responseTime = -1L;

    public MonitoredConnection(HttpURLConnection connection, TimingSource clock, ConnectionListener listener) {
        this.connection = connection;
        this.listener = listener;
        this.clock = clock;
        // The URL goes to the listener at construction, before any timing call; a null connection
        // or listener throws NullPointerException here.
        this.listener.setUrl(this.connection.getURL().toString());
    }

    public int getContentLength() {
        // Header and metadata getters call ensureConnected first, so timing starts even when the
        // caller never calls connect().
        ensureConnected();
        return connection.getContentLength();
    }

    public Map getHeaderFields() {
        ensureConnected();
        return connection.getHeaderFields();
    }

    // Records the start time once and reports the request method.
    public final void ensureConnected() {
        // Same guard as in connect(), so a later call from either method leaves the clock and
        // start time alone.
        if (startTime == -1L) {
            clock.start();
            startTime = clock.now();
            listener.setStartTime(startTime);
        }

        // This runs on every call, so the listener's method is set again each time; with no method
        // set, a connection with doOutput on is reported as POST and otherwise as GET.
        String method = getRequestMethod();
        if (method != null) {
            listener.setMethod(method);
        } else {
            if (getDoOutput()) {
                listener.setMethod("POST");
            } else {
                listener.setMethod("GET");
            }
        }
    }

    public URL getURL() {
        return connection.getURL();
    }

    public void setConnectTimeout(int timeoutMillis) {
        connection.setConnectTimeout(timeoutMillis);
    }

    public String getResponseMessage() throws IOException {
        ensureConnected();
        // responseTime is shared with getResponseCode, so whichever of the two runs first fixes
        // the time to response.
        if (responseTime == -1L) {
            responseTime = clock.elapsed();
            listener.setResponseTime(responseTime);
        }

        try {
            String responseMessage = connection.getResponseMessage();
            // The response code is also fetched, so the listener gets it even when the caller only
            // asks for the message.
            listener.setResponseCode(connection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            // The elapsed time is recorded before the report so the error entry carries it, and
            // the rethrow lets the caller see the original exception.
            listener.setElapsed(clock.elapsed());
            ConnectionErrors.report(listener);
            throw e;
        }
    }

    public InputStream getErrorStream() {
        ensureConnected();
        try {
            // A failure to read the code is only logged; the error stream is still requested and
            // returned.
            listener.setResponseCode(connection.getResponseCode());
        } catch (IOException e){
            log.logVerbose("IOException thrown trying to obtain the response code");
        }
        InputStream inputStreamOrNull = connection.getErrorStream();
        // With no error body the null result is passed back as is, without a tracking wrapper.
        if (inputStreamOrNull != null) {
            return new TrackingInputStream(inputStreamOrNull, this.listener, clock);
        }
        return inputStreamOrNull;
    }

    public String getHeaderField(int i) {
        ensureConnected();
        return connection.getHeaderField(i);
    }

    public int getConnectTimeout() {
        return connection.getConnectTimeout();
    }

    public Permission getPermission() throws IOException {
        // Unlike the header getters this does not call ensureConnected, so it neither starts the
        // clock nor reports the method.
        try {
            return connection.getPermission();
        } catch (IOException e) {
            listener.setElapsed(clock.elapsed());
            ConnectionErrors.report(listener);
            throw e;
        }
    }

    public boolean getDoOutput() {
        return connection.getDoOutput();
    }

    public void addRequestProperty(String name, String value) {
        connection.addRequestProperty(name, value);
    }

    public String getRequestProperty(String key) {
        return connection.getRequestProperty(key);
    }

    public void connect() throws IOException {
        // connect() starts timing like ensureConnected but does not report the request method.
        if (startTime == -1L) {
            clock.start();
            startTime = clock.now();
            listener.setStartTime(startTime);
        }

        try {
            // On failure the elapsed time is measured from the clock.start() call just above, or
            // from an earlier one.
            connection.connect();
        } catch (IOException e) {
            listener.setElapsed(clock.elapsed());
            ConnectionErrors.report(listener);
            throw e;
        }
    }

    public void setRequestProperty(String name, String value) {
        // Matched without regard to case, so "user-agent" is captured too; addRequestProperty does
        // not report the user agent.
        if ("User-Agent".equalsIgnoreCase(name)) {
            listener.setUserAgent(value);
        }
        connection.setRequestProperty(name, value);
    }

    public Object getContent() throws IOException {
        ensureConnected();
        // The code is read before the try block, so an IOException from it reaches the caller
        // without ConnectionErrors.report.
        listener.setResponseCode(connection.getResponseCode());

        Object content;
        try {
            content = connection.getContent();
        } catch (IOException e) {
            listener.setElapsed(clock.elapsed());
            ConnectionErrors.report(listener);
            throw e;
        }

        // Stream content is wrapped so later reads are tracked, and complete() is not called here;
        // any other content is final, so its length and elapsed time are set and the record is
        // completed at once.
        if (content instanceof InputStream) {
            listener.setContentType(connection.getContentType());
            content = new TrackingInputStream((InputStream) content, listener, clock);
        } else {
            listener.setContentType(connection.getContentType());
            listener.setContentLength(connection.getContentLength());
            listener.setElapsed(clock.elapsed());
            listener.complete();
        }
        return content;
    }

    public InputStream getInputStream() throws IOException {
        ensureConnected();
        // Response code and content type are sent to the listener before the body stream is
        // requested.
        listener.setResponseCode(connection.getResponseCode());
        listener.setContentType(connection.getContentType());
        try {
            InputStream inputStreamOrNull = connection.getInputStream();
            if (inputStreamOrNull != null) {
                return new TrackingInputStream(inputStreamOrNull, this.listener, clock);
            }
            return inputStreamOrNull;
        } catch (IOException e) {
            listener.setElapsed(clock.elapsed());
            ConnectionErrors.report(listener);
            throw e;
        }
    }

    public long getHeaderFieldLong(String name, long Default) {
        ensureConnected();
        return connection.getHeaderFieldLong(name, Default);

    }

    public int getHeaderFieldInt(String name, int Default) {
        ensureConnected();
        return connection.getHeaderFieldInt(name, Default);
    }

    public void setDoOutput(boolean dooutput) {
        connection.setDoOutput(dooutput);
    }

    public String getHeaderField(String s) {
        ensureConnected();
        return connection.getHeaderField(s);
    }

    public void setDoInput(boolean doinput) {
        connection.setDoInput(doinput);
    }

    public int getResponseCode() throws IOException {
        ensureConnected();
        if (responseTime == -1L) {
            responseTime = clock.elapsed();
            listener.setResponseTime(responseTime);
        }

        try {
            int responseCode = connection.getResponseCode();
            listener.setResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            listener.setElapsed(clock.elapsed());
            ConnectionErrors.report(listener);
            throw e;
        }
    }

    /**
     * Both setters forward to the matching long or int overload of setFixedLengthStreamingMode.
     */
    public void setFixedLengthLong(long contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }
    public void setFixedLengthInt(int contentLength) {
        connection.setFixedLengthStreamingMode(contentLength);
    }

    public void setRequestMethod(String method) throws ProtocolException {
        connection.setRequestMethod(method);
    }

    public void setIfModifiedSince(long ifmodifiedsince) {
        connection.setIfModifiedSince(ifmodifiedsince);
    }

    public boolean getUseCaches() {
        return connection.getUseCaches();
    }

    public String getHeaderFieldKey(int i) {
        ensureConnected();
        return connection.getHeaderFieldKey(i);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash code both delegate to the wrapped connection.
        return connection.equals(other);
    }

    public boolean getDoInput() {
        return connection.getDoInput();
    }

    public long getLastModified() {
        ensureConnected();
        return connection.getLastModified();
    }

    public boolean getDefaultUseCaches() {
        return connection.getDefaultUseCaches();
    }

    @Override
    public int hashCode() {
        return connection.hashCode();
    }

    public String getContentEncoding() {
        ensureConnected();
        return connection.getContentEncoding();
    }

    public String getRequestMethod() {
        return connection.getRequestMethod();
    }

    public void setInstanceFollowRedirects(boolean followRedirects) {
        connection.setInstanceFollowRedirects(followRedirects);
    }

    public long getContentLengthLong() {
        ensureConnected();
        return connection.getContentLengthLong();
    }

    public boolean getInstanceFollowRedirects() {
        return connection.getInstanceFollowRedirects();
    }

    public boolean getAllowUserInteraction() {
        return connection.getAllowUserInteraction();
    }

    public Object getContentOfTypes(Class[] classes) throws IOException {
        ensureConnected();
        // Same flow as getContent, but the wrapped connection picks the content object from the
        // given class list.
        listener.setResponseCode(connection.getResponseCode());

        Object content;
        try {
            content = connection.getContent(classes);
        } catch (IOException e) {
            listener.setElapsed(clock.elapsed());
            ConnectionErrors.report(listener);
            throw e;
        }

        if (content instanceof InputStream) {
            listener.setContentType(connection.getContentType());
            content = new TrackingInputStream((InputStream) content, this.listener, clock);
        } else {
            listener.setContentType(connection.getContentType());
            listener.setContentLength(connection.getContentLength());
            listener.setElapsed(clock.elapsed());
            listener.complete();
        }

        return content;

    }

    public OutputStream getOutputStream() throws IOException {
        // Does not call ensureConnected, so fetching the request body stream leaves startTime
        // unchanged.
        try {
            OutputStream outputStreamOrNull = connection.getOutputStream();
            if (outputStreamOrNull != null) {
                return new TrackingOutputStream(outputStreamOrNull, this.listener, clock);
            }
            return outputStreamOrNull;
        } catch (IOException e) {
            listener.setElapsed(clock.elapsed());
            ConnectionErrors.report(listener);
            throw e;
        }
    }

    @Override
    public String toString() {
        return connection.toString();
    }

    public void setAllowUserInteraction(boolean allowuserinteraction) {
        connection.setAllowUserInteraction(allowuserinteraction);
    }

    public void setReadTimeout(int timeout) {
        connection.setReadTimeout(timeout);
    }

    public long getDate() {
        ensureConnected();
        return connection.getDate();
    }

    public void setUseCaches(boolean usecaches) {
        connection.setUseCaches(usecaches);
    }

    public void setChunkedStreamingMode(int chunklen) {
        connection.setChunkedStreamingMode(chunklen);
    }

    public long getExpiration() {
        ensureConnected();
        return connection.getExpiration();
    }

    public void disconnect() {
        // Each call reports the elapsed time and complete() again before the connection is closed,
        // since nothing guards against repeats.
        listener.setElapsed(clock.elapsed());
        listener.complete();
        connection.disconnect();
    }

    public boolean isUsingProxy() {
        return connection.usingProxy();
    }

    public long getHeaderFieldDate(String name, long Default) {
        ensureConnected();
        return connection.getHeaderFieldDate(name, Default);
    }

    public Map getRequestProperties() {
        return connection.getRequestProperties();
    }

    public String getContentType() {
        ensureConnected();
        return connection.getContentType();
    }

    public int getReadTimeout() {
        return connection.getReadTimeout();
    }

    public void setDefaultUseCaches(boolean defaultusecaches) {
        connection.setDefaultUseCaches(defaultusecaches);
    }

    public long getIfModifiedSince() {
        return connection.getIfModifiedSince();
    }
}
