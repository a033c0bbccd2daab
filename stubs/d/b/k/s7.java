/*
 * Stand-in for the VPN SDK, a device-level service that is not served here. It keeps the VPN
 * state and the login in memory and opens no tunnel; its answers arrive on the main looper.
 */
package d.b.k;

/**
 * The default transport.
 */
public class s7 extends l9 {

    public static s7 a() {
        return new s7();
    }
}
