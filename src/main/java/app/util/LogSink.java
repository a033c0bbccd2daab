package app.util;

import c.b.m0;

/**
 * DEFAULT sends every call to DefaultLogSink.log.
 */
public interface LogSink {

    LogSink DEFAULT = DefaultLogSink::log;

    void log(@m0 String tag, @m0 String message, @m0 Throwable e);
}
