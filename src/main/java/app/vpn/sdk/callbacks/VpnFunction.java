/*
 * Maps a value to a result and may throw any Exception.
 */
package app.vpn.sdk.callbacks;

public interface VpnFunction<T, R> {

    R apply(T value) throws Exception;
}
