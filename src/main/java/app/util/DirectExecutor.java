package app.util;

import c.b.m0;

import java.util.concurrent.Executor;

/**
 * Runs each command at once on the calling thread.
 */
public class DirectExecutor implements Executor {

    @Override
    public void execute(@m0 Runnable command) {
        command.run();
    }
}
