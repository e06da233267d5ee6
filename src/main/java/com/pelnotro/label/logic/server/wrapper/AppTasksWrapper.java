/*
 * Singleton helper for AsyncTask lifecycle checks: it reports whether a task is running and
 * cancels it with interruption if so, ignoring null tasks.
 */
package com.pelnotro.label.logic.server.wrapper;

import android.os.AsyncTask;

public class AppTasksWrapper {

  public static AppTasksWrapper getInstance() {
    return AppTasksWrapper.Loader.INSTANCE;
  }

  public void closeExecutedTask(AsyncTask task) {
    // Pending or finished tasks are left alone; only a RUNNING task is cancelled.
    if (task != null && taskIsRunning(task)) {
      task.cancel(true);
    }
  }

  public boolean taskIsRunning(AsyncTask task) {
    if (task == null) {
      return false;
    }
    return task.getStatus() == AsyncTask.Status.RUNNING;
  }

  private static class Loader {
    static volatile AppTasksWrapper INSTANCE = new AppTasksWrapper();
  }

}
