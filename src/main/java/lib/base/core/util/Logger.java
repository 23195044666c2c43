package lib.base.core.util;

import android.util.Log;

/**
 * Static log helper over android.util.Log. Every message goes out under one tag, with the calling
 * class and method in front of it. Callers use several names for the same levels: log, debug and d
 * write at DEBUG, print at VERBOSE, trace at VERBOSE with the caller's line, info at INFO and error
 * at ERROR.
 */
public final class Logger {

    public static final String TAG = "Tellarix";

    private Logger() {
    }

    public static void log(String msg) {
        write(Log.DEBUG, msg, false);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void print(String msg) {
        write(Log.VERBOSE, msg, false);
    }

    public static void trace(String msg) {
        write(Log.VERBOSE, msg, true);
    }

    public static void info(String msg) {
        write(Log.INFO, msg, false);
    }

    public static void error(String msg) {
        write(Log.ERROR, msg, false);
    }

    /**
     * A null message is written as "null". The caller is the first stack frame outside this class.
     */
    private static void write(int priority, String msg, boolean withLine) {
        Log.println(priority, TAG, caller(withLine) + String.valueOf(msg));
    }

    private static String caller(boolean withLine) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            if (!Logger.class.getName().equals(element.getClassName())) {
                String className = element.getClassName();
                String simpleName = className.substring(className.lastIndexOf('.') + 1);
                return withLine
                        ? "[" + simpleName + "." + element.getMethodName() + ":" + element.getLineNumber() + "] "
                        : "[" + simpleName + "." + element.getMethodName() + "] ";
            }
        }
        return "";
    }
}
