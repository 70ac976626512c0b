/*
 * Turns AES-GCM key parameters into a serialized key template. The key size is written into a
 * key-format message, and that message's bytes become the template value. The type URL is fixed,
 * and the parameter variant chooses the output prefix type. One shared INSTANCE is created in the
 * static initializer.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesGcmKeySerializer implements KeySerializer {
  public static final AesGcmKeySerializer INSTANCE;

  @Override
  public final SerializedParameters serialize(KeyParameters key) throws GeneralSecurityException {
    // The cast throws ClassCastException if any other KeyParameters type is passed.
    AesGcmKeyParameters parameters = (AesGcmKeyParameters) key;
    ByteSequence typeUrl = AesGcmSerialization.TYPE_URL;
    KeyTemplateMessageBuilder template = KeyTemplateMessage.newBuilder();
    template.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey");
    AesGcmKeyFormatBuilder formatBuilder = AesGcmKeyFormat.newBuilder();
    formatBuilder.setKeySize(parameters.getKeySize());
    AesGcmKeyFormat format = (AesGcmKeyFormat) formatBuilder.build();
    template.setValue(format.toByteString());
    AesGcmVariant variant = parameters.getVariant();
    // TINK and CRUNCHY map to prefix types of the same name, NO_PREFIX maps to RAW, and any other
    // variant is rejected with GeneralSecurityException.
    PrefixType prefixType;
    if (AesGcmVariant.TINK.equals(variant)) {
      prefixType = PrefixType.TINK;
    } else if (AesGcmVariant.CRUNCHY.equals(variant)) {
      prefixType = PrefixType.CRUNCHY;
    } else {
      if (!AesGcmVariant.NO_PREFIX.equals(variant))
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);

      prefixType = PrefixType.RAW;
    }

    template.setOutputPrefixType(prefixType);
    KeyTemplateMessage builtTemplate = (KeyTemplateMessage) template.build();
    return SerializationFactory.create(builtTemplate);
  }

  static {
    AesGcmKeySerializer instance = new AesGcmKeySerializer();
    INSTANCE = instance;
  }
}
