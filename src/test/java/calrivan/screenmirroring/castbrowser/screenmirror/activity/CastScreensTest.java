/*
 * Covers the cast screens. When the write-settings app op is denied, the screen-share button opens
 * the system page that grants that permission for this package; when the SDK level is 22, or the
 * op is allowed, the button goes straight to Mirror_Cast_Activity, which leads on to
 * Cast_Screen_Activity. The cast settings button turns Wi-Fi on and opens the wireless display
 * settings.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import calrivan.screenmirroring.castbrowser.screenmirror.Mirror_Cast_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.Screens;

@RunWith(RobolectricTestRunner.class)
public class CastScreensTest {

    @Test
    public void screenShareFirstAsksToModifySystemSettings() {
        Screen_Cast_Activity cast = Robolectric.buildActivity(Screen_Cast_Activity.class).setup().get();
        AppOpsManager appOps = (AppOpsManager) cast.getSystemService(Context.APP_OPS_SERVICE);
        // The write-settings op is denied for this app's uid and package, so the first tap is
        // expected to ask for it.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), cast.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        Intent settings = Screens.tap(cast, R.id.b6);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The data is a package: URI so that the settings page opens for this app rather than a
        // general list.
        assertEquals("package:" + cast.getPackageName(), settings.getDataString());
        int sdk = Build.VERSION.SDK_INT;
        // Lowered to API 22 (LOLLIPOP_MR1), where WRITE_SETTINGS is granted at install, so the tap
        // must skip the settings page even though the op is still denied.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            assertEquals(Mirror_Cast_Activity.class.getName(), Screens.tap(cast, R.id.b6).getComponent().getClassName());
        } finally {
            // SDK_INT is a static shared by every test in the runner, so it is restored in finally
            // even if the assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // On the real SDK level with the op allowed, the same button is expected to reach the
        // mirror screen directly.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), cast.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        assertEquals(Mirror_Cast_Activity.class.getName(), Screens.tap(cast, R.id.b6).getComponent().getClassName());
        Mirror_Cast_Activity mirror = Robolectric.buildActivity(Mirror_Cast_Activity.class).setup().get();
        assertEquals(Cast_Screen_Activity.class.getName(), Screens.tap(mirror, R.id.f6).getComponent().getClassName());
    }

    @Test
    public void castSettingsTurnWifiOnAndOpenTheWirelessDisplay() {
        Cast_Screen_Activity cast = Robolectric.buildActivity(Cast_Screen_Activity.class).setup().get();
        WifiManager wifi = (WifiManager) cast.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched off first so that the check after the tap shows the tap itself turned
        // it on.
        wifi.setWifiEnabled(false);
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", Screens.tap(cast, R.id.f5).getAction());
        assertTrue(wifi.isWifiEnabled());
    }
}
