package com.solviren.android.common.log;

import android.opengl.GLES20;
import android.opengl.GLU;

import com.solviren.android.common.util.StringFormatUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.log.L;

/**
 * <p/>
 * Static class that allows OpenGl ES 2.0 error checking.
 * Calls GLES20.glGetError() and builds a log entry if there is an error. Can
 * be enabled or disabled.
 */
public final class GlLogger {

    /**
     * Stack index of the caller. Since the gl logging static method wraps the
     * stack lookup, it is one level deeper than a standard log call.
     */
    private static final int CALLING_STACK_INDEX = 4;

    /**
     * Checked on every call before touching GL, so disabling skips glGetError entirely and leaves
     * any pending error flag unread.
     */
    private static boolean sEnabled = true;

    private GlLogger() {
    }

    private static String buildGlErrorString(final int errorCode) {
        // Example: GL_INVALID_ENUM (0x500) becomes err=<hex of 0x500> plus the GLU text for that
        // code.
        return "err=" + StringFormatUtil.intToHexString(errorCode)
                + " msg=\"" + GLU.gluErrorString(errorCode) + "\"";
    }

    /**
     * Calls {@link android.opengl.GLES20#glGetError()}. If there is an open gl error it
     * builds a tag and message for the calling location.
     *
     * @param message text appended to the error description
     */
    public static void logIfGlError(final CharSequence message) {
        if (sEnabled) {
            // glGetError returns one recorded error and clears it; errors raised earlier than the
            // code being checked are reported here too.
            final int glErrorCode = GLES20.glGetError();
            if (glErrorCode != GLES20.GL_NO_ERROR) {
                // The index is fixed for a direct call from the caller; wrapping this method in
                // another helper would attribute the error to the wrong frame.
                StackTraceElement stackTraceElement = L.getStackTraceElement(CALLING_STACK_INDEX);
                String tag = L.getTagFromStack(stackTraceElement);
                String logMessage = L.getMessageFromStack(stackTraceElement, buildGlErrorString(glErrorCode) + " " + StringUtils.emptyIfNull(message));
            }
        }
    }

    public static void setEnabled(final boolean enabled) {
        sEnabled = enabled;
    }

}
