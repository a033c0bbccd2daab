/*
 * Screen that opens the system cast or wireless display settings, with the same ad and header
 * setup as the other screens. Its cast button asks to turn Wi-Fi on if it is off and then calls
 * openWifiSettings. That method tries the wireless display settings action, falls back to cast
 * settings, and shows a centered toast if neither can be started. Back presses go through the exit
 * ad before the activity finishes.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.media.util.AppPreferences;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class Cast_Screen_Activity extends BaseActivity {
    /**
     * Obtained in onCreate; the cast button uses it to check and enable Wi-Fi.
     */
    public WifiManager wifiManager;

    /**
     * Tries two settings actions in order: only an ActivityNotFoundException from the first moves
     * on to the second, and any exception from the second ends in the centered "Device not
     * supported" toast.
     */
    public void openWifiSettings() {
        try {
            Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent("android.settings.CAST_SETTINGS");
                startActivity(intent);
            } catch (Exception error) {
                Toast toast = Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Finishes only once the exit ad flow reports closed, whether or not an ad was shown.
        AdUtils.showExitAd(this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean shown) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.E);
        wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);

        LinearLayout nativeAdLayout = findViewById(R.id.F6);
        TextView tvAdLabel = findViewById(R.id.Xb);
        AdsInitializer.loadNativeAd(this, nativeAdLayout, "native", tvAdLabel);
        LinearLayout bannerAdLayout = findViewById(R.id.E6);
        LinearLayout linearBanner = findViewById(R.id.Z6);
        AdsBootstrap.loadNativeBanner(this, bannerAdLayout, "native", linearBanner);
        RelativeLayout top_ad_relative = findViewById(R.id.D9);
        if (AppPreferences.isQurekaHeaderShow()) {
            top_ad_relative.setVisibility(View.VISIBLE);
        }else{
            top_ad_relative.setVisibility(View.GONE);
        }
        findViewById(R.id.Z5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(Cast_Screen_Activity.this);
            }
        });
        findViewById(R.id.f5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches end in openWifiSettings; the else branch first requests Wi-Fi on,
                // and its result is not checked, so the settings screen opens either way.
                if (wifiManager.isWifiEnabled()){
                    openWifiSettings();
                }else{
                    wifiManager.setWifiEnabled(true);
                    openWifiSettings();

                }
            }
        });

        findViewById(R.id.A5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
}
