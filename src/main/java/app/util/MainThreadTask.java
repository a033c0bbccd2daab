/*
 * Runnable base that runs compute on whichever thread calls run, then posts the outcome to the
 * main looper. On success completer.complete is called; on failure completer.error receives the
 * exception wrapped by VpnError.unexpected.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.vpn.sdk.callbacks.VpnCallback;
import app.vpn.sdk.exceptions.VpnError;

public abstract class MainThreadTask implements Runnable {

    @NonNull
    private final VpnCallback completer;
    /**
     * The handler is bound to the main looper explicitly, so constructing a task works from any
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadTask(@NonNull VpnCallback completer) {
        this.completer = completer;
    }

    public abstract void compute() throws Exception;

    private void reportError(Exception e) {
        completer.error(VpnError.unexpected(e));
    }

    @Override
    public void run() {
        try {
            compute();
            mainHandler.post(completer::complete);
        } catch (Exception e) {
            mainHandler.post(() -> reportError(e));
        }
    }
}
