package com.rallarex.doublecircleclock.job;

import android.app.job.JobParameters;

import androidx.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

import jalretra.job.JobQueueManager;

/**
 * JobScheduler entry point for the job queue; it hands back the shared JobManager held by
 * JobQueueManager. With no user signed in there is no queue, so a wake-up then does nothing.
 */
public class MyJobService extends FrameworkJobSchedulerService {
    @NonNull
    @Override
    public JobManager getJobManager() {
        return JobQueueManager.getInstance().getJobManager();
    }

    @Override
    public void onCreate() {
        if (JobQueueManager.getInstance() != null) {
            super.onCreate();
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        return JobQueueManager.getInstance() != null && super.onStartJob(params);
    }

    @Override
    public void onDestroy() {
        if (JobQueueManager.getInstance() != null) {
            super.onDestroy();
        }
    }
}
