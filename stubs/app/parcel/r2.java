/*
 * Stand-in for the VPN SDK, a device-level service that is not served here. It keeps the VPN
 * state and the login in memory and opens no tunnel; its answers arrive on the main looper.
 */
package app.parcel;

/**
 * The VPN state.
 */
public enum r2 {
    CONNECTED, CONNECTING_PERMISSIONS, CONNECTING_CREDENTIALS, PAUSED, CONNECTING_VPN, IDLE
}
