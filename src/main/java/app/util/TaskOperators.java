package app.util;

import c.b.m0;

import d.b.b.i_2;
import d.b.m.g.a;
import app.vpn.sdk.callbacks.VpnCallback;
import app.vpn.sdk.callbacks.VpnStateListener;
import app.vpn.sdk.exceptions.VpnError;

public class TaskOperators {

    /**
     * Reports success or failure to the listener and rethrows failures so the chain stays failed.
     */
    @m0
    public static <T> i_2<T, T> forwardResultOrError(@m0 VpnStateListener<T> listener) {
        return task -> {
            try {
                if (task.J()) {
                    throw task.E();
                } else {
                    // a.f is applied to the result before it reaches the listener; a throw here is
                    // reported as a failure too.
                    listener.success(a.f(task.F()));
                }
            } catch (Throwable t) {
                listener.failure(VpnError.cast(t));
                throw t;
            }
            return task.F();
        };
    }

    /**
     * The continuation always yields null, so it carries no result.
     */
    @m0
    public static <T> i_2<T, T> forwardVoidOrError(@m0 VpnCallback listener) {
        return task -> {
            if (task.J()) {
                listener.error(VpnError.cast(task.E()));
                throw task.E();
            } else {
                listener.complete();
            }
            return null;
        };
    }

    /**
     * Same as forwardResultOrError except the result reaches the listener without the a.f call.
     */
    @m0
    public static <T> i_2<T, T> forwardResult(@m0 VpnStateListener<T> listener) {
        return task -> {
            try {
                if (task.J()) {
                    throw task.E();
                } else {
                    listener.success(task.F());
                }
            } catch (Throwable t) {
                listener.failure(VpnError.cast(t));
                throw t;
            }
            return task.F();
        };
    }

}
