/*
 * An AsyncTask that, when it finishes, passes its String result to onResult, which chains the next
 * task. The shared TaskState holds the thread pool executor in first, a queue of waiting tasks in
 * second and the running task in third. If state is null, nothing more is started.
 */
package com.google.android.gms.internal.ads;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class QueuedAsyncTask extends AsyncTask {
    public TaskState state;
    public final TaskListener listener;

    public QueuedAsyncTask(TaskListener taskListener) {
        this.listener = taskListener;
    }

    // Starts the next queued task, if any, once this one has finished.
    public void onResult(String str) {
        TaskState taskState = this.state;
        if (taskState != null) {
            // Clearing third before polling keeps it null when the queue is empty, so the state
            // shows no task running.
            taskState.third = null;
            QueuedAsyncTask queuedAsyncTask = (QueuedAsyncTask) ((ArrayDeque) taskState.second).poll();
            taskState.third = queuedAsyncTask;
            if (queuedAsyncTask != null) {
                queuedAsyncTask.executeOnExecutor((ThreadPoolExecutor) taskState.first);
            }
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object obj) {
        onResult((String) obj);
    }
}
