/*
 * Stand-in for the VPN SDK's AFVpnService, a device-level VPN service that is not served here.
 * It only lets the app bind to it: its binder is a plain IVpnService and it opens no tunnel.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.parcel.ServiceHost;
import app.vpn.sdk.parcel.IVpnService;
import bolts.Task;

public class AFVpnService extends Service implements ServiceHost {

    private final IVpnService.Stub binder = new IVpnService.Stub() {
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Takes a finished task back from the host's task chain and logs how it ended.
     */
    public static void onTaskCompleted(ServiceHost host, Task<?> task) {
        Log.d("AFVpnService", host.getClass().getSimpleName() + " task "
                + (task.isFaulted() ? "failed: " + task.getError() : task.isCancelled() ? "cancelled" : "completed"));
    }
}
