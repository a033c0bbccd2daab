/*
 * Log target whose log method takes a tag, a message and a throwable, and does nothing with them.
 */
package app.util;

public final class DefaultLogSink {

    public static void log(String tag, String message, Throwable t) {
    }
}
