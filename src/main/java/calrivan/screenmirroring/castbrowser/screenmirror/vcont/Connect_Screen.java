/*
 * Shows the stored short server name. On a button tap it passes that name to m9.g().e().start with
 * a VpnCallback. On complete it records the connection in AppPreferences, opens First_Activity and
 * finishes itself, so Back does not return here. On error it shows the message in a toast and
 * stays, so the tap can be repeated.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.vcont;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import d.b.k.m9;
import mirror.cast.app.core.base.BaseActivity;
import app.media.util.AppPreferences;
import app.vpn.sdk.callbacks.VpnCallback;
import app.vpn.sdk.exceptions.VpnError;

import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;

/**
 * Connects the VPN to the stored server, then goes on to the home screen.
 */
public class Connect_Screen extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect_screen);
        TextView server = findViewById(R.id.connect_server);
        server.setText(AppPreferences.getServerShort());
        // The name is read again at tap time, so a change made after onCreate is used even though
        // the label still shows the old one.
        findViewById(R.id.connect_button).setOnClickListener(view ->
                m9.g().e().start(AppPreferences.getServerShort(), new VpnCallback() {
                    @Override
                    public void complete() {
                        AppPreferences.setVpnConnect(true);
                        startActivity(new Intent(Connect_Screen.this, First_Activity.class));
                        finish();
                    }

                    @Override
                    public void error(VpnError error) {
                        Toast.makeText(Connect_Screen.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
