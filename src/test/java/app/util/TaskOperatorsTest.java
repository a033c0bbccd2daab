/*
 * Plain JUnit tests of TaskOperators continuations that pass a Bolts task's outcome to a VPN
 * listener or callback. forwardResultOrError and forwardResult report a result as success and
 * return it; forwardVoidOrError reports complete and returns null. On a faulted task all three
 * report the error and leave the chain faulted with that same error. Other exceptions are wrapped
 * in a VpnError that keeps the cause and message, and only forwardResultOrError treats a null
 * result as a failure.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.vpn.sdk.callbacks.VpnCallback;
import app.vpn.sdk.callbacks.VpnStateListener;
import app.vpn.sdk.exceptions.VpnError;
import bolts.Task;

public class TaskOperatorsTest {
    private final List<Object> events = new ArrayList<>();
    /**
     * Continuations run on this executor, and the tests read results right after continueWith,
     * which depends on it running them at once.
     */
    private final DirectExecutor executor = new DirectExecutor();

    private final VpnStateListener<String> listener = new VpnStateListener<String>() {
        @Override
        public void success(String result) {
            events.add("success " + result);
        }

        @Override
        public void failure(VpnError error) {
            events.add(error);
        }
    };

    private final VpnCallback callback = new VpnCallback() {
        @Override
        public void complete() {
            events.add("complete");
        }

        @Override
        public void error(VpnError error) {
            events.add(error);
        }
    };

    @Test
    public void resultsReachTheListenerAndPassOn() {
        Task<String> ok = Task.forResult("up");
        assertEquals("up", ok.continueWith(TaskOperators.forwardResultOrError(listener), executor).getResult());
        assertEquals("up", ok.continueWith(TaskOperators.forwardResult(listener), executor).getResult());
        // The void form reports complete and yields null even though the task held a result.
        assertEquals(null, ok.continueWith(TaskOperators.forwardVoidOrError(callback), executor).getResult());
        assertEquals(List.of("success up", "success up", "complete"), events);
    }

    @Test
    public void aFaultedTaskIsReportedAndTheChainStaysFailed() {
        VpnError error = new VpnError("down");
        Task<String> failed = Task.forError(error);
        // The same faulted task is continued three times, each reporting once, giving three
        // identical entries. Each returned task stays faulted with the original error object, not
        // a wrapper.
        Task<String> viaResultOrError = failed.continueWith(TaskOperators.forwardResultOrError(listener), executor);
        Task<String> viaResult = failed.continueWith(TaskOperators.forwardResult(listener), executor);
        Task<String> viaVoid = failed.continueWith(TaskOperators.forwardVoidOrError(callback), executor);
        assertEquals(List.of(error, error, error), events);
        assertSame(error, viaResultOrError.getError());
        assertSame(error, viaResult.getError());
        assertSame(error, viaVoid.getError());
    }

    @Test
    public void otherErrorsAreWrappedInAVpnError() {
        IllegalStateException cause = new IllegalStateException("broken");
        // A non-VpnError fault is wrapped: the reported VpnError keeps it as cause and carries its
        // message.
        Task.<String>forError(cause).continueWith(TaskOperators.forwardResultOrError(listener), executor);
        VpnError reported = (VpnError) events.get(0);
        assertSame(cause, reported.getCause());
        assertEquals("broken", reported.getMessage());
    }

    @Test
    public void aNullResultIsAFailureOnlyWhereItIsChecked() {
        Task<String> empty = Task.forResult(null);
        // forwardResultOrError reports a null result as a VpnError caused by a
        // NullPointerException and faults, so its entry comes first. forwardResult passes null to
        // success and yields null.
        Task<String> checked = empty.continueWith(TaskOperators.forwardResultOrError(listener), executor);
        Task<String> unchecked = empty.continueWith(TaskOperators.forwardResult(listener), executor);
        assertTrue(checked.isFaulted());
        assertTrue(((VpnError) events.get(0)).getCause() instanceof NullPointerException);
        assertEquals("success null", events.get(1));
        assertEquals(null, unchecked.getResult());
    }

    @Test
    public void getResultOrThrowRejectsANullResult() {
        assertEquals("up", Preconditions.getResultOrThrow(Task.forResult("up")));
        try {
            // Only a NullPointerException with exactly this message passes; a returned value
            // reaches the AssertionError, and any other exception escapes the catch.
            Preconditions.getResultOrThrow(Task.forResult(null));
            throw new AssertionError("expected a failure");
        } catch (NullPointerException e) {
            assertEquals("task must have not null result", e.getMessage());
        }
    }
}
