/*
 * Filters log calls against one process-wide minimum level and forwards the ones that pass to
 * android.util.Log. Each v/d/i/w/e overload wraps its platform call in a lambda and passes it,
 * with its own level, to dispatchForLogLevel, which runs the lambda only when that level is at or
 * above the stored threshold. The Object overloads build their tag with getName inside the lambda,
 * so filtered messages never compute a name. setLogLevel changes the shared threshold, and
 * enableJavaLog routes the plain-Java Log class through the same filter.
 */
package at.solvonex.mobile.csslib.log;

import android.text.TextUtils;

import at.solvonex.mobile.csslib.utils.SafeAction;

public class Log {

    /**
     * Starts at 0, below LOG_LEVEL_VERBOSE, so every message is written until setLogLevel is
     * called.
     */
    private static int logLevel;

    /**
     * These levels use the same numbers as android.util.Log's priorities and rise with severity,
     * so with the threshold set to LOG_LEVEL_WARN (5), warn (5) and error (6) pass while info (4)
     * is dropped.
     */
    public static final int LOG_LEVEL_VERBOSE = 0x02;
    public static final int LOG_LEVEL_DEBUG = 0x03;
    public static final int LOG_LEVEL_INFO = 0x04;
    public static final int LOG_LEVEL_WARN = 0x05;
    public static final int LOG_LEVEL_ERROR = 0x06;

    public static void v(String tag, String message) {
        dispatchForLogLevel(LOG_LEVEL_VERBOSE, () -> android.util.Log.v(tag, message));
    }

    public static void v(String tag, String message, Throwable tr) {
        dispatchForLogLevel(LOG_LEVEL_VERBOSE, () -> android.util.Log.v(tag, message, tr));
    }

    public static void d(String tag, String message) {
        dispatchForLogLevel(LOG_LEVEL_DEBUG, () -> android.util.Log.d(tag, message));
    }

    public static void d(String tag, String message, Throwable tr) {
        dispatchForLogLevel(LOG_LEVEL_DEBUG, () -> android.util.Log.d(tag, message, tr));
    }

    public static void i(String tag, String message) {
        dispatchForLogLevel(LOG_LEVEL_INFO, () -> android.util.Log.i(tag, message));
    }

    public static void i(String tag, String message, Throwable tr) {
        dispatchForLogLevel(LOG_LEVEL_INFO, () -> android.util.Log.i(tag, message, tr));
    }

    public static void w(String tag, String message) {
        dispatchForLogLevel(LOG_LEVEL_WARN, () -> android.util.Log.w(tag, message));
    }

    public static void w(String tag, String message, Throwable tr) {
        dispatchForLogLevel(LOG_LEVEL_WARN, () -> android.util.Log.w(tag, message, tr));
    }

    public static void e(String tag, String message) {
        dispatchForLogLevel(LOG_LEVEL_ERROR, () -> android.util.Log.e(tag, message));
    }

    public static void e(String tag, String message, Throwable tr) {
        dispatchForLogLevel(LOG_LEVEL_ERROR, () -> android.util.Log.e(tag, message, tr));
    }

    /**
     * The source may be a Class or any instance, and getName turns either into the tag; a null
     * source passes instanceof as false and then throws NullPointerException from getClass, but
     * only when the message passes the filter.
     */
    public static void v(Object source, String message) {
        dispatchForLogLevel(LOG_LEVEL_VERBOSE, () -> android.util.Log.v(getName(source), message));
    }

    public static void v(Object source, String message, Throwable tr) {
        dispatchForLogLevel(LOG_LEVEL_VERBOSE, () -> android.util.Log.v(getName(source), message, tr));
    }

    public static void d(Object source, String message) {
        dispatchForLogLevel(LOG_LEVEL_DEBUG, () -> android.util.Log.d(getName(source), message));
    }

    public static void d(Object source, String message, Throwable tr) {
        dispatchForLogLevel(LOG_LEVEL_DEBUG, () -> android.util.Log.d(getName(source), message, tr));
    }

    public static void i(Object source, String message) {
        dispatchForLogLevel(LOG_LEVEL_INFO, () -> android.util.Log.i(getName(source), message));
    }

    public static void i(Object source, String message, Throwable tr) {
        dispatchForLogLevel(LOG_LEVEL_INFO, () -> android.util.Log.i(getName(source), message, tr));
    }

    public static void w(Object source, String message) {
        dispatchForLogLevel(LOG_LEVEL_WARN, () -> android.util.Log.w(getName(source), message));
    }

    public static void w(Object source, String message, Throwable tr) {
        dispatchForLogLevel(LOG_LEVEL_WARN, () -> android.util.Log.w(getName(source), message, tr));
    }

    public static void e(Object source, String message) {
        dispatchForLogLevel(LOG_LEVEL_ERROR, () -> android.util.Log.e(getName(source), message));
    }

    public static void e(Object source, String message, Throwable tr) {
        dispatchForLogLevel(LOG_LEVEL_ERROR, () -> android.util.Log.e(getName(source), message, tr));
    }

    /**
     * An anonymous class has an empty simple name, so it falls back to the full binary name, such
     * as a name ending in "$1", to keep the tag non-empty.
     */
    private static String getName(Object source) {
        Class<?> clazz;
        if(source instanceof Class<?>) {
            clazz = (Class<?>) source;
        } else {
            clazz = source.getClass();
        }
        String name = clazz.getSimpleName();
        if(TextUtils.isEmpty(name)) {
            name = clazz.getName();
        }
        return name;
    }

    /**
     * Static, so it affects every caller in the process; there is no range check, and any value
     * above 6 (for example 7) silences all levels.
     */
    public static void setLogLevel(int logLevel) {
        Log.logLevel = logLevel;
    }

    /**
     * The method references resolve to the (Object, String, Throwable) overloads, so two-argument
     * calls on the Java Log arrive here with a null throwable. Each call registers another set of
     * targets, so calling it twice writes each message twice.
     */
    public static void enableJavaLog() {
        at.solvonex.mobile.csslib.log.java.Log.addTargets(Log::v, Log::d, Log::i, Log::w, Log::e);
    }

    /**
     * The stored field is compared with the message's own level; lowering the threshold therefore
     * lets more messages through.
     */
    private static void dispatchForLogLevel(int logLevel, SafeAction doDispatch) {
        if(Log.logLevel <= logLevel) {
            doDispatch.run();
        }
    }

}
