package app.parcel;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import d.b.b.i_2;
import d.b.b.l_2;

/**
 * Continuation that passes the finished task to AFVpnService.onTaskCompleted together with the
 * host.
 */
public final class VpnServiceTask implements i_2 {

    public final ServiceHost service;

    public VpnServiceTask(ServiceHost service) {
        this.service = service;
    }

    @Override
    public final Object a(l_2 task) throws Exception {
        AFVpnService.onTaskCompleted(service, task);
        // Returns the task itself, so the next step in the chain receives the completed task.
        return task;
    }
}
