package com.rallarex.doublecircleclock.job;

import androidx.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;

import jalretra.job.JobQueueManager;

/**
 * JobScheduler entry point for the job queue; it hands back the shared JobManager held by
 * JobQueueManager.
 */
public class MyJobService extends FrameworkJobSchedulerService {
    @NonNull
    @Override
    public JobManager getJobManager() {
        return JobQueueManager.getInstance().getJobManager();
    }
}
