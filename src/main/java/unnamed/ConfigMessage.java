/*
 * Holds a message with an enabled flag, options and settings sub-messages and a name, recording in
 * a bit field which of them were set. One shared default instance is created and registered during
 * static initialization. dynamicMethod answers numbered requests with that instance, fresh
 * instances, a builder or message info.
 */
package unnamed;

public final class ConfigMessage extends LiteMessageBase implements ProvidedSourceProvider {
   private static final ConfigMessage defaultInstance = new ConfigMessage();
   /**
    * Presence bits: 1 enabled, 2 options, 4 settings, 8 name.
    */
   private int bitField;
   private OptionsMessage options;
   private SettingsMessage settings;
   private boolean enabled;
   private String name = "";

   public ConfigMessage() {

   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Request numbers start at 1, so request 3 lands on case 2 and yields message info; unknown
      // numbers return null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] defaultStringArray = new Object[]{
               "", "", "", "", ""
            };
            String defaultValue = "";
            return LiteMessageBase.newMessageInfo(defaultInstance, defaultValue, defaultStringArray);
         case 3:
            return new ConfigMessage();
         case 4:
            return new ConfigMessageBuilder(null);
         case 5:
            return defaultInstance;
         default:
            return null;
      }
   }

   public static ConfigMessage getDefaultInstance() {
      return defaultInstance;
   }

   public final OptionsMessage getOptions() {
      OptionsMessage options = this.options;
      // A null field reads as the shared default instead of null; hasOptions reports whether it
      // was set.
      return options == null ? OptionsMessage.getDefaultInstance() : options;
   }

   public final SettingsMessage getSettings() {
      SettingsMessage settings = this.settings;
      return settings == null ? SettingsMessage.getDefaultInstance() : settings;
   }

   public final boolean hasOptions() {
      return (this.bitField & 2) != 0;
   }

   public final boolean hasSettings() {
      return (this.bitField & 4) != 0;
   }

   public static ConfigMessage getInstance() {
      return defaultInstance;
   }

   public final boolean hasName() {
      return (this.bitField & 8) != 0;
   }

   public final boolean hasEnabled() {
      return (this.bitField & 1) != 0;
   }

   public final String getName() {
      return this.name;
   }

   static {
      // Static initializers run in textual order, so defaultInstance is already built when it is
      // registered here.
      LiteMessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public static void setName(ConfigMessage message, String name) {
      // Setting bit 8 makes hasName true even when the given name equals the empty default.
      message.bitField |= 8;
      message.name = name;
   }

}
