/*
 * Message with four optional fields, mode, options, settings and enabled, each with its own bit in
 * bitField. The static setters write the value and set that bit, and the has-methods test it. The
 * message getters fall back to MessageValue's default instance when unset. dynamicMethod returns
 * the default instance, new instances, builders and message info by numeric code.
 */
package unnamed;

public final class SettingsMessage extends BaseMessage implements MessageAccessor {

    private static final SettingsMessage DEFAULT_INSTANCE;
    /**
     * Bit 1 marks mode, 2 options, 4 settings and 8 enabled. For example, setMode then setEnabled
     * leave 9, so hasMode and hasEnabled are true and hasSettings is false.
     */
    private int bitField;
    private int mode;
    private MessageValue options;
    private MessageValue settings;
    private boolean enabled;

    /**
     * Unlike setOptions, null is not rejected here; a null value still sets the bit, and
     * getSettings then returns the default instance.
     */
    public static void setSettings(SettingsMessage settingsMessage, MessageValue messageValue) {
        settingsMessage.settings = messageValue;
        settingsMessage.bitField |= 4;
    }

    public static void setEnabled(SettingsMessage settingsMessage, boolean z) {
        settingsMessage.bitField |= 8;
        settingsMessage.enabled = z;
    }

    /**
     * Builders come from the default instance, so the static block must have run first.
     */
    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setMode(SettingsMessage settingsMessage, int i) {
        settingsMessage.bitField |= 1;
        settingsMessage.mode = i;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setOptions(SettingsMessage settingsMessage, MessageValue messageValue) {
        // Throws NullPointerException on null before anything is stored.
        messageValue.getClass();
        settingsMessage.options = messageValue;
        settingsMessage.bitField |= 2;
    }

    /**
     * Returns false when unset; use hasEnabled to tell unset apart from false.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasSettings() {
        return (this.bitField & 4) != 0;
    }

    public final MessageValue getOptions() {
        MessageValue messageValue = this.options;
        return messageValue == null ? MessageValue.getDefaultInstance() : messageValue;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The code is shifted down by one: 1 gives the byte 1, 3 the message info, 4 a new
        // message, 5 a new builder and 6 the default instance. Any other code, 2 included, gives
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasMode() {
        return (this.bitField & 1) != 0;
    }

    /**
     * Returns 0 when unset; check hasMode to tell the two apart.
     */
    public final int getMode() {
        return this.mode;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 8) != 0;
    }

    public final MessageValue getSettings() {
        MessageValue messageValue = this.settings;
        return messageValue == null ? MessageValue.getDefaultInstance() : messageValue;
    }

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        // Registers the default with the base class so it can be looked up by class.
        BaseMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }
}
