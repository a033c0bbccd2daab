package app.util;

import android.util.Log;

import c.b.m0;
import c.b.o0;

import java.io.File;

/**
 * Every logger forwards to one static delegate; until setDelegate is called all output is dropped.
 */
public final class Logger {

    /**
     * Replacing the delegate affects loggers already created.
     */
    private static LogDelegate delegate = LogDelegate.NOOP;
    @m0
    private final String tag;

    private Logger(@m0 String tag) {
        this.tag = tag;
    }

    @m0
    public static Logger forClass(@m0 Class clazz) {
        // Uses the simple class name, so classes with the same simple name share a tag.
        return new Logger(clazz.getSimpleName());
    }

    @m0
    public static Logger forTag(@m0 String tag) {
        return new Logger(tag);
    }

    public static void setDelegate(@m0 LogDelegate delegate) {
        Logger.delegate = delegate;
    }

    public void debug(@m0 String message, @o0 Object... args) {
        debug(null, message, args);
    }

    public void debug(@o0 Throwable t, @m0 String message, @o0 Object... args) {
        delegate.log(Log.DEBUG, t, tag, message, args);
    }

    public void error(@m0 String message, @o0 Object... args) {
        error(null, message, args);
    }

    /**
     * Logs the throwable with an empty message.
     */
    public void error(@m0 Throwable t) {
        error(t, "");
    }

    public void error(@o0 Throwable t, @m0 String message, @o0 Object... args) {
        delegate.log(Log.ERROR, t, tag, message, args);
    }

    @o0
    public File getLogFile(@m0 File logsDir) {
        return delegate.resolveLogFile(logsDir);
    }

    public void info(@m0 String message, @o0 Object... args) {
        info(null, message, args);
    }

    public void info(@o0 Throwable t, @m0 String message, @o0 Object... args) {
        delegate.log(Log.INFO, t, tag, message, args);
    }

    public void verbose(@m0 String message, @o0 Object... args) {
        verbose(null, message, args);
    }

    public void verbose(@o0 Throwable t, @m0 String message, @o0 Object... args) {
        delegate.log(Log.VERBOSE, t, tag, message, args);
    }

    public void warn(@m0 String message, @o0 Object... args) {
        warn(null, message, args);
    }

    /**
     * Logs the throwable with an empty message at warn level.
     */
    public void warn(@m0 Throwable t) {
        warn(t, "");
    }

    public void warn(@o0 Throwable t, @m0 String message, @o0 Object... args) {
        delegate.log(Log.WARN, t, tag, message, args);
    }
}
