package com.garvevo.mobilesdk.commons.threading;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.lang.reflect.Method;

/**
 * SafeRunnable is a wrapper handler around a runnable that will prevent the
 * application from crashing when a runnable throws an exception.
 */
public abstract class SafeRunnable implements Runnable {

	private static final SDKLogger LOGGER = SDKLogger.getInstance(SafeRunnable.class);

	/**
	 * The work to run; any exception it throws is caught.
	 */
	public abstract void safeRun();

	/**
	 * Subclasses override this to handle the exception themselves, replacing the default logging.
	 */
	public void onException(Exception e) {}

	@Override
	public final void run() {
		// Catches Exception only; Errors still propagate.
		try {
			safeRun();
		} catch (Exception e) {
			throwException(e);
		}
	}

	/**
	 * Hands the exception to the subclass if it overrides onException,
	 * otherwise logs it.
	 * 
	 * @param e
	 *            the exception that is thrown by the runnable
	 */
	protected final void throwException(Exception e) {
		try {
			Class clazz = getClass();
			// Reflection finds the most-derived public onException; if it is still the base
			// version, nobody has overridden it and the exception is logged instead.
			Method m = clazz.getMethod("onException", Exception.class);
			// A subclass that overrides onException handles the exception
			// itself.
			if (m.getDeclaringClass().equals(SafeRunnable.class)) {
				LOGGER.e("Runnable encountered an exception.", e);
			} else {
				onException(e);
			}
		} catch (Exception e1) {
			// The lookup failed or onException threw.
			LOGGER.e("Runnable encountered an exception.", e1);
			// Logs the original exception as well, so it is not lost when handling it failed.
			LOGGER.e("Runnable encountered an exception.", e);
		}
	}

}
