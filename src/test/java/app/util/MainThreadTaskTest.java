/*
 * Robolectric tests of MainThreadTask run on a worker thread. compute runs during that run, and
 * the outcome is then posted to the main looper. complete is called when compute returns, and
 * error with a VpnError wrapping the thrown exception when it throws.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.vpn.sdk.callbacks.VpnCallback;
import app.vpn.sdk.exceptions.VpnError;

@RunWith(RobolectricTestRunner.class)
public class MainThreadTaskTest {
    private final List<Object> events = new ArrayList<>();

    /**
     * complete records whether it ran on the main looper's thread, so the event text shows where
     * the result was delivered.
     */
    private final VpnCallback callback = new VpnCallback() {
        @Override
        public void complete() {
            events.add(Thread.currentThread() == Looper.getMainLooper().getThread() ? "complete on main" : "complete");
        }

        @Override
        public void error(VpnError error) {
            events.add(error);
        }
    };

    /**
     * join lets the whole run finish before the test continues, so anything not yet in events must
     * be waiting on the main looper.
     */
    private void runOnWorker(Runnable task) throws InterruptedException {
        Thread worker = new Thread(task);
        worker.start();
        worker.join();
    }

    @Test
    public void reportsCompleteOnTheMainLooper() throws Exception {
        List<String> computedOn = new ArrayList<>();
        runOnWorker(new MainThreadTask(callback) {
            @Override
            public void compute() {
                computedOn.add(Thread.currentThread().getName());
            }
        });
        assertEquals(1, computedOn.size());
        // Nothing is delivered yet, so complete was queued on the main looper rather than called
        // on the worker.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("complete on main"), events);
    }

    @Test
    public void reportsAThrowAsAnUnexpectedVpnError() throws Exception {
        Exception cause = new Exception("no route");
        runOnWorker(new MainThreadTask(callback) {
            @Override
            public void compute() throws Exception {
                throw cause;
            }
        });
        // Exactly one event, the error, so a throw is not also reported as complete.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertSame(cause, ((VpnError) events.get(0)).getCause());
    }
}
