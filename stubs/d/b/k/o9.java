/*
 * Stand-in for the VPN SDK, a device-level service that is not served here. It keeps the VPN
 * state and the login in memory and opens no tunnel; its answers arrive on the main looper.
 */
package d.b.k;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;

import java.util.concurrent.atomic.AtomicLong;

import app.parcel.r2;
import app.vpn.sdk.callbacks.VpnCallback;
import app.vpn.sdk.callbacks.VpnStateListener;
import app.vpn.sdk.exceptions.VpnError;
import d.b.g.d.i.g_2;

/**
 * The SDK instance: its backend logs users in, its VPN starts and stops.
 */
public class o9 {
    private static final AtomicLong NEXT_SUBSCRIBER = new AtomicLong(1);
    ClientInfo clientInfo;
    r2 state = r2.IDLE;
    private g_2 user;
    private final Backend backend = new Backend();
    private final Vpn vpn = new Vpn();

    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * The backend.
     */
    public Backend c() {
        return backend;
    }

    /**
     * The VPN.
     */
    public Vpn e() {
        return vpn;
    }

    public class Backend {

        /**
         * Logs in a new subscriber; it needs a carrier id from the client info. A failed login
         * leaves no user logged in.
         */
        public void l(d.b.g.d.d.a auth, VpnStateListener<g_2> listener) {
            if (clientInfo == null || clientInfo.getCarrierId() == null || clientInfo.getCarrierId().isEmpty()) {
                user = null;
                answer(() -> listener.failure(new VpnError("no carrier id")));
                return;
            }
            g_2 loggedIn = new g_2(NEXT_SUBSCRIBER.getAndIncrement());
            user = loggedIn;
            answer(() -> listener.success(loggedIn));
        }
    }

    public class Vpn {

        /**
         * Connects to a location (a country code, or "" for any); it needs a logged-in user.
         */
        public void start(String location, VpnCallback callback) {
            if (user == null) {
                answer(() -> callback.error(new VpnError("not logged in")));
                return;
            }
            state = r2.CONNECTED;
            answer(callback::complete);
        }

        /**
         * Disconnects.
         */
        public void f(String reason, VpnCallback callback) {
            state = r2.IDLE;
            answer(callback::complete);
        }
    }
}
