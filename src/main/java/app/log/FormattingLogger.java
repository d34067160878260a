/*
 * Wraps a Logger and substitutes each "{}" in a format string with an argument before passing the
 * text on. Every public level method funnels into log, which checks the wrapped logger's level
 * first, so formatting runs only for enabled levels. Arguments arrive either as up to three fixed
 * slots or as one array. Unused fixed slots are filled with the MISSING sentinel, which renders as
 * nothing.
 */
package app.log;

import java.lang.reflect.Array;
import java.util.Arrays;

public class FormattingLogger {
  /**
   * Equals 2, used to move the search position past each matched placeholder.
   */
  private static final int PLACEHOLDER_LEN = "{}".length();
  // Marks an argument slot that was not supplied
  private static final Object MISSING = new Object();

  private final Logger logger;

  public FormattingLogger(Logger logger) {
    this.logger = logger;
  }

  /**
   * Any array, primitive ones too, is rendered through Arrays.toString over its elements.
   */
  private void appendArg(StringBuilder buf, Object arg) {
    if (arg == MISSING) return;

    if (arg == null) {
      buf.append("null");
    } else if (arg.getClass().isArray()) {
      // Copying through reflection boxes primitive elements, so int[]{1, 2} can go through
      // Arrays.toString(Object[]) and renders as "[1, 2]".
      Object[] items = new Object[Array.getLength(arg)];
      for (int i = 0; i < items.length; i++) items[i] = Array.get(arg, i);
      buf.append(Arrays.toString(items));
    } else {
      buf.append(arg);
    }
  }

  /**
   * Scans left to right, copying the literal text before each "{}" and then the argument for that
   * placeholder's position. A non-null varargs is the only source of values, and the fixed slots
   * are then ignored; otherwise positions 0 to 2 map to arg1 to arg3. Placeholders with no value
   * render empty, and surplus arguments are dropped. For example, "a={} b={} c={}" with arg1=1 and
   * arg2=MISSING gives "a=1 b= c=".
   */
  private String format(String format, Object arg1, Object arg2, Object arg3, Object[] varargs) {
    StringBuilder buf = null;
    int start = 0, index = 0, argNum = 0;

    while ((index = format.indexOf("{}", start)) != -1) {
      // The builder is created lazily, so a format with no placeholder is returned as the same
      // string without allocating.
      if (buf == null) buf = new StringBuilder(128);
      buf.append(format, start, index);
      start = index + PLACEHOLDER_LEN;

      if (varargs != null) {
        if (argNum < varargs.length) appendArg(buf, varargs[argNum]);
      } else {
        if (argNum == 0) {
          appendArg(buf, arg1);
        } else if (argNum == 1) {
          appendArg(buf, arg2);
        } else if (argNum == 2) {
          appendArg(buf, arg3);
        }
      }

      ++argNum;
    }

    if (buf == null) {
      return format;
    } else {
      // Appends whatever text follows the last placeholder.
      buf.append(format, start, format.length());
      return buf.toString();
    }
  }

  private void log(Logger.Level level, Throwable t, String format,
                   Object arg1, Object arg2, Object arg3, Object[] varargs) {
    // Checking the level before formatting skips all string building when the level is disabled.
    if (logger.isLoggable(level)) {
      format = format(format, arg1, arg2, arg3, varargs);
      // Whether a throwable is present decides between the plain call and the throwable-carrying
      // call.
      if (t == null) {
        logger.logMessage(level, format);
      } else {
        logger.logWithThrowable(level, format, t);
      }
    }
  }

  public void debug(String format, Object arg1) {
    log(Logger.Level.DEBUG, null, format, arg1, MISSING, MISSING, null);
  }

  public void debug(String format, Object arg1, Object arg2) {
    log(Logger.Level.DEBUG, null, format, arg1, arg2, MISSING, null);
  }

  public void debug(String format, Object arg1, Object arg2, Object arg3) {
    log(Logger.Level.DEBUG, null, format, arg1, arg2, arg3, null);
  }

  /**
   * Each array element fills one placeholder in order. A null array falls back to the fixed slots,
   * which are all MISSING, so every placeholder renders empty.
   */
  public void debug(String format, Object[] varargs) {
    log(Logger.Level.DEBUG, null, format, MISSING, MISSING, MISSING, varargs);
  }

  public void error(String format) {
    log(Logger.Level.ERROR, null, format, MISSING, MISSING, MISSING, null);
  }

  public void error(String format, Object arg1, Object arg2) {
    log(Logger.Level.ERROR, null, format, arg1, arg2, MISSING, null);
  }

  public void error(String format, Object arg1, Object arg2, Object arg3) {
    log(Logger.Level.ERROR, null, format, arg1, arg2, arg3, null);
  }

  public void info(String format) {
    log(Logger.Level.INFO, null, format, MISSING, MISSING, MISSING, null);
  }

  public void info(String format, Object arg1) {
    log(Logger.Level.INFO, null, format, arg1, MISSING, MISSING, null);
  }

  public void info(String format, Object arg1, Object arg2) {
    log(Logger.Level.INFO, null, format, arg1, arg2, MISSING, null);
  }

  public void info(String format, Object arg1, Object arg2, Object arg3) {
    log(Logger.Level.INFO, null, format, arg1, arg2, arg3, null);
  }

  public boolean isEnabled(Logger.Level level) {
    return logger.isLoggable(level);
  }

  public void trace(String format, Object arg1) {
    log(Logger.Level.TRACE, null, format, arg1, MISSING, MISSING, null);
  }

  public void trace(String format, Object arg1, Object arg2) {
    log(Logger.Level.TRACE, null, format, arg1, arg2, MISSING, null);
  }

  public void trace(String format, Object arg1, Object arg2, Object arg3) {
    log(Logger.Level.TRACE, null, format, arg1, arg2, arg3, null);
  }

  public void warn(Throwable t, String format) {
    log(Logger.Level.WARNING, t, format, MISSING, MISSING, MISSING, null);
  }

  /**
   * The throwable goes to logWithThrowable, and the array elements fill the placeholders in order.
   */
  public void warn(Throwable t, String format, Object[] varargs) {
    log(Logger.Level.WARNING, t, format, MISSING, MISSING, MISSING, varargs);
  }
}
