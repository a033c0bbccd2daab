package app.util;

import c.b.m0;

public class ErrorReporter {

    /**
     * Static, so setSink affects every reporter, including ones created earlier.
     */
    private static LogSink sink = LogSink.DEFAULT;

    @m0
    private final String tag;

    public ErrorReporter(@m0 String tag) {
        this.tag = tag;
    }

    public static void setSink(@m0 LogSink logSink) {
        ErrorReporter.sink = logSink;
    }

    public void logError(@m0 Throwable t) {
        String message = t.getMessage();
        // A throwable with a null message is logged with an empty string.
        sink.log(tag, message == null ? "" : message, t);
    }

}
