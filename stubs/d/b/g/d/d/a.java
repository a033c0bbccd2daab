/*
 * Stand-in for the VPN SDK, a device-level service that is not served here. It keeps the VPN
 * state and the login in memory and opens no tunnel; its answers arrive on the main looper.
 */
package d.b.g.d.d;

/**
 * How a user logs in to the VPN backend.
 */
public class a {

    private a() {
    }

    /**
     * An anonymous login.
     */
    public static a a() {
        return new a();
    }
}
