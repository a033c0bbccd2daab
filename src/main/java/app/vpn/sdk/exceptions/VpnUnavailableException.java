package app.vpn.sdk.exceptions;

/**
 * The VPN service could not be bound.
 */
public class VpnUnavailableException extends VpnError {

    public VpnUnavailableException() {
        // Callers that show getMessage display this fixed text.
        super("VPN service unavailable");
    }
}
