/*
 * Stand-in for an internal of the GY one-click-login SDK (the SDK can't run here), written from its callers
 * in the in-repo com.g.gysdk pieces: runs the SDK's tasks; there are no periodic or pending tasks here.
 */
package com.g.gysdk.task;

import android.content.Context;

import com.g.gysdk.http.executor.TaskExecutor;

public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void startTasks() {
    }

    public void startPending() {
    }

    public void submit(Runnable task) {
        TaskExecutor.getInstance().execute(task);
    }
}
