/*
 * Runs each command synchronously on the calling thread, before execute returns.
 */
package app.util;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {

    @Override
    public void execute(@NonNull Runnable command) {
        command.run();
    }
}
