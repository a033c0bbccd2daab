/*
 * Bolts continuation that hands each finished task, together with its ServiceHost, to the VPN
 * service's static onTaskCompleted hook, then returns the task itself as its result.
 */
package app.parcel;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import bolts.Continuation;
import bolts.Task;

public final class VpnServiceTask implements Continuation {

    public final ServiceHost service;

    public VpnServiceTask(ServiceHost service) {
        this.service = service;
    }

    @Override
    public final Object then(Task task) throws Exception {
        AFVpnService.onTaskCompleted(service, task);
        return task;
    }
}
