/*
 * Owns the per-user JobManager behind a lazily built singleton. getInstance builds the singleton
 * only while a user id is stored, and getJobManager then creates the JobManager on first use with
 * a queue id taken from that user id. release tears both down so a later user starts fresh. Until
 * release runs, getInstance keeps returning the existing instance whatever user is stored.
 */
package jalretra.job;

import android.app.job.JobScheduler;
import android.content.Context;

import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.job.MyJobService;

import app.util.UserPrefs;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;

import java.util.regex.Pattern;

public class JobQueueManager {

    public static volatile JobQueueManager instance;
    public JobManager jobManager;

    public static JobQueueManager getInstance() {
        if (instance == null) {
            synchronized (JobQueueManager.class) {
                // With an empty user id nothing is built and null is returned, so the next call
                // tries again.
                if (instance == null&&!UserPrefs.getUserId().equals("")) {
                    instance = new JobQueueManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the singleton first so the next getInstance builds a new one, stops the manager if one
     * was created, and cancels the scheduler jobs so none wakes MyJobService without a user.
     */
    public void release() {
        instance = null;
        if (jobManager != null) {
            jobManager.stop();
        }
        ((JobScheduler) MyApplication.appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancelAll();
        jobManager = null;
    }

    /**
     * Synchronized so that concurrent first callers share one JobManager instead of each building
     * one.
     */
    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            initJobManager();
        }
        return jobManager;
    }

    /**
     * 初始化任务队列管理器
     */
    public final void initJobManager() {
        Context context = MyApplication.appContext;
        // Accepts one or more letters, digits, underscores or hyphens: user_42 passes, while a.b
        // fails and makes this method throw IllegalArgumentException.
        String userIdRegex = "^([A-Za-z]|[0-9]|_|-)+$";
        Pattern userIdPattern = Pattern.compile(userIdRegex);
        Configuration.Builder builder = new Configuration.Builder(context.getApplicationContext());
        builder.customLogger(new CustomLogger() {
            @Override
            public void d(String text, Object... args) {
            }

            @Override
            public void e(String text, Object... args) {
            }

            @Override
            public void v(String text, Object... args) {
            }

            @Override
            public void e(Throwable t, String text, Object... args) {

            }

            @Override
            public boolean isDebugEnabled() {
                // Debug is reported on while every log method discards its text.
                return true;
            }

        });
        // Between one and three consumer threads; with a load factor of three the queue adds a
        // consumer for about every three ready jobs.
        builder.minConsumerCount(1);
        builder.maxConsumerCount(3);
        builder.loadFactor(3);
        String id = UserPrefs.getUserId();
        if (id == null || !userIdPattern.matcher(id).matches()) {
            throw new IllegalArgumentException("id cannot be null or empty and can only include alphanumeric characters, - or _ .");
        }
        // The id keeps each user's persisted queue apart from other users' queues.
        builder.id(id);
        builder.consumerKeepAlive(120);
        // MyJobService is passed, not FrameworkJobSchedulerService itself, which
        // createSchedulerFor rejects.
        builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(context, MyJobService.class), true);
        // build() fills in the default queue factory, network check and timer.


        jobManager = new JobManager(builder.build());

    }
}
