/*
 * Tests two bridges to the VPN SDK. A ParcelableHolder carrying a VpnError writes to a Parcel and
 * reads back an error of the same class and message. A VpnServiceTask used as a Bolts continuation
 * logs a completion line under the AFVpnService tag and returns the very task it was given.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.vpn.sdk.exceptions.VpnError;
import app.vpn.sdk.exceptions.VpnUnavailableException;
import bolts.Task;

@RunWith(RobolectricTestRunner.class)
public class VpnParcelTest {

    @Test
    public void vpnErrorReadsBackFromAParcel() {
        Parcel parcel = Parcel.obtain();
        new ParcelableHolder(new VpnUnavailableException()).writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        VpnError read = ParcelableHolder.CREATOR.createFromParcel(parcel).getPayload();
        // The parcel is recycled once read; the checks below use only the object built from it.
        parcel.recycle();
        assertEquals(VpnUnavailableException.class, read.getClass());
        assertEquals(new VpnUnavailableException().getMessage(), read.getMessage());
    }

    @Test
    public void vpnServiceTaskHandsTheTaskToTheServiceAndReturnsIt() throws Exception {
        AFVpnService host = Robolectric.setupService(AFVpnService.class);
        Task<String> done = Task.forResult("done");
        VpnServiceTask continuation = new VpnServiceTask(host);
        // continueWith's result is whatever the continuation returns, so assertSame shows the
        // continuation hands back its input task itself.
        assertSame(done, done.continueWith(continuation).getResult());
        assertEquals("AFVpnService task completed", ShadowLog.getLogsForTag("AFVpnService").get(0).msg);
    }
}
