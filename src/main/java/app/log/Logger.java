/*
 * Logging sink contract: plain and throwable-carrying messages, a per-level enabled check, and
 * severities from TRACE up to FATAL.
 */
package app.log;

public interface Logger {
  void logWithThrowable(Level level, String message, Throwable e);

  void logMessage(Level level, String message);

  boolean isLoggable(Level level);

  enum Level {
    TRACE(1),
    DEBUG(2),
    INFO(3),
    WARNING(4),
    ERROR(5),
    FATAL(6);

    private int severity;

    Level(int severity) {
      this.severity = severity;
    }

    /**
     * Compares by severity number, so INFO.includes(ERROR) is true and ERROR.includes(INFO) is
     * false.
     */
    public boolean includes(Level level) {
      return severity <= level.severity;
    }
  }
}
