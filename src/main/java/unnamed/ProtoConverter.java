/*
 * Converter that casts its input to com.google.protobuf.nPTiSt and returns the result of that
 * object's zFTmj call.
 */
package unnamed;

public final class ProtoConverter implements Converter {
  @Override
  public Object convert(Object bytes) {
    return ((com.google.protobuf.nPTiSt)bytes).zFTmj();
  }
}
