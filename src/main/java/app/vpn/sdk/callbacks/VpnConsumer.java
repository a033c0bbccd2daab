/*
 * Receives a value and may throw any Exception while handling it.
 */
package app.vpn.sdk.callbacks;

public interface VpnConsumer<T> {

    void accept(T value) throws Exception;
}
