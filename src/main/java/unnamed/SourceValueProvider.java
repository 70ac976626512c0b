/*
 * Factory whose value is the source session's local keys, read again on each getValue call rather
 * than stored.
 */
package unnamed;

public final class SourceValueProvider implements Factory {

    public final SessionState source;

    public SourceValueProvider(SessionState source) {
        this.source = source;
    }

    @Override
    public final Object getValue() {
        return source.getLocalKeys();
    }
}
