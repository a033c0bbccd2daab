package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calrivan.screenmirroring.castbrowser.screenmirror.Mirror_Cast_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.Screens;

@RunWith(RobolectricTestRunner.class)
public class CastScreensTest {

    @Test
    public void screenShareFirstAsksToModifySystemSettings() {
        Screen_Cast_Activity cast = Robolectric.buildActivity(Screen_Cast_Activity.class).setup().get();
        AppOpsManager appOps = (AppOpsManager) cast.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), cast.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        Intent settings = Screens.tap(cast, R.id.b6);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + cast.getPackageName(), settings.getDataString());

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
        wifi.setWifiEnabled(false);
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", Screens.tap(cast, R.id.f5).getAction());
        assertTrue(wifi.isWifiEnabled());
    }
}
