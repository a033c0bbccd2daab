package app.vpn.sdk.callbacks;

import app.vpn.sdk.exceptions.VpnError;

/**
 * Told once of an operation's result or of its failure.
 */
public interface VpnStateListener<T> {

    void success(T result);

    /**
     * Called instead of success when the operation failed.
     */
    void failure(VpnError error);
}
