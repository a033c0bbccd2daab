package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import c.b.m0;

import d.b.m.g.a;
import app.vpn.sdk.exceptions.VpnError;

/**
 * Sends a VpnError across a Parcel by Java serialization, so VpnError and its fields must stay
 * serializable.
 */
public class ParcelableHolder implements Parcelable {

    @m0
    private VpnError payload;

    public ParcelableHolder(@m0 VpnError payload) {
        this.payload = payload;
    }

    @m0
    public VpnError getPayload() {
        return payload;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(@m0 Parcel dest, int flags) {
        dest.writeSerializable(payload);
    }

    public static final Creator<ParcelableHolder> CREATOR = new Creator<ParcelableHolder>() {
        @Override
        @m0
        public ParcelableHolder createFromParcel(@m0 Parcel in) {
            return new ParcelableHolder(in);
        }

        @Override
        @m0
        public ParcelableHolder[] newArray(int size) {
            return new ParcelableHolder[size];
        }
    };

    /**
     * Reads back the serialized VpnError written by writeToParcel; a.f is applied to what is read.
     */
    public ParcelableHolder(@m0 Parcel in) {
        payload = a.f((VpnError) in.readSerializable());
    }
}
