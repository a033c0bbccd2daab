/*
 * Robolectric tests of VpnServiceSource binding to AFVpnService and sharing the bound IVpnService.
 * Calls to connect before the bind completes get the same task and cause one bind; the connect
 * handler then gets the service, and withService and callOrDefault use it. callOrDefault gives its
 * default with no service or when the function throws. A disconnect hands the old service to the
 * disconnect handler, and the next connect binds again; a failed bind faults the task with
 * VpnUnavailableException and is not kept.
 */
package app.vpn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.vpn.sdk.exceptions.VpnUnavailableException;
import app.vpn.sdk.parcel.IVpnService;
import bolts.Task;

@RunWith(RobolectricTestRunner.class)
public class VpnServiceSourceTest {
    private Application app;
    private ComponentName component;
    private IVpnService service;
    private final List<IVpnService> connected = new ArrayList<>();
    private final List<IVpnService> disconnected = new ArrayList<>();
    private VpnServiceSource source;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        component = new ComponentName(app, AFVpnService.class);
        // A real AFVpnService instance supplies the binder, and the shadow application returns it
        // to bindService calls for this component.
        AFVpnService vpnService = Robolectric.setupService(AFVpnService.class);
        service = IVpnService.Stub.asInterface(vpnService.onBind(new Intent(app, AFVpnService.class)));
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.asBinder());
        source = VpnServiceSource.newBuilder()
                .setConnectHandler(connected::add)
                .setDisconnectHandler(disconnected::add)
                .build();
    }

    /**
     * Idling the main looper delivers onServiceConnected, which Robolectric posts rather than
     * calling inside bindService.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts exactly one live binding so a test can drive that ServiceConnection by hand.
     */
    private ServiceConnection onlyConnection() {
        List<ServiceConnection> connections = shadowOf(app).getBoundServiceConnections();
        assertEquals(1, connections.size());
        return connections.get(0);
    }

    @Test
    public void connectBindsOnceAndHandsTheServiceToEveryCaller() throws Exception {
        Task<IVpnService> first = source.connect(app);
        Task<IVpnService> second = source.connect(app);
        assertSame(first, second);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        // Until this idle the task is pending; afterwards the task, the connect handler and
        // withService all see the same service object.
        idle();
        assertSame(service, first.getResult());
        assertEquals(List.of(service), connected);
        List<IVpnService> seen = new ArrayList<>();
        source.withService(seen::add);
        assertEquals(List.of(service), seen);
        assertEquals("bound", source.callOrDefault("none", s -> s == service ? "bound" : "other"));
    }

    @Test
    public void callOrDefaultGivesTheDefaultWithoutServiceOrOnAThrow() {
        // Nothing is connected yet, so the default comes back.
        assertEquals("none", source.callOrDefault("none", s -> "bound"));
        source.connect(app);
        // The bind is requested but not yet delivered, so it is still the default.
        assertEquals("none", source.callOrDefault("none", s -> "bound"));
        idle();
        // A throw inside the function is caught and the default returned.
        assertEquals("none", source.callOrDefault("none", s -> {
            throw new IllegalStateException("broken");
        }));
        // withService must also catch the action's exception, or it would fail this test.
        source.withService(s -> {
            throw new IllegalStateException("broken");
        });
    }

    @Test
    public void disconnectShowsTheOldServiceThenTheNextConnectBindsAgain() {
        Task<IVpnService> first = source.connect(app);
        idle();
        // Simulates the system dropping the service; the old service goes to the disconnect
        // handler and calls stop reaching it.
        onlyConnection().onServiceDisconnected(component);

        assertEquals(List.of(service), disconnected);
        assertEquals("none", source.callOrDefault("none", s -> "bound"));

        // A fresh task, with one bound connection after the rebind, and the connect handler called
        // a second time.
        Task<IVpnService> next = source.connect(app);
        assertNotSame(first, next);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        idle();
        assertSame(service, next.getResult());
        assertEquals(List.of(service, service), connected);
    }

    @Test
    public void failedBindGivesAFaultedTaskAndALaterConnectRetries() {
        // Makes binding this component fail, so connect faults at once without idling.
        shadowOf(app).declareComponentUnbindable(component);
        Task<IVpnService> failed = source.connect(app);
        assertTrue(failed.isFaulted());
        assertTrue(failed.getError() instanceof VpnUnavailableException);

        // the failed task is not kept: the next connect binds again, and fails again here
        Task<IVpnService> retry = source.connect(app);
        assertNotSame(failed, retry);
        assertTrue(retry.getError() instanceof VpnUnavailableException);
    }
}
