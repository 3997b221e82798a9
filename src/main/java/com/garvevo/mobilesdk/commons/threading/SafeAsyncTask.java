package com.garvevo.mobilesdk.commons.threading;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * SafeAsyncTask prevents the application from crashing by catching all
 * exceptions that are thrown during executing a task.
 * <p>
 * Where the platform supports it, tasks run on a dedicated fixed-size thread
 * pool.
 */
public abstract class SafeAsyncTask<Params, Progress> {

	/**
	 * Appended with an increasing counter, e.g. the first thread is named "SafeAsyncTaskThread 0".
	 */
	private static final String THREAD_NAME_PATTERN = "SafeAsyncTaskThread ";
	private static final int THREAD_POOL_SIZE = 10;
	private static Executor SAFE_THREAD_POOL_EXECUTOR;
	static int threadCounter = 0;

	static {
		// Shared by all tasks: at most 10 run at once and later ones queue.
		SAFE_THREAD_POOL_EXECUTOR = Executors.newFixedThreadPool(THREAD_POOL_SIZE, new ThreadFactory() {

			@Override
			public Thread newThread(Runnable r) {
				return new Thread(r, THREAD_NAME_PATTERN + threadCounter++);
			}
		});
	}

	private SafeTask delegate;

	public SafeAsyncTask() {
		delegate = new SafeTask();
	}

	public boolean cancel(boolean mayInterruptIfRunning) {
		return delegate.cancel(mayInterruptIfRunning);
	}

	protected abstract Void doInBackground(Params... params);

	/**
	 * Executes the task with the specified parameters.
	 * 
	 * @param params
	 *            the parameters of the task
	 * 
	 * @return an instance for the task
	 */
	public final AsyncTask<Params, Progress, Void> execute(Params... params) {
		// Before Honeycomb, executeOnExecutor does not exist, so the platform's default executor
		// is used.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return delegate.executeOnExecutor(SAFE_THREAD_POOL_EXECUTOR, params);
		} else {
			return delegate.execute(params);
		}
	}

	public AsyncTask.Status getStatus() {
		return delegate.getStatus();
	}

	public boolean isCancelled() {
		return delegate.isCancelled();
	}

	protected void onCancelled() {}

	protected void onCancelled(Void result) {
		onCancelled();
	}

	protected void onPostExecute(Void result) {}

	protected void onPreExecute() {}

	protected void onProgressUpdate(Progress... values) {}

	/**
	 * Publishes the current progress of the task.
	 * <p>
	 * This method is typically invoked on the background thread to call
	 * {@code onProgressUpdate} on the UI thread.
	 * 
	 * @param progress
	 *            the progress of this task
	 */
	public void publishProgress(Progress... progress) {
		delegate.publishTheProgress(progress);
	}

	/**
	 * Raw AsyncTask subclass that wraps every callback in a SafeRunnable, so an exception in any
	 * of them is caught instead of crashing the thread it runs on.
	 */
	class SafeTask extends AsyncTask {

		@Override
		protected Void doInBackground(final Object... params) {
			new SafeRunnable() {

				@Override
				public void safeRun() {
					// Unchecked cast; a wrong argument type only fails inside the user code, where
					// SafeRunnable catches it.
					SafeAsyncTask.this.doInBackground((Params[]) params);
				}
			}.run();
			return null;
		}

		@Override
		protected void onCancelled() {
			new SafeRunnable() {

				@Override
				public void safeRun() {
					SafeAsyncTask.this.onCancelled();
				}
			}.run();
		}

		@Override
		protected void onCancelled(Object result) {
			// Typed overloads route the raw callbacks to the matching Void-typed hooks of the
			// enclosing task.
			onCancelled((Void) result);
		}

		protected void onCancelled(final Void result) {
			new SafeRunnable() {

				@Override
				public void safeRun() {
					SafeAsyncTask.this.onCancelled(result);
				}
			}.run();
		}

		@Override
		protected void onPostExecute(Object result) {
			onPostExecute((Void) result);
		}

		protected void onPostExecute(final Void result) {
			new SafeRunnable() {

				@Override
				public void safeRun() {
					SafeAsyncTask.this.onPostExecute(result);
				}
			}.run();
		}

		@Override
		protected void onPreExecute() {
			new SafeRunnable() {

				@Override
				public void safeRun() {
					SafeAsyncTask.this.onPreExecute();
				}
			}.run();
		}

		@Override
		protected void onProgressUpdate(final Object... values) {
			new SafeRunnable() {

				@Override
				public void safeRun() {
					SafeAsyncTask.this.onProgressUpdate((Progress[]) values);
				}
			}.run();
		}

		/*
		 * AsyncTask.publishProgress is protected; this exposes it to the
		 * enclosing task.
		 */
		public final void publishTheProgress(Object... values) {
			publishProgress(values);
		}
	}
}
