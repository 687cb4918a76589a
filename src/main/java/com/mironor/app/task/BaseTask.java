package com.mironor.app.task;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.log.CustomLogger;
import com.mironor.app.App;

import timber.log.Timber;

public class BaseTask extends Job {

    private static com.path.android.jobqueue.JobManager jobManager;

    protected BaseTask(Params params) {
        super(params);
    }

    protected BaseTask() {
        this(new Params(Priority.low));
    }

    @Override
    public void b() {
    }

    @Override
    public void c() throws Throwable {

    }

    @Override
    protected void d() {
    }

    @Override
    protected boolean a(Throwable e) {
        e.printStackTrace();
        return false;
    }

    public void submit() {
        initJobManager();
        jobManager.a(this);
    }

    private void initJobManager() {
        if (jobManager == null) {
            Configuration configuration = new Configuration.Builder(App.getInstance()).a(new CustomLogger() {
                @Override
                public boolean a() {
                    return true;
                }

                @Override
                public void a(String s, Object... objects) {
                    Timber.a("JOBS", String.format(s, objects));
                }

                @Override
                public void a(Throwable throwable, String s, Object... objects) {
                    Timber.d("JOBS", String.format(s, objects), throwable);
                }

                @Override
                public void b(String s, Object... objects) {
                    Timber.d("JOBS", String.format(s, objects));
                }
            }).c(1).b(3).d(3).a(120).a();
            jobManager = new com.path.android.jobqueue.JobManager(App.getInstance(), configuration);
        }
    }
}
