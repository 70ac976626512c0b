/*
 * Cloneable message view whose toBuilder returns a ProtoMessage.
 */
package unnamed;

public interface MutableMessage extends Cloneable, ProtoMessageOrBuilder {
   ProtoMessage toBuilder();
}
