/*
 * Pluggable backend behind Logger: log receives the level, an optional throwable, the tag, the
 * message and the format args, and resolveLogFile maps a directory to a log file or to null.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface LogDelegate {

    /**
     * Default delegate: it drops every message and reports no log file.
     */
    LogDelegate NOOP = new LogDelegate() {

        @Override
        public void log(
                int logLevel,
                @Nullable Throwable e,
                @NonNull String tag,
                @NonNull String message,
                @Nullable Object... args
        ) {
        }

        @Override
        @Nullable
        public File resolveLogFile(@NonNull File file) {
            return null;
        }
    };

    void log(
            int logLevel,
            @Nullable Throwable e,
            @NonNull String tag,
            @NonNull String message,
            @Nullable Object... args
    );

    @Nullable
    File resolveLogFile(@NonNull File file);
}
