/*
 * Stand-in for the VPN SDK, a device-level service that is not served here. It keeps the VPN
 * state and the login in memory and opens no tunnel; its answers arrive on the main looper.
 */
package d.b.k;

/**
 * A transport the VPN can use.
 */
public abstract class l9 {
}
