/*
 * Builds a codec string from a MediaBuffer by skipping two bytes and reading two more. The first
 * byte's top seven bits are the profile, and its low bit joined with the second byte's top five
 * bits forms a level from 0 to 63; only profiles 4, 5, 7, 8 and 9 map to a prefix, and others
 * return null.
 */
package unnamed;

public final class CodecString {
    public final String codecString;

    public CodecString(int profile, int level, String codecString) {
        this.codecString = codecString;
    }

    public static CodecString parse(MediaBuffer buffer) {
        buffer.skipBytes(2);
        int profileLevel = buffer.readUnsignedByte();
        int profile = profileLevel >> 1;
        int profileHigh = profileLevel << 5 & 0x20;

        int levelHigh = buffer.readUnsignedByte() >> 3;
        int level = profileHigh | levelHigh;

        String prefix;
        if (profile == 4 || profile == 5 || profile == 7) {
            prefix = "dvhe";
        } else if (profile == 8) {
            prefix = "hev1";
        } else if (profile == 9) {
            prefix = "avc3";
        } else {
            return null;
        }

        // Levels below 10 get a leading zero; bytes 0x10 and 0x28 give profile 8, level 0|5=5 and
        // "hev1.08.05".
        String levelPrefix = level >= 10 ? "." : ".0";
        String codecString = prefix + ".0" + profile + levelPrefix + level;
        return new CodecString(profile, level, codecString);
    }
}
