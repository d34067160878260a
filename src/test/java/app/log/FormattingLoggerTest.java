/*
 * Checks that FormattingLogger expands an int array passed for a {} placeholder into its elements
 * rather than the array's identity string.
 */
package app.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FormattingLoggerTest {

    @Test
    public void primitiveArrayArgumentIsWritten() {
        List<String> messages = new ArrayList<>();
        // Stub logger that accepts every level and records each message, with or without a
        // throwable, so the test sees exactly what was written.
        FormattingLogger log = new FormattingLogger(new Logger() {
            @Override
            public void logWithThrowable(Level level, String message, Throwable e) {
                messages.add(message);
            }

            @Override
            public void logMessage(Level level, String message) {
                messages.add(message);
            }

            @Override
            public boolean isLoggable(Level level) {
                return true;
            }
        });

        log.debug("killed {}", new int[] {12, 34});
        // Exactly one message is expected, with the array rendered as [12, 34].
        assertEquals(List.of("killed [12, 34]"), messages);
    }
}
