/*
 * A process-wide singleton holding a one-thread disk pool that runs tasks in submission order and
 * a network pool sized from the CPU count. Once their queues and threads are full, both drop tasks
 * silently through the matching rejection handlers.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static volatile ThreadPools instance = null;
    public final ExecutorService diskExecutor, networkExecutor;

    public ThreadPools() {

        // One thread behind a 1024-slot queue: tasks run one at a time in FIFO order, and a task
        // arriving while all 1024 slots are taken is discarded.
        diskExecutor = new ThreadPoolExecutor( //
                1, //
                1, //
                0, //
                TimeUnit.MILLISECONDS, //
                new LinkedBlockingQueue<Runnable>(1024), //
                DiskThreadFactory.instance, //
                DiskRejectionHandler.instance);

        // Keeps CPU_COUNT threads and queues up to 500 tasks; only a full queue adds threads, up
        // to twice CPU_COUNT, and each extra thread exits after 1000 ms idle. With 4 cores that is
        // 4 threads, then 500 queued, then up to 8 threads before tasks are dropped.
        networkExecutor = new ThreadPoolExecutor( //
                CPU_COUNT, //
                CPU_COUNT * 2, //
                1000, //
                TimeUnit.MILLISECONDS, //
                new LinkedBlockingQueue<Runnable>(500), //
                NetworkThreadFactory.instance, //
                NetworkRejectionHandler.instance);

        final Handler handler = new Handler(Looper.getMainLooper());

        ScheduledExecutorService scheduledExecutor = new ScheduledThreadPoolExecutor(16, ScheduledThreadFactory.instance, ScheduledRejectionHandler.instance);
    }

    public static ThreadPools getInstance() {
        if (instance == null) {
            synchronized (ThreadPools.class) {
                if (instance == null) {
                    instance = new ThreadPools();
                }
            }
        }
        return instance;
    }
}
