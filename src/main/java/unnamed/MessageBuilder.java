/*
 * Builder view over a ConfigBuilder that reads and writes a title and indexed entries; setters
 * return this for chaining.
 */
package unnamed;

public final class MessageBuilder extends AbstractMessageBuilder implements MessageAccessor {

    public MessageBuilder(MessageParent messageParent) {
        super(ConfigBuilder.newBuilder());
    }

    /**
     * Reads go straight to the builder without ensureBuilder, while each setter calls it first
     * before changing state.
     */
    public final int getEntryCount() {
        return ((ConfigBuilder) this.builder).getEntryCount();
    }

    public final String getTitle() {
        return ((ConfigBuilder) this.builder).getTitle();
    }

    public final MessageBuilder setTitle(String str) {
        ensureBuilder();
        ConfigBuilder.setTitle((ConfigBuilder) this.builder, str);
        return this;
    }

    /**
     * Index bounds are left to ConfigBuilder.getEntry.
     */
    public final ConfigMessage getEntry(int i) {
        return ((ConfigBuilder) this.builder).getEntry(i);
    }

    public final MessageBuilder setEntry(int i, ConfigMessage configMessage) {
        ensureBuilder();
        ConfigBuilder.setEntry((ConfigBuilder) this.builder, i, configMessage);
        return this;
    }
}
