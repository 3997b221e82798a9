package com.solviren.android.commoncore.log;

import java.util.Date;

/**
 * Custom log utility class that tags messages with the calling class and method.
 */
public final class L {

    /**
     * Shared by every level. When it is false, log returns before the stack is inspected, so
     * disabled logging never pays for stack capture.
     */
    private static boolean sEnabled = true;

    /**
     * Every level's x body is empty, so each level currently produces no output. Only the tag and
     * message preparation in LogX runs.
     */
    private static final LogX LOG_V = new LogX() {
        @Override
        public void x(String tag, String message, Exception e) {
        }
    };

    private static final LogX LOG_D = new LogX() {
        @Override
        public void x(String tag, String message, Exception e) {
        }
    };

    private static final LogX LOG_I = new LogX() {
        @Override
        public void x(String tag, String message, Exception e) {
        }
    };

    private static final LogX LOG_W = new LogX() {
        @Override
        public void x(String tag, String message, Exception e) {
        }
    };

    private static final LogX LOG_E = new LogX() {
        @Override
        public void x(String tag, String message, Exception e) {
        }
    };
    private static final LogX LOG_WTF = new LogX() {
        @Override
        public void x(String tag, String message, Exception e) {
        }
    };

    private L() {
    }

    private static abstract class LogX {

        // calling stack index of the public end-client logging methods
        private static final int CALLING_STACK_INDEX = 5;

        protected abstract void x(String tag, String message, Exception e);

        /**
         * Tag and message come from the caller's stack frame. Only the public one-argument and
         * two-argument L methods may call this directly, to keep CALLING_STACK_INDEX correct.
         */
        public final void log(CharSequence msg, Exception e) {
            if (sEnabled) {
                StackTraceElement data = getStackTraceElement(CALLING_STACK_INDEX);
                x(getTagFromStack(data), getMessageFromStack(data, msg), e);
            }
        }

        /**
         * Explicit tag form with no stack lookup, so it works from any call depth.
         */
        public final void log(CharSequence tag, CharSequence msg, Exception e) {
            if (sEnabled) {
                x(emptyIfNull(tag), emptyIfNull(msg), e);
            }
        }

    }


    /**
     * Convenience method to simply produce a log msg that is a timestamp for performance testing.
     * Logs will be in VERBOSE mode.
     */
    public static void breadcrumb() {
        // The message is the current time in milliseconds since the epoch.
        LOG_V.log(String.valueOf(new Date().getTime()), null);
    }


    /**
     * Logs the message with the VERBOSE level associated with the calling class name.
     *
     * @param msg message to log
     */
    public static void v(CharSequence msg) {
        LOG_V.log(msg, null);
    }

    /**
     * Logs the message with the DEBUG level associated with the calling class name.
     *
     * @param msg message to log
     */
    public static void d(CharSequence msg) {
        LOG_D.log(msg, null);
    }

    /**
     * Logs the message with the INFO level associated with the calling class name.
     *
     * @param msg message to log
     */
    public static void i(CharSequence msg) {
        LOG_I.log(msg, null);
    }

    /**
     * Logs the message with the WARN level associated with the calling class name.
     *
     * @param msg message to log
     */
    public static void w(CharSequence msg) {
        LOG_W.log(msg, null);
    }

    /**
     * Logs the message with the ERROR level associated with the calling class name.
     *
     * @param msg message to log
     */
    public static void e(CharSequence msg) {
        LOG_E.log(msg, null);
    }

    /**
     * Logs the message with the WTF level associated with the calling class name.
     *
     * @param msg message to log
     */
    public static void wtf(CharSequence msg) {
        LOG_WTF.log(msg, null);
    }

    /**
     * Logs the exception with the VERBOSE level (and exception stack trace) associated with the
     * calling class name.
     *
     * @param e exception to log
     */
    public static void v(Exception e) {
        LOG_V.log(null, e);
    }

    /**
     * Logs the exception with the DEBUG level (and exception stack trace) associated with the
     * calling class name.
     *
     * @param e exception to log
     */
    public static void d(Exception e) {
        LOG_D.log(null, e);
    }

    /**
     * Logs the exception with the INFO level (and exception stack trace) associated with the
     * calling class name.
     *
     * @param e exception to log
     */
    public static void i(Exception e) {
        LOG_I.log(null, e);
    }

    /**
     * Logs the exception with the WARN level (and exception stack trace) associated with the
     * calling class name.
     *
     * @param e exception to log
     */
    public static void w(Exception e) {
        LOG_W.log(null, e);
    }

    /**
     * Logs the exception with the ERROR level (and exception stack trace) associated with the
     * calling class name.
     *
     * @param e exception to log
     */
    public static void e(Exception e) {
        LOG_E.log(null, e);
    }

    /**
     * Logs the exception with the WTF level (and exception stack trace) associated with
     * the calling class name.
     *
     * @param e exception to log
     */
    public static void wtf(Exception e) {
        LOG_WTF.log(null, e);
    }

    /**
     * Logs the message and exception with the VERBOSE level (and exception stack trace) with the calling class name.
     *
     * @param msg message to log
     * @param e   exception to log
     */
    public static void v(CharSequence msg, Exception e) {
        LOG_V.log(msg, e);
    }

    /**
     * Logs the message and exception with the DEBUG level (and exception stack trace) with the calling class name.
     *
     * @param msg message to log
     * @param e   exception to log
     */
    public static void d(CharSequence msg, Exception e) {
        LOG_D.log(msg, e);
    }

    /**
     * Logs the message and exception with the INFO level (and exception stack trace) with the calling class name.
     *
     * @param msg message to log
     * @param e   exception to log
     */
    public static void i(CharSequence msg, Exception e) {
        LOG_I.log(msg, e);
    }

    /**
     * Logs the message and exception with the WARNING level (and exception stack trace) associated with the
     * calling class name.
     *
     * @param msg message to log
     * @param e   exception to log
     */
    public static void w(CharSequence msg, Exception e) {
        LOG_W.log(msg, e);
    }

    /**
     * Logs the message and exception with the ERROR level (and exception stack trace) associated with the
     * calling class name.
     *
     * @param msg message to log
     * @param e   exception to log
     */
    public static void e(CharSequence msg, Exception e) {
        LOG_E.log(msg, e);
    }

    /**
     * Logs the message and exception with the WTF level (and exception stack trace)
     * associated with the calling class name.
     *
     * @param msg message to log
     * @param e   exception to log
     */
    public static void wtf(CharSequence msg, Exception e) {
        LOG_WTF.log(msg, e);
    }


    /**
     * This overload has no effect.
     *
     * @param tag tag for the log entry
     * @param msg message to log
     */
    public static void v(CharSequence tag, CharSequence msg) {
    }

    /**
     * This overload has no effect.
     *
     * @param tag tag for the log entry
     * @param msg message to log
     */
    public static void d(CharSequence tag, CharSequence msg) {
    }

    /**
     * This overload has no effect.
     *
     * @param tag tag for the log entry
     * @param msg message to log
     */
    public static void i(CharSequence tag, CharSequence msg) {
    }

    /**
     * This overload has no effect.
     *
     * @param tag tag for the log entry
     * @param msg message to log
     */
    public static void w(CharSequence tag, CharSequence msg) {
    }

    /**
     * This overload has no effect.
     *
     * @param tag tag for the log entry
     * @param msg message to log
     */
    public static void e(CharSequence tag, CharSequence msg) {
    }

    /**
     * This overload has no effect.
     *
     * @param tag tag for the log entry
     * @param msg message to log
     */
    public static void wtf(CharSequence tag, CharSequence msg) {
    }

    /**
     * Logs the message and exception with the VERBOSE level with the specified tag.
     *
     * @param tag tag for the log entry
     * @param msg message to log
     * @param e   exception to log
     */
    public static void v(CharSequence tag, CharSequence msg, Exception e) {
        // The null handling here repeats what LogX.log already does with emptyIfNull.
        LOG_V.log(emptyIfNull(tag), emptyIfNull(msg), e);
    }

    /**
     * Logs the message and exception with the DEBUG level with the specified tag.
     *
     * @param tag tag for the log entry
     * @param msg message to log
     * @param e   exception to log
     */
    public static void d(CharSequence tag, CharSequence msg, Exception e) {
        LOG_D.log(emptyIfNull(tag), emptyIfNull(msg), e);
    }

    /**
     * Logs the message and exception with the INFO level with the specified tag.
     *
     * @param tag tag for the log entry
     * @param msg message to log
     * @param e   exception to log
     */
    public static void i(CharSequence tag, CharSequence msg, Exception e) {
        LOG_I.log(emptyIfNull(tag), emptyIfNull(msg), e);
    }

    /**
     * Logs the message and exception with the WARNING level with the specified tag.
     *
     * @param msg message to log
     * @param e   exception to log
     */
    public static void w(CharSequence tag, CharSequence msg, Exception e) {
        LOG_W.log(emptyIfNull(tag), emptyIfNull(msg), e);
    }

    /**
     * Logs the message and exception with the ERROR level with the specified tag.
     *
     * @param tag tag for the log entry
     * @param msg message to log
     * @param e   exception to log
     */
    public static void e(CharSequence tag, CharSequence msg, Exception e) {
        LOG_E.log(emptyIfNull(tag), emptyIfNull(msg), e);
    }

    /**
     * Logs the message and exception with the WTF level with the specified tag.
     *
     * @param tag tag for the log entry
     * @param msg message to log
     * @param e   exception to log
     */
    public static void wtf(CharSequence tag, CharSequence msg, Exception e) {
        LOG_WTF.log(emptyIfNull(tag), emptyIfNull(msg), e);
    }

    private static String emptyIfNull(CharSequence msg) {
        if (msg == null) {
            return "";
        } else {
            return msg.toString();
        }
    }

    /**
     * Returns the formatted tag generated in the same manner that this {@link L} class does:
     * {@code <method>():<line_number>: <message>}.
     *
     * @param data
     * @param msg
     * @return the formatted message using the provided stack trace element and CharSequence message
     */
    public static String getMessageFromStack(StackTraceElement data, CharSequence msg) {
        // Produces "method():line: message". For example, a call from onCreate at line 42 with
        // "hi" gives "onCreate():42: hi". A null msg leaves the part after the colon empty.
        return new StringBuilder(data.getMethodName()).append("():").append(data.getLineNumber()).append(": ").append(
                emptyIfNull(msg)).toString();
    }

    public static String getTagFromStack(StackTraceElement data) {
        // The tag is the fully qualified class name of the calling frame.
        return data.getClassName();
    }

    public static StackTraceElement getStackTraceElement(int callingStackIndex) {
        // Throws ArrayIndexOutOfBoundsException if the stack is shallower than the index.
        return Thread.currentThread().getStackTrace()[callingStackIndex];
    }

    /**
     * Flag for enabling/disabling logging.
     *
     * @param enabled a {@code boolean} flag for enabling/disabling logging
     */
    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

}
