/*
 * Wraps a VpnError so it can be passed through a Parcel. writeToParcel stores the error with Java
 * serialization, and CREATOR rebuilds the holder through the Parcel constructor, which reads the
 * error back the same way.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;
import app.vpn.sdk.exceptions.VpnError;

public class ParcelableHolder implements Parcelable {

    @NonNull
    private VpnError payload;

    public ParcelableHolder(@NonNull VpnError payload) {
        this.payload = payload;
    }

    @NonNull
    public VpnError getPayload() {
        return payload;
    }

    @Override
    public int describeContents() {
        // Returning 0 flags no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This is the only value written, so the Parcel constructor must read exactly one
        // Serializable. The call compiles only because VpnError is Serializable.
        dest.writeSerializable(payload);
    }

    public static final Creator<ParcelableHolder> CREATOR = new Creator<ParcelableHolder>() {
        @Override
        @NonNull
        public ParcelableHolder createFromParcel(@NonNull Parcel in) {
            // Delegates to the Parcel constructor, which throws NullPointerException when the
            // stored error reads back as null.
            return new ParcelableHolder(in);
        }

        @Override
        @NonNull
        public ParcelableHolder[] newArray(int size) {
            return new ParcelableHolder[size];
        }
    };

    /**
     * Reads back the serialized VpnError written by writeToParcel; requireNonNull is applied to what is read.
     */
    public ParcelableHolder(@NonNull Parcel in) {
        payload = Objects.requireNonNull((VpnError) in.readSerializable());
    }
}
