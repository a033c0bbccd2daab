package app.util;

import c.b.m0;
import c.b.o0;

import java.io.File;

public interface LogDelegate {

    /**
     * Default delegate: every log call is discarded and no log file is resolved.
     */
    LogDelegate NOOP = new LogDelegate() {

        @Override
        public void log(
                int logLevel,
                @o0 Throwable e,
                @m0 String tag,
                @m0 String message,
                @o0 Object... args
        ) {
        }

        // Returns null, so callers of getLogFile must handle the case of no file.
        @Override
        @o0
        public File resolveLogFile(@m0 File file) {
            return null;
        }
    };

    void log(
            int logLevel,
            @o0 Throwable e,
            @m0 String tag,
            @m0 String message,
            @o0 Object... args
    );

    @o0
    File resolveLogFile(@m0 File file);
}
