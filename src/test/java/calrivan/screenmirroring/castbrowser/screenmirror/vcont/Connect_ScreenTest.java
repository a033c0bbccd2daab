/*
 * Runs Connect_Screen against the VPN SDK inside Robolectric. A connect click either reaches
 * r2.CONNECTED and opens First_Activity, or shows an error toast and stays. Each test first sets
 * up the client with a carrier id through logIn and reads the state afterwards with vpnState. The
 * @After step makes one more SDK call after every test and drains the looper.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.vcont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.media.util.AppPreferences;
import app.parcel.r2;
import app.vpn.sdk.callbacks.VpnCallback;
import app.vpn.sdk.callbacks.VpnStateListener;
import app.vpn.sdk.exceptions.VpnError;
import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;
import d.b.g.d.i.g_2;
import d.b.k.m9;

@RunWith(RobolectricTestRunner.class)
public class Connect_ScreenTest {
    /**
     * One-slot array so the anonymous listener in vpnState can write the reported state; each test
     * instance starts it null, and a call whose listener never succeeds returns the previous
     * value.
     */
    private final r2[] state = new r2[1];

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the client info with the given carrier id, makes one more SDK call with an empty
     * listener, then drains the looper so queued callbacks run before the test goes on.
     */
    private void logIn(String carrierId) {
        m9.i(ClientInfo.newBuilder().e("https://backend.example.org").g(carrierId).f(), UnifiedSDKConfig.newBuilder().b(false).a());
        m9.g().c().l(d.b.g.d.d.a.a(), new VpnStateListener<g_2>() {
            @Override
            public void success(g_2 result) {
            }

            @Override
            public void failure(VpnError error) {
            }
        });
        idle();
    }

    private r2 vpnState() {
        m9.n(new VpnStateListener<r2>() {
            @Override
            public void success(r2 result) {
                state[0] = result;
            }

            @Override
            public void failure(VpnError error) {
            }
        });
        // Draining the looper lets a posted result land in the slot before it is read.
        idle();
        return state[0];
    }

    @After
    public void stopVpn() {
        m9.g().e().f("test", VpnCallback.EMPTY);
        idle();
    }

    @Test
    public void connectsToTheStoredServerThenOpensHome() {
        logIn("carrier-1");
        // The server code stored here is what connect_server shows.
        AppPreferences.setServerShort("DE");
        Connect_Screen screen = Robolectric.buildActivity(Connect_Screen.class).setup().get();
        assertEquals("DE", ((TextView) screen.findViewById(R.id.connect_server)).getText().toString());

        screen.findViewById(R.id.connect_button).performClick();
        idle();
        // A successful connect leaves the state CONNECTED, the connected flag saved, home started
        // and this screen finishing.
        assertEquals(r2.CONNECTED, vpnState());
        assertTrue(AppPreferences.isVpnConnect());
        assertEquals(First_Activity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anErrorShowsAToastAndStays() {
        logIn("");
        Connect_Screen screen = Robolectric.buildActivity(Connect_Screen.class).setup().get();
        screen.findViewById(R.id.connect_button).performClick();
        idle();
        // With this test's login the click yields the "not logged in" toast, leaves the state IDLE
        // and the flag unset, and keeps the screen open.
        assertEquals("not logged in", ShadowToast.getTextOfLatestToast());
        assertEquals(r2.IDLE, vpnState());
        assertFalse(AppPreferences.isVpnConnect());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
