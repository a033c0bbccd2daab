package app.vpn.sdk.callbacks;

import app.vpn.sdk.exceptions.VpnError;

/**
 * Told once whether an operation without a result completed or failed.
 */
public interface VpnCallback {

    void complete();

    void error(VpnError error);
}
