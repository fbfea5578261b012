package jalretra.job;

import android.content.Context;

import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.job.MyJobService;

import app.util.UserPrefs;

import e.d.a.a.a0.k.h_2;
import e.d.a.a.b0.e_2;
import e.d.a.a.m_2;

import java.util.regex.Pattern;

/**
 * Per-user holder of the job manager, created only while a stored user id is non-empty.
 */
public class JobQueueManager {

    public static volatile JobQueueManager instance;
    public m_2 jobManager;

    public static JobQueueManager getInstance() {
        if (instance == null) {
            synchronized (JobQueueManager.class) {
                // An empty user id makes this return null, so callers must check for it. A null id
                // would throw NullPointerException here.
                if (instance == null&&!UserPrefs.getUserId().equals("")) {
                    instance = new JobQueueManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears the singleton first so the next getInstance builds a new one. Throws
     * NullPointerException if jobManager was never created.
     */
    public void release() {
        instance = null;
        m_2 jobManager1=jobManager;
        h_2 message=jobManager1.c.a(h_2.class);
        message.d=null;
        message.e_4=3;
        jobManager1.b.a(message);
        jobManager = null;
    }

    /**
     * Synchronized so that concurrent callers build the manager only once.
     */
    public synchronized m_2 getJobManager() {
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
        // The user id must be one or more ASCII letters, digits, underscores or hyphens.
        String USER_ID_DIR_REGEX = "^([A-Za-z]|[0-9]|_|-)+$";
        Pattern USER_ID_DIR_PATTERN = Pattern.compile(USER_ID_DIR_REGEX);
        e.d.a.a.x.a_2 builder = new e.d.a.a.x.a_2(null);
        builder.f = context.getApplicationContext();
        builder.i = new e.d.a.a.z.a_2() {
            @Override
            public void b(String text, Object... args) {
            }

            @Override
            public void c(String text, Object... args) {
            }

            @Override
            public void d(String text, Object... args) {
            }

            @Override
            public void e(Throwable t, String text, Object... args) {

            }

            @Override
            public boolean a() {
                return true;
            }

        };
        builder.c = 1;
        builder.b = 3;
        builder.e = 3;
        String id = UserPrefs.getUserId();
        if (id == null || !USER_ID_DIR_PATTERN.matcher(id).matches()) {
            // Raised through getJobManager, so an id such as "a b" makes every enqueue call throw.
            throw new IllegalArgumentException("id cannot be null or empty and can only include alphanumeric characters, - or _ .");
        }
        builder.a = id;
        builder.d = 120;
        {
            Context context2 = MyApplication.appContext;
            Class clazz = MyJobService.class;
            int schedulerConstant = FrameworkJobSchedulerService.a;
            // MyJobService is passed, not FrameworkJobSchedulerService itself, which this check
            // rejects.
            if (FrameworkJobSchedulerService.class == clazz) {
                throw new IllegalArgumentException("You must create a service that extends FrameworkJobSchedulerService");
            }
            builder.k = new e.d.a.a.d0.a_2(MyJobService.class);
            builder.l = true;
        }
        // Defaults fill only the fields that are still null.
        if (builder.g == null) {
            builder.g = new e.d.a.a.h_2();
        }
        if (builder.h == null) {
            Context context2 = builder.f;
            builder.h = new e_2(context2);
        }
        if (builder.j == null) {
            builder.j = new e.d.a.a.e0.a_2();
        }


        jobManager = new m_2(builder);

    }
}
