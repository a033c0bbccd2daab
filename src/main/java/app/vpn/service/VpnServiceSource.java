/*
 * Binds to the VPN service and exposes its IVpnService binder through a shared
 * TaskCompletionSource. connect starts a binding and returns the pending task, which the
 * connection later completes with the binder; while a task is held, repeated connect calls return
 * that same task. withService and callOrDefault read the binder without blocking, and do nothing
 * or return the default until it has arrived. The Builder supplies handlers that run after the
 * binder connects and before it disconnects; both default to empty consumers.
 */
package app.vpn.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import bolts.Task;
import bolts.TaskCompletionSource;
import app.util.Logger;
import app.vpn.sdk.parcel.IVpnService;
import app.vpn.sdk.callbacks.VpnConsumer;
import app.vpn.sdk.callbacks.VpnConsumers;
import app.vpn.sdk.callbacks.VpnFunction;
import app.vpn.sdk.exceptions.VpnUnavailableException;

public class VpnServiceSource {

    @NonNull
    private final Logger log = Logger.forTag("RemoteServiceSource");

    /**
     * The connection from the latest bind attempt. Callbacks from any other instance are ignored,
     * and connect unbinds it before binding again.
     */
    @Nullable
    private VpnServiceConnection connection;
    /**
     * Written under this source's lock; volatile, so readers outside it see the latest task.
     */
    @Nullable
    private volatile TaskCompletionSource<IVpnService> pendingTask;

    @NonNull
    private final VpnConsumer<IVpnService> disconnectHandler;
    @NonNull
    private final VpnConsumer<IVpnService> connectHandler;

    private VpnServiceSource(@NonNull Builder builder) {
        // Handler references are copied out of the builder, so later setter calls on the builder
        // leave a built source unchanged.
        this.disconnectHandler = Builder.getDisconnectHandler(builder);
        this.connectHandler = Builder.getConnectHandler(builder);
    }

    @NonNull
    public synchronized Task<IVpnService> connect(@NonNull Context context) {
        // A pending or already completed task is reused; a new binding is made only after a
        // disconnect or a failed bind has cleared the field.
        if (pendingTask == null) {
            // The binding of an earlier connection is let go before a new one is made.
            if (connection != null) {
                context.unbindService(connection);
            }
            pendingTask = new TaskCompletionSource<>();
            connection = new VpnServiceConnection();
            Intent intent = new Intent(context, AFVpnService.class);
            // BIND_AUTO_CREATE creates the service if needed. The binder arrives later through
            // onServiceConnected on the main thread.
            boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!bound) {
                // binding failed: fail the task and allow a later retry
                pendingTask.trySetError(new VpnUnavailableException());
                // The failed task is kept in a local variable so the caller still receives its
                // error after the field is cleared.
                TaskCompletionSource<IVpnService> result = pendingTask;
                pendingTask = null;
                return result.getTask();
            }
        }
        return pendingTask.getTask();
    }

    public void withService(@NonNull VpnConsumer<IVpnService> function) {
        // The volatile field is read once, without the lock, so clearing it concurrently can't
        // affect this call after the null check.
        TaskCompletionSource<IVpnService> task = pendingTask;
        if (task == null) {
            return;
        }
        // getResult is null while binding is pending and for cancelled or failed tasks, so the
        // function is then skipped.
        IVpnService service = task.getTask().getResult();
        if (service != null) {
            try {
                function.accept(service);
            } catch (Exception e) {
                // Exceptions from the function are logged and swallowed, never passed to the
                // caller.
                log.error(e);
            }
        }
    }

    @NonNull
    public <T> T callOrDefault(@NonNull T defValue, @NonNull VpnFunction<IVpnService, T> function) {
        TaskCompletionSource<IVpnService> task = pendingTask;
        if (task == null) {
            return defValue;
        }
        // Same non-blocking lookup as withService. defValue is also returned when the function
        // throws.
        IVpnService service = task.getTask().getResult();
        if (service != null) {
            try {
                return function.apply(service);
            } catch (Exception e) {
                log.error(e);
            }
        }
        return defValue;
    }

    public class VpnServiceConnection implements ServiceConnection {

        private VpnServiceConnection() {
        }

        @Override
        public void onServiceConnected(@NonNull ComponentName name, @NonNull IBinder iBinder) {
            synchronized (VpnServiceSource.this) {
                // Ignores callbacks from a superseded connection and callbacks arriving after the
                // task was cleared.
                if (connection == this && pendingTask != null) {
                    IVpnService service = IVpnService.Stub.asInterface(iBinder);
                    // the task already holds a result: start a new one for this binder
                    if (!pendingTask.trySetResult(service)) {
                        pendingTask = new TaskCompletionSource<>();
                        pendingTask.setResult(service);
                    }
                    // The connect handler runs while this source's lock is held, so a connect call
                    // on another thread waits until the handler returns.
                    withService(connectHandler);
                }
            }
        }

        @Override
        public void onServiceDisconnected(@NonNull ComponentName name) {
            synchronized (VpnServiceSource.this) {
                if (connection == this && pendingTask != null) {
                    // The disconnect handler runs first, while the task still holds the old
                    // binder. The task is then cancelled, which does nothing if it already has a
                    // result, and cleared so the next connect rebinds.
                    withService(disconnectHandler);
                    pendingTask.trySetCancelled();
                    pendingTask = null;
                }
            }
        }
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        @NonNull
        private VpnConsumer<IVpnService> disconnectHandler = VpnConsumers.empty();
        @NonNull
        private VpnConsumer<IVpnService> connectHandler = VpnConsumers.empty();

        private Builder() {
        }

        @NonNull
        public static VpnConsumer<IVpnService> getDisconnectHandler(@NonNull Builder builder) {
            return builder.disconnectHandler;
        }

        @NonNull
        public static VpnConsumer<IVpnService> getConnectHandler(@NonNull Builder builder) {
            return builder.connectHandler;
        }

        @NonNull
        public Builder setConnectHandler(@NonNull VpnConsumer<IVpnService> connectHandler) {
            this.connectHandler = connectHandler;
            return this;
        }

        @NonNull
        public Builder setDisconnectHandler(@NonNull VpnConsumer<IVpnService> disconnectHandler) {
            this.disconnectHandler = disconnectHandler;
            return this;
        }

        @NonNull
        public VpnServiceSource build() {
            // The builder's current handlers are captured by the new source's constructor.
            return new VpnServiceSource(this);
        }
    }
}
