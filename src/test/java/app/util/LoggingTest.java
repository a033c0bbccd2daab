/*
 * Plain JUnit tests of Logger and ErrorReporter routing output through swappable static targets. A
 * Logger made before a LogDelegate is set still writes to the delegate set later. Each level maps
 * to the matching android.util.Log constant, format arguments are passed on unapplied, and a
 * throwable-only call sends an empty message. ErrorReporter sends its tag, the exception's message
 * or empty text, and the exception to the sink.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Log;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoggingTest {
    private final List<String> lines = new ArrayList<>();
    private final List<Throwable> throwables = new ArrayList<>();

    /**
     * The delegate and sink are static, so each test restores the defaults to keep its recorder
     * out of the next test.
     */
    @After
    public void restore() {
        Logger.setDelegate(LogDelegate.NOOP);
        ErrorReporter.setSink(LogSink.DEFAULT);
    }

    @Test
    public void loggerSendsEachLevelToTheDelegateSetLater() {
        // The logger is created before setDelegate, so it must look the delegate up at each call
        // rather than capture it.
        Logger logger = Logger.forTag("Tag");
        Logger.setDelegate(new LogDelegate() {
            @Override
            public void log(int logLevel, Throwable e, String tag, String message, Object... args) {
                lines.add(logLevel + " " + tag + " " + message);
                throwables.add(e);
            }

            @Override
            public File resolveLogFile(File file) {
                return new File(file, "log.txt");
            }
        });
        RuntimeException failure = new RuntimeException("x");
        logger.verbose("v");
        logger.debug("d");
        logger.info("i");
        logger.warn(failure);
        logger.error("e %s", 1);
        logger.error(failure);
        assertEquals(List.of(Log.VERBOSE + " Tag v", Log.DEBUG + " Tag d", Log.INFO + " Tag i",
                Log.WARN + " Tag ", Log.ERROR + " Tag e %s", Log.ERROR + " Tag "), lines);
        assertSame(failure, throwables.get(3));
        assertSame(failure, throwables.get(5));
        // getLogFile goes through the delegate's resolveLogFile, which here appends log.txt to the
        // given folder.
        assertEquals(new File("logs", "log.txt"), logger.getLogFile(new File("logs")));
        // forClass takes the class's simple name as its tag.
        Logger.forClass(LoggingTest.class).info("c");
        assertEquals(Log.INFO + " LoggingTest c", lines.get(6));
    }

    @Test
    public void errorReporterSendsToTheSinkWithEmptyTextForANullMessage() {
        ErrorReporter reporter = new ErrorReporter("Reporter");
        ErrorReporter.setSink((tag, message, e) -> {
            lines.add(tag + ":" + message);
            throwables.add(e);
        });
        IllegalStateException silent = new IllegalStateException();
        reporter.logError(new IllegalStateException("boom"));
        reporter.logError(silent);
        assertEquals(List.of("Reporter:boom", "Reporter:"), lines);
        assertSame(silent, throwables.get(1));
    }
}
