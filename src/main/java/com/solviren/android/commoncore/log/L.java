package com.solviren.android.commoncore.log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Date;

public final class L {

    private static boolean sEnabled = true;

    private L() {
    }

    public static void setEnabled(boolean sEnabled) {
        L.sEnabled = sEnabled;
    }

    static boolean isEnabled() {
        return sEnabled;
    }

    /**
     * Convert the incoming CharSequence to a string.
     *
     * @param charSequence A CharSequence that may be null.
     * @return The toString of the CharSequence argument, but empty string if null.
     */
    static String toNonNullString(CharSequence charSequence) {
        return emptyIfNull(charSequence);
    }

    /**
     * Logs the current time in milliseconds at verbose level.
     */
    public static void breadcrumb() {
        // The timestamp is passed as the message, so the tag comes from the calling stack frame.
        LOG_V.log(String.valueOf(new Date().getTime()), null);
    }

    /**
     * These two-argument tag/message overloads do nothing, unlike the three-argument forms that
     * also take an exception.
     */
    public static void d(CharSequence tag, CharSequence msg) {
    }

    public static void e(CharSequence tag, CharSequence msg) {
    }

    private static String emptyIfNull(CharSequence charSequence) {
        return (charSequence == null ? "" : charSequence.toString());
    }

    public static String getMessageFromStack(StackTraceElement stackTraceElement, CharSequence message) {
        // For example, method run at line 42 with message "x" gives "run():42: x"; a null message
        // leaves the text after the colon empty.
        return stackTraceElement.getMethodName() + "():" + stackTraceElement.getLineNumber() + ": " + emptyIfNull(message);
    }

    /**
     * Returns the element of the current thread's stack trace at the given index.
     */
    public static StackTraceElement getStackTraceElement(int callingStackIndex) {
        // Index counts from the top of the current thread's stack, so it shifts if any method is
        // added or removed between the public log call and this one; an index past the stack depth
        // throws.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // Android's trace starts one frame above Thread.getStackTrace (VMStack), which the index counts.
        int vmFrames = stack[0].getClassName().equals(Thread.class.getName()) ? 1 : 0;
        StackTraceElement stackTraceElement = stack[callingStackIndex - vmFrames];
        return stackTraceElement;
    }

    public static String getTagFromStack(StackTraceElement stackTraceElement) {
        return stackTraceElement.getClassName();
    }

    public static void i(CharSequence tag, CharSequence msg) {

    }

    public static void v(CharSequence tag, CharSequence msg) {

    }

    public static void w(CharSequence tag, CharSequence msg) {

    }

    public static void wtf(CharSequence tag, CharSequence msg) {

    }


    /**
     * Each level pairs one LogX with its output method; all share the enabled check and tag
     * handling in LogX.
     */
    private static final LogX LOG_V = new LogX() {
        @Override
        protected void x(String tag, String message, Exception exception) {
            LogInstrumentation.v(tag, message, exception);
        }
    };

    public static void v(CharSequence msg) {
        LOG_V.log(msg, null);
    }

    public static void v(Exception exception) {
        LOG_V.log(null, exception);
    }

    public static void v(CharSequence msg, Exception exception) {
        LOG_V.log(msg, exception);
    }

    public static void v(CharSequence tag, CharSequence msg, Exception exception) {
        // The tag and message are made non-null here and again in LogX.log, so null never reaches
        // the output.
        LOG_V.log(emptyIfNull(tag), emptyIfNull(msg), exception);
    }

    private static final LogX LOG_D = new LogX() {
        @Override
        protected void x(String tag, String message, Exception exception) {
            LogInstrumentation.d(tag, message, exception);
        }
    };

    public static void d(CharSequence msg) {
        LOG_D.log(msg, null);
    }

    public static void d(Exception exception) {
        LOG_D.log(null, exception);
    }

    public static void d(CharSequence msg, Exception exception) {
        LOG_D.log(msg, exception);
    }

    public static void d(CharSequence tag, CharSequence msg, Exception exception) {
        LOG_D.log(emptyIfNull(tag), emptyIfNull(msg), exception);
    }

    private static final LogX LOG_I = new LogX() {
        @Override
        protected void x(String tag, String message, Exception exception) {
            LogInstrumentation.i(tag, message, exception);
        }
    };

    public static void i(CharSequence msg) {
        LOG_I.log(msg, null);
    }

    public static void i(Exception exception) {
        LOG_I.log(null, exception);
    }

    public static void i(CharSequence msg, Exception exception) {
        LOG_I.log(msg, exception);
    }

    public static void i(CharSequence tag, CharSequence msg, Exception exception) {
        LOG_I.log(emptyIfNull(tag), emptyIfNull(msg), exception);
    }

    private static final LogX LOG_W = new LogX() {
        @Override
        protected void x(String tag, String message, Exception exception) {
            LogInstrumentation.w(tag, message, exception);
        }
    };

    public static void w(CharSequence msg) {
        LOG_W.log(msg, null);
    }

    public static void w(Exception exception) {
        LOG_W.log(null, exception);
    }

    public static void w(CharSequence msg, Exception exception) {
        LOG_W.log(msg, exception);
    }

    public static void w(CharSequence tag, CharSequence msg, Exception exception) {
        LOG_W.log(emptyIfNull(tag), emptyIfNull(msg), exception);
    }

    private static final LogX LOG_E = new LogX() {
        @Override
        protected void x(String tag, String message, Exception exception) {
            LogInstrumentation.e(tag, message, exception);
        }
    };

    public static void e(CharSequence msg) {
        LOG_E.log(msg, null);
    }

    public static void e(Exception exception) {
        LOG_E.log(null, exception);
    }

    public static void e(CharSequence msg, Exception exception) {
        LOG_E.log(msg, exception);
    }

    public static void e(CharSequence tag, CharSequence msg, Exception exception) {
        LOG_E.log(emptyIfNull(tag), emptyIfNull(msg), exception);
    }

    private static final LogX LOG_WTF = new LogX() {
        @Override
        protected void x(String tag, String message, Exception exception) {
            // wtf messages are not written anywhere
        }
    };

    public static void wtf(CharSequence msg) {
        LOG_WTF.log(msg, null);
    }

    public static void wtf(Exception exception) {
        LOG_WTF.log(null, exception);
    }

    public static void wtf(CharSequence msg, Exception exception) {
        LOG_WTF.log(msg, exception);
    }

    public static void wtf(CharSequence tag, CharSequence msg, Exception exception) {
        LOG_WTF.log(emptyIfNull(tag), emptyIfNull(msg), exception);
    }

    private abstract static class LogX {

        //Represents calling stack offset from the log call to the caller of L's v, e, etc...
        private static final int CALLING_STACK_INDEX = 5;

        /**
         * Writes the entry. Derived to specialize logging behavior for a specific log level.
         */
        abstract protected void x(String tag, String message, Exception exception);

        /**
         * Log method if you want to provide all parameters.
         *
         * @param tag       A CharSequence to use as the tag.
         * @param message   A CharSequence to use as the message.
         * @param exception An exception object to log
         */
        public final void log(CharSequence tag, CharSequence message, Exception exception) {
            if (L.isEnabled()) {
                x(L.toNonNullString(tag), L.toNonNullString(message), exception);
            }
        }

        /**
         * Log method if you supply a message or an exception; the tag is taken from the calling stack.
         */
        public final void log(CharSequence message, Exception exception) {
            if (L.isEnabled()) {
                final StackTraceElement stackTraceElement = L.getStackTraceElement(CALLING_STACK_INDEX);
                x(L.getTagFromStack(stackTraceElement),
                        L.getMessageFromStack(stackTraceElement, message),
                        exception);
            }
        }
    }
}
