/*
 * Safe-parcelable value holding a version code, a payload type and a byte payload, written with
 * SafeParcelWriter under field ids 1 to 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class PayloadParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PayloadParcel> CREATOR = new PayloadParcelCreator();

    public final int payloadType;
    public final int versionCode;
    public final byte[] payload;

    public PayloadParcel(int versionCode, byte[] payload, int payloadType) {
        this.versionCode = versionCode;
        // Copies the array, so later changes the caller makes to it do not reach this parcel; null
        // stays null.
        this.payload = payload == null ? null : Arrays.copyOf(payload, payload.length);
        this.payloadType = payloadType;
    }

    // Uses version code 1.
    public PayloadParcel(byte[] payload, int payloadType) {
        this(1, payload, payloadType);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // The false flag makes a null payload omit field 2 rather than write a null marker.
        SafeParcelWriter.writeByteArray(parcel, 2, this.payload, false);
        SafeParcelWriter.writeInt(parcel, 3, this.payloadType);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
