/*
 * Protobuf-lite message with flags, a string value and a repeated item list, built on LiteMessage.
 * The static block registers one shared default instance, and dispatch returns a builder, a new
 * instance, message info or the default instance, depending on its numeric selector.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage extends LiteMessage implements ProvidedSourceProvider {
  private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
  
  private int flags_;
  
  private String value_ = "";
  
  private ProtoList items_ = LiteMessage.emptyList();
  
  public final String getValue() {
    return this.value_;
  }
  
  public final List getItemsList() {
    return this.items_;
  }
  
  @Override
  public final Object dispatch(int next, Object on, Object from) {
    // The selector is shifted down by one: 5 yields a MessageBuilder, 4 a fresh message, 3 the
    // message info, 2 null, 1 the byte 1 and 6 the default instance, while any other value returns
    // null.
    switch (next - 1) {
      default:
        return null;
      case 4:
        return new MessageBuilder(null);
      case 3:
        return new ProtoMessage();
      case 2:
        return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", ListItem.class });
      case 1:
        return null;
      case 0:
        return (byte) 1;
      case 5:
        break;
    } 
    return DEFAULT_INSTANCE;
  }
  
  static {
    LiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
  }
  
  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
