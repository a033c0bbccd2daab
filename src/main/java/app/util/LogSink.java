/*
 * Callback taking a tag, a message and a throwable. DEFAULT forwards these to DefaultLogSink.log.
 */
package app.util;

import androidx.annotation.NonNull;

public interface LogSink {

    LogSink DEFAULT = DefaultLogSink::log;

    void log(@NonNull String tag, @NonNull String message, @NonNull Throwable e);
}
