/*
 * Builds Bolts continuations that pass a finished task's outcome to SDK callbacks while keeping
 * that outcome for the chain. A fault is reported to the listener and then rethrown, so the
 * continuation's own task also faults. forwardResultOrError and forwardResult send results to a
 * VpnStateListener, and forwardVoidOrError only signals completion to a VpnCallback.
 */
package app.util;

import androidx.annotation.NonNull;

import bolts.Continuation;
import app.vpn.sdk.callbacks.VpnCallback;
import app.vpn.sdk.callbacks.VpnStateListener;
import app.vpn.sdk.exceptions.VpnError;

import java.util.Objects;

public class TaskOperators {

    @NonNull
    public static <T> Continuation<T, T> forwardResultOrError(@NonNull VpnStateListener<T> listener) {
        return task -> {
            try {
                if (task.isFaulted()) {
                    throw task.getError();
                } else {
                    // requireNonNull is applied to the result before it reaches the listener; a throw here is
                    // reported as a failure too.
                    listener.success(Objects.requireNonNull(task.getResult()));
                }
            } catch (Throwable t) {
                // The catch also covers exceptions thrown by listener.success itself.
                // VpnError.cast converts whatever was thrown, and the rethrow keeps the chain
                // faulted.
                listener.failure(VpnError.cast(t));
                throw t;
            }
            // Reached only on success, returning the same result so later continuations see it
            // unchanged.
            return task.getResult();
        };
    }

    @NonNull
    public static <T> Continuation<T, T> forwardVoidOrError(@NonNull VpnCallback listener) {
        return task -> {
            if (task.isFaulted()) {
                listener.error(VpnError.cast(task.getError()));
                throw task.getError();
            } else {
                // No try block here, so an exception from complete faults the continuation without
                // reaching the listener.
                listener.complete();
            }
            // Returns null even on success, so the next continuation gets no result.
            return null;
        };
    }

    /**
     * Same as forwardResultOrError except the result reaches the listener without the requireNonNull call.
     */
    @NonNull
    public static <T> Continuation<T, T> forwardResult(@NonNull VpnStateListener<T> listener) {
        return task -> {
            try {
                if (task.isFaulted()) {
                    throw task.getError();
                } else {
                    listener.success(task.getResult());
                }
            } catch (Throwable t) {
                listener.failure(VpnError.cast(t));
                throw t;
            }
            return task.getResult();
        };
    }

}
