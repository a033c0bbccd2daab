package app.vpn.sdk.callbacks;

import app.vpn.sdk.exceptions.VpnError;

/**
 * Told once whether an operation without a result completed or failed.
 */
public interface VpnCallback {

    /**
     * A callback that ignores the outcome.
     */
    VpnCallback EMPTY = new VpnCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void error(VpnError error) {
        }
    };

    /**
     * Called once when the operation finished without error.
     */
    void complete();

    /**
     * Called instead of complete when the operation failed.
     */
    void error(VpnError error);
}
