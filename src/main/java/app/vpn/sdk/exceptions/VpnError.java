package app.vpn.sdk.exceptions;

/**
 * Any failure of the VPN layer. An Exception, so it is Serializable and crosses a Parcel.
 */
public class VpnError extends Exception {

    public VpnError(String message) {
        super(message);
    }

    private VpnError(Throwable cause) {
        // The message is copied from the cause, so getMessage matches the wrapped exception and
        // may be null.
        super(cause.getMessage(), cause);
    }

    /**
     * A VpnError is returned as it is; anything else is wrapped with its message.
     */
    public static VpnError cast(Throwable t) {
        // A null t throws NullPointerException when the constructor reads its message.
        return t instanceof VpnError ? (VpnError) t : new VpnError(t);
    }

    /**
     * Wraps an exception that the VPN layer did not expect.
     */
    public static VpnError unexpected(Exception e) {
        return new VpnError(e);
    }
}
