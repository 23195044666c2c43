/*
 * Runs delayed callbacks on one shared Handler, keyed so that posting under a key that is still
 * pending cancels that run and restarts the delay. A run removes its key from tasks when it fires,
 * and onTimeout is skipped if the context doesn't unwrap to a live Activity. tasks and handler are
 * created lazily on the first post.
 */
package app.dialog.timepicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * 按key管理延迟任务：相同key的任务再次提交时，会取消之前未执行的回调并重新计时
 *
 */
public class DelayedTasks {

	/**
	 * Keyed by Task.getKey(). Entries are removed when they fire, so a repeat key reuses the
	 * Task object stored under it only while that one is still pending.
	 */
	public static Map<String, Task> tasks;
	/**
	 * Created with the no-argument constructor, so it uses the looper of the thread making the
	 * first post.
	 */
	public static Handler handler;

	public static Activity getActivity(Context ctx) {
		// Follows base contexts until it finds an Activity, and returns null when the chain ends
		// first.
		while (ctx instanceof ContextWrapper) {
			if (ctx instanceof Activity) {
				return (Activity) ctx;
			}
			ctx = ((ContextWrapper) ctx).getBaseContext();
			if (ctx == null) {
				return null;
			}
		}
		return null;
	}

	/**
	 * 活动为空、正在结束或已销毁时返回true
	 */
	public static boolean isActivityInvalid(Context context) {
		Activity activity = getActivity(context);
		if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
			return true;
		}
		return false;
	}

	public static void postDelayed(final Context context, final Task task, long delay) {
		if (handler == null) {
			handler = new Handler();
		}
		if (tasks == null) {
			tasks = new HashMap<>();
		}
		final String key = task.getKey();
		Task finalTask = tasks.get(key);
		// On a repeat key the stored Task stays, but its runnable is replaced by one that runs the
		// new task's check and onTimeout: after posting A and then B under one key, only B's
		// onTimeout runs, B's delay after B was posted.
		if (finalTask != null) {
			handler.removeCallbacks(finalTask.getRunnable(context));
			final Runnable next = task.getRunnable(context);
			finalTask.setRunnable(new Runnable() {
				@Override
				public void run() {
					tasks.remove(key);
					next.run();
				}
			});
		} else {
			finalTask = task;
			finalTask.setRunnable(new Runnable() {
				@Override
				public void run() {
					tasks.remove(key);
					if (isActivityInvalid(context)) {
						return;
					}
					task.onTimeout();
				}
			});
			tasks.put(key, task);
		}
		handler.postDelayed(finalTask.getRunnable(context), delay);
	}

	public static abstract class Task {

		public Runnable runnable;

		public abstract String getKey();

		public abstract void onTimeout();

		public Runnable getRunnable(final Context context) {
			if (runnable == null) {
				runnable = new Runnable() {
					@Override
					public void run() {
						if (isActivityInvalid(context)) {
							return;
						}
						onTimeout();
					};
				};
			}
			return runnable;
		}

		public Task setRunnable(Runnable runnable) {
			this.runnable = runnable;
			return this;
		}
	}
}
