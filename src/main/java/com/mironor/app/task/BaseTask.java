/*
 * Base job for the app's background work, run on one job queue shared by all tasks. Subclasses
 * override onRun, and callers start a job with submit(), which builds the queue when it is first
 * used. A job that throws is printed and not retried.
 */
package com.mironor.app.task;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.log.CustomLogger;
import com.mironor.app.App;

import timber.log.Timber;

public class BaseTask extends Job {

    /**
     * Static so that every task goes to a single queue; it is built lazily by initJobManager.
     */
    private static com.path.android.jobqueue.JobManager jobManager;

    protected BaseTask(Params params) {
        super(params);
    }

    protected BaseTask() {
        this(new Params(Priority.low));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {

    }

    @Override
    protected void onCancel() {
    }

    /**
     * Returning false means the queue drops a failed job after printing its error, so each
     * subclass gets only one attempt per submit.
     */
    @Override
    protected boolean shouldReRunOnThrowable(Throwable e) {
        e.printStackTrace();
        return false;
    }

    /**
     * Queues this job through addJobInBackground, so submit does not wait for onRun to run.
     */
    public void submit() {
        initJobManager();
        jobManager.addJobInBackground(this);
    }

    /**
     * The null check has no locking, so it depends on submit being called from one thread at a
     * time.
     */
    private void initJobManager() {
        if (jobManager == null) {
            // Every queue log line, errors included, goes to Timber at debug level with the tag
            // "JOBS". The queue keeps one to three consumer threads and lets idle consumers stay
            // alive for 120.
            Configuration configuration = new Configuration.Builder(App.getInstance()).customLogger(new CustomLogger() {
                @Override
                public boolean isDebugEnabled() {
                    return true;
                }

                @Override
                public void d(String s, Object... objects) {
                    Timber.d("JOBS", String.format(s, objects));
                }

                @Override
                public void e(Throwable throwable, String s, Object... objects) {
                    Timber.d("JOBS", String.format(s, objects), throwable);
                }

                @Override
                public void e(String s, Object... objects) {
                    Timber.d("JOBS", String.format(s, objects));
                }
            }).minConsumerCount(1).maxConsumerCount(3).loadFactor(3).consumerKeepAlive(120).build();
            jobManager = new com.path.android.jobqueue.JobManager(App.getInstance(), configuration);
        }
    }
}
