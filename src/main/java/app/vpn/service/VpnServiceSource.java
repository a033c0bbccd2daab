package app.vpn.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import c.b.m0;
import c.b.o0;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import d.b.b.l_2;
import d.b.b.m_2;
import app.util.Logger;
import app.vpn.sdk.parcel.IVpnService;
import app.vpn.sdk.callbacks.VpnConsumer;
import app.vpn.sdk.callbacks.VpnConsumers;
import app.vpn.sdk.callbacks.VpnFunction;
import app.vpn.sdk.exceptions.VpnUnavailableException;

/**
 * Binds to AFVpnService once and shares one pending task for the binder among all callers until
 * the service disconnects or the bind fails.
 */
public class VpnServiceSource {

    @m0
    private final Logger log = Logger.forTag("RemoteServiceSource");

    @o0
    private VpnServiceConnection connection;
    @o0
    private m_2<IVpnService> pendingTask;

    @m0
    private final VpnConsumer<IVpnService> disconnectHandler;
    @m0
    private final VpnConsumer<IVpnService> connectHandler;

    private VpnServiceSource(@m0 Builder builder) {
        this.disconnectHandler = Builder.getDisconnectHandler(builder);
        this.connectHandler = Builder.getConnectHandler(builder);
    }

    /**
     * Repeated calls while a bind is pending or live return the same task and do not bind again.
     */
    @m0
    public synchronized l_2<IVpnService> connect(@m0 Context context) {
        if (pendingTask == null) {
            pendingTask = new m_2<>();
            connection = new VpnServiceConnection();
            Intent intent = new Intent(context, AFVpnService.class);
            boolean ctxResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!ctxResult) {
                // binding failed: fail the task and allow a later retry
                pendingTask.f(new VpnUnavailableException());
                // The failed task is kept in a local so this caller still gets the error after the
                // field is cleared.
                m_2<IVpnService> result = pendingTask;
                pendingTask = null;
                return result.a();
            }
        }
        return pendingTask.a();
    }

    /**
     * Runs the function only when the task already holds a service; it never waits for the bind,
     * and exceptions from the function are logged, not rethrown.
     */
    public void withService(@m0 VpnConsumer<IVpnService> function) {
        m_2<IVpnService> task = pendingTask;
        if (task == null) {
            return;
        }
        IVpnService service = task.a().F();
        if (service != null) {
            try {
                function.accept(service);
            } catch (Exception e) {
                log.error(e);
            }
        }
    }

    /**
     * Returns defValue when there is no bind, no service yet, or the function throws.
     */
    @m0
    public <T> T callOrDefault(@m0 T defValue, @m0 VpnFunction<IVpnService, T> function) {
        m_2<IVpnService> task = pendingTask;
        if (task == null) {
            return defValue;
        }
        IVpnService service = task.a().F();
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
        public void onServiceConnected(@m0 ComponentName name, @m0 IBinder iBinder) {
            // The identity check drops callbacks from an older connection object that was replaced
            // by a later connect.
            if (connection == this && pendingTask != null) {
                IVpnService service = IVpnService.Stub.asInterface(iBinder);
                // the task already holds a result: start a new one for this binder
                if (!pendingTask.g(service)) {
                    pendingTask = new m_2<>();
                    pendingTask.d(service);
                }
                withService(connectHandler);
            }
        }

        @Override
        public void onServiceDisconnected(@m0 ComponentName name) {
            if (connection == this && pendingTask != null) {
                // The disconnect handler runs before the task is cancelled and cleared, so it
                // still sees the old service.
                withService(disconnectHandler);
                pendingTask.e();
                // Clearing the task lets the next connect bind again.
                pendingTask = null;
            }
        }
    }

    @m0
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Handlers left unset default to VpnConsumers.empty(), so the source never holds a null
     * handler.
     */
    public static final class Builder {

        @m0
        private VpnConsumer<IVpnService> disconnectHandler = VpnConsumers.empty();
        @m0
        private VpnConsumer<IVpnService> connectHandler = VpnConsumers.empty();

        private Builder() {
        }

        @m0
        public static VpnConsumer<IVpnService> getDisconnectHandler(@m0 Builder builder) {
            return builder.disconnectHandler;
        }

        @m0
        public static VpnConsumer<IVpnService> getConnectHandler(@m0 Builder builder) {
            return builder.connectHandler;
        }

        @m0
        public Builder setConnectHandler(@m0 VpnConsumer<IVpnService> connectHandler) {
            this.connectHandler = connectHandler;
            return this;
        }

        @m0
        public Builder setDisconnectHandler(@m0 VpnConsumer<IVpnService> disconnectHandler) {
            this.disconnectHandler = disconnectHandler;
            return this;
        }

        @m0
        public VpnServiceSource build() {
            return new VpnServiceSource(this);
        }
    }
}
