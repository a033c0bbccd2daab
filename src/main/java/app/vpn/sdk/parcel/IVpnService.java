package app.vpn.sdk.parcel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the VPN service, in the shape that aidl generates.
 */
public interface IVpnService extends IInterface {

    abstract class Stub extends Binder implements IVpnService {
        /**
         * queryLocalInterface looks up the local object by this string, so it must match on both
         * sides of the binder.
         */
        private static final String DESCRIPTOR = "app.vpn.sdk.parcel.IVpnService";

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface in the same process
            // returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the service runs in this process, otherwise a proxy to the binder.
         */
        public static IVpnService asInterface(IBinder binder) {
            // A null binder yields null, not a proxy.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IVpnService) {
                return (IVpnService) local;
            }
            // The service is in another process, so calls go through the remote binder.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IVpnService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
