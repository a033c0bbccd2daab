/*
 * Tagged logging facade that formats nothing itself. Each level method forwards the
 * android.util.Log level constant, the throwable, the tag, the message and the args to one static
 * LogDelegate shared by all Logger instances. Until setDelegate is called, that delegate is
 * LogDelegate.NOOP, so output is dropped. Instances come only from forClass or forTag.
 */
package app.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public final class Logger {

    /**
     * Static and unsynchronized, so setDelegate also affects loggers created before the call.
     */
    private static LogDelegate delegate = LogDelegate.NOOP;
    @NonNull
    private final String tag;

    private Logger(@NonNull String tag) {
        this.tag = tag;
    }

    @NonNull
    public static Logger forClass(@NonNull Class clazz) {
        // Uses the simple name, so same-named classes in different packages share a tag, and an
        // anonymous class gives an empty tag.
        return new Logger(clazz.getSimpleName());
    }

    @NonNull
    public static Logger forTag(@NonNull String tag) {
        return new Logger(tag);
    }

    public static void setDelegate(@NonNull LogDelegate delegate) {
        Logger.delegate = delegate;
    }

    public void debug(@NonNull String message, @Nullable Object... args) {
        // Overloads without a throwable pass null, so the delegate always gets the full argument
        // list.
        debug(null, message, args);
    }

    public void debug(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        delegate.log(Log.DEBUG, t, tag, message, args);
    }

    public void error(@NonNull String message, @Nullable Object... args) {
        error(null, message, args);
    }

    public void error(@NonNull Throwable t) {
        // The throwable is logged with an empty message and no args.
        error(t, "");
    }

    public void error(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        delegate.log(Log.ERROR, t, tag, message, args);
    }

    @Nullable
    public File getLogFile(@NonNull File logsDir) {
        // The file the delegate maps logsDir to; with the default delegate this is null.
        return delegate.resolveLogFile(logsDir);
    }

    public void info(@NonNull String message, @Nullable Object... args) {
        info(null, message, args);
    }

    public void info(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        delegate.log(Log.INFO, t, tag, message, args);
    }

    public void verbose(@NonNull String message, @Nullable Object... args) {
        verbose(null, message, args);
    }

    public void verbose(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        delegate.log(Log.VERBOSE, t, tag, message, args);
    }

    public void warn(@NonNull String message, @Nullable Object... args) {
        warn(null, message, args);
    }

    public void warn(@NonNull Throwable t) {
        warn(t, "");
    }

    public void warn(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        delegate.log(Log.WARN, t, tag, message, args);
    }
}
