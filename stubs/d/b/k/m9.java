/*
 * Stand-in for the VPN SDK, a device-level service that is not served here. It keeps the VPN
 * state and the login in memory and opens no tunnel; its answers arrive on the main looper.
 */
package d.b.k;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.List;

import app.parcel.r2;
import app.vpn.sdk.callbacks.VpnCallback;
import app.vpn.sdk.callbacks.VpnStateListener;

/**
 * The SDK's entry point.
 */
public class m9 {
    private static final o9 SDK = new o9();

    /**
     * Reports the current VPN state.
     */
    public static void n(VpnStateListener<r2> listener) {
        o9.answer(() -> listener.success(SDK.state));
    }

    /**
     * Sets the transports the VPN may use.
     */
    public static void A(List<l9> transports, VpnCallback callback) {
        o9.answer(callback::complete);
    }

    /**
     * Sets up the SDK for a backend and returns it.
     */
    public static o9 i(ClientInfo clientInfo, UnifiedSDKConfig config) {
        SDK.clientInfo = clientInfo;
        return SDK;
    }

    /**
     * Sets the notification shown while the VPN is on; there is none here.
     */
    public static void x(NotificationConfig config) {
    }

    /**
     * Sets the SDK's log level; it logs nothing here.
     */
    public static void v(int level) {
    }

    /**
     * The SDK instance.
     */
    public static o9 g() {
        return SDK;
    }
}
