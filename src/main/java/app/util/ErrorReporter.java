/*
 * Reports throwables under a fixed tag to one process-wide LogSink. Calling setSink replaces that
 * sink for every reporter at once.
 */
package app.util;

import androidx.annotation.NonNull;

public class ErrorReporter {

    private static LogSink sink = LogSink.DEFAULT;

    @NonNull
    private final String tag;

    public ErrorReporter(@NonNull String tag) {
        this.tag = tag;
    }

    public static void setSink(@NonNull LogSink logSink) {
        ErrorReporter.sink = logSink;
    }

    public void logError(@NonNull Throwable t) {
        String message = t.getMessage();
        // A null message becomes an empty string because the sink's message parameter is non-null.
        sink.log(tag, message == null ? "" : message, t);
    }

}
