/*
 * Implements the two Utf8Decoder operations on byte arrays. validateUtf8Partial checks
 * bytes[i..bound) as UTF-8 and can resume: a nonzero state from an earlier call holds the bytes of
 * a sequence that ran past the end, and it finishes that sequence first, then scans the rest. It
 * returns 0 when the range ends on a sequence boundary, -1 on a malformed byte, and otherwise a
 * new partial state built by Utf8Utils. decodeUtf8 turns bytes[i..i+i1) into a String through
 * Utf8Checks and throws on a sequence cut short by the end of the range.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgpy;

public final class Utf8Processor extends Utf8Decoder {
    @Override
    public final int validateUtf8Partial(int state, byte[] bytes, int i, int bound) {
        // The low byte of state is the saved lead byte: below -32 it needs one more byte, below
        // -16 two more, and otherwise three more.
        if (state != 0) {
            if (i >= bound) {
                return state;
            }
            byte state2 = (byte) state;
            if (state2 < -32) {
                if (state2 < -62) {
                    return -1;
                }
                if (bytes[i] > -65) {
                    return -1;
                }
                i++;
            } else if (state2 < -16) {
                // A zero after inverting bits 8 to 15 means no second byte was saved, so it is
                // taken from bytes; if the range ends right after it, both known bytes go back
                // into a new state.
                byte b2 = (byte) ~(state >> 8);
                if (b2 == 0) {
                    int i1 = i + 1;
                    b2 = bytes[i];
                    if (i1 >= bound) {
                        return Utf8Utils.partialState2(state2, b2);
                    }
                    i = i1;
                }
                // Every following byte must be at most -65; in addition, lead -32 needs a second
                // byte of at least -96 and lead -19 needs one below -96.
                if (b2 > -65 ||
                        (state2 == -32 && b2 < -96) ||
                        (state2 == -19 && b2 >= -96) ||
                        bytes[i] > -65) {
                    return -1;
                }
                i++;
            } else {
                byte b2 = (byte) ~(state >> 8);
                int b12 = 0;
                if (b2 == 0) {
                    int i1 = i + 1;
                    b2 = bytes[i];
                    if (i1 >= bound) {
                        return Utf8Utils.partialState2(state2, b2);
                    }
                    i = i1;
                } else {
                    b12 = state >> 16;
                }
                if (b12 == 0) {
                    int i1 = i + 1;
                    byte b3 = bytes[i];
                    if (i1 >= bound) {
                        return Utf8Utils.partialState3(state2, b2, b3);
                    }
                    i = i1;
                    b12 = b3;
                }
                // The shift test combines the lead and second byte into one range check. Example:
                // lead -16 with second -112 gives (0 + 0) >> 30 = 0 and passes, while second -128
                // gives -16 >> 30 = -1 and fails.
                if (b2 > -65 ||
                        (((state2 << 28) + (b2 + 112)) >> 30) != 0 ||
                        b12 > -65 || bytes[i] > -65) {
                    return -1;
                }
                i++;
            }
        }
        // Skips a leading run of non-negative, single-byte values cheaply; a range made only of
        // such bytes returns 0 here.
        while (i < bound && bytes[i] >= 0) {
            ++i;
        }
        if (i >= bound) return 0;
        while (i < bound) {
            int i1 = i + 1;
            byte b2 = bytes[i];
            if (b2 < 0) {
                if (b2 < -32) {
                    // An incomplete two-byte sequence reports its lead byte as the state
                    if (i1 >= bound) {
                        return b2;
                    }
                    // Lead bytes below -62 are rejected outright. Example: {-61, -87} passes
                    // because the lead lies between -62 and -33 and the next byte is at most -65,
                    // so i moves past both.
                    if (b2 < -62 ||
                            bytes[i1] > -65) {
                        return -1;
                    }
                    i = i1 + 1;
                } else if (b2 < -16) {
                    // With fewer than two bytes after the lead, the tail is packed into a state by
                    // Utf8Utils.partialStateAt instead of failing.
                    if (i1 >= bound - 1) {
                        return Utf8Utils.partialStateAt(bytes, i1, bound);
                    }
                    byte b3 = bytes[i1];
                    i = i1 + 1;
                    if (b3 > -65 ||
                            (b2 == -32 && b3 < -96) ||
                            (b2 == -19 && b3 >= -96) ||
                            bytes[i] > -65) {
                        return -1;
                    }
                    i++;
                } else {
                    // A lead of -16 or above needs three more bytes in range; otherwise the
                    // partial tail becomes the returned state.
                    if (i1 >= bound - 2) {
                        return Utf8Utils.partialStateAt(bytes, i1, bound);
                    }
                    byte b3 = bytes[i1];
                    int i2 = i1 + 1;
                    if (b3 <= -65 &&
                            (((b2 << 28) + (b3 + 112)) >> 30) == 0 &&
                            bytes[i2] <= -65 &&
                            bytes[i2 + 1] <= -65) {
                        i = i2 + 2;
                    } else {
                        return -1;
                    }
                }
            } else {
                i = i1;
            }
        }
        return 0;
    }

    @Override
    public final String decodeUtf8(byte[] bytes, int i, int i1) {
        try {
            int j;
            // OR-ing start, length and the bytes left after them is negative if any one of them
            // is. Example: array length 10, i 8, i1 5 gives 10 - 8 - 5 = -3, so it throws.
            if ((i | i1 | ((bytes.length - i) - i1)) < 0) {
                throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", new Object[]{Integer.valueOf(bytes.length), Integer.valueOf(i), Integer.valueOf(i1)}));
            }
            int i4 = i1 + i;
            // i1 chars are always enough, because no sequence yields more chars than it has bytes;
            // four bytes give two chars.
            char[] cArr = new char[i1];
            // Copies the leading single-byte run straight across before the general loop.
            for (j = 0; i < i4; i++) {
                byte b2 = bytes[i];
                if (!Utf8Checks.isAscii(b2)) {
                    break;
                }
                cArr[j] = (char) b2;
                j++;
            }
            while (i < i4) {
                int i2 = i + 1;
                byte b3 = bytes[i];
                if (Utf8Checks.isAscii(b3)) {
                    cArr[j] = (char) b3;
                    j++;
                    i = i2;
                    while (i < i4) {
                        byte b4 = bytes[i];
                        if (!Utf8Checks.isAscii(b4)) {
                            break;
                        }
                        i++;
                        cArr[j] = (char) b4;
                        j++;
                    }
                } else if (Utf8Checks.isTwoByte(b3)) {
                    if (i2 >= i4) {
                        // A sequence cut short by the end of the range throws the exception built
                        // by zzgpy.qm().
                        throw zzgpy.qm();
                    }
                    Utf8Checks.decodeTwoBytes(b3, bytes[i2], cArr, j);
                    j++;
                    i = i2 + 1;
                } else if (Utf8Checks.isThreeByte(b3)) {
                    if (i2 >= i4 - 1) {
                        throw zzgpy.qm();
                    }
                    int i3 = i2 + 1;
                    Utf8Checks.decodeThreeBytes(b3, bytes[i2], bytes[i3], cArr, j);
                    j++;
                    i = i3 + 1;
                } else if (i2 >= i4 - 2) {
                    throw zzgpy.qm();
                } else {
                    int i3 = i2 + 1;
                    byte b4 = bytes[i2];
                    int i5 = i3 + 1;
                    Utf8Checks.decodeFourBytes(b3, b4, bytes[i3], bytes[i5], cArr, j);
                    // A four-byte sequence writes two chars, hence j += 2.
                    j += 2;
                    i = i5 + 1;
                }
            }
            return new String(cArr, 0, j);
        } catch (Throwable thrown) {
            // Any Throwable, including the bounds exception above, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
