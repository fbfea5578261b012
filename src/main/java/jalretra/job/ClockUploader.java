/*
 * Queues sync uploads in the background job queue. uploadClock serialises a clock row with its
 * weekday and event lists into a JSON body, picks the endpoint from op_type and passes both to
 * enqueuePost, which wraps them in a PostJob; enqueueImage wraps an image name and path in an
 * ImageUploadJob. Both enqueue methods take their priority from UserPrefs.nextJobNum and drop the
 * work when JobQueueManager has no instance.
 */
package jalretra.job;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.model.JobImageModel;
import com.rallarex.doublecircleclock.model.JobPostModel;
import com.rallarex.doublecircleclock.params.ClockParams;

import app.util.UserPrefs;

import com.birbit.android.jobqueue.JobManager;

import java.util.List;

public class ClockUploader {


    public static volatile ClockUploader instance;
    /**
     * Shared serializer, null until getInstance first runs.
     */
    public static Gson gson;

    public final void enqueuePost(String postUrl, String postBody) {
        JobPostModel jobPostModel = new JobPostModel();
        jobPostModel.setPostUrl(postUrl);
        jobPostModel.setPostBody(postBody);
        JobQueueManager jobQueueManager = JobQueueManager.getInstance();
        // Nothing is queued or stored while getInstance returns null, which it does as long as the
        // stored user id is empty.
        if (jobQueueManager == null) {
            return;
        }
        JobManager jobManager = jobQueueManager.getJobManager();
        int priority = UserPrefs.nextJobNum();
        PostJob job = new PostJob(priority, jobPostModel);
        // addJobInBackground returns at once; the job is added on the job manager's own thread.
        jobManager.addJobInBackground(job);
    }

    public void enqueueImage(String name, String path) {
        JobImageModel jobImageModel = new JobImageModel();
        jobImageModel.setImgName(name);
        jobImageModel.setImgPath(path);
        JobQueueManager jobQueueManager = JobQueueManager.getInstance();
        if (jobQueueManager == null) {
            return;
        }
        JobManager jobManager = jobQueueManager.getJobManager();
        int priority = UserPrefs.nextJobNum();
        ImageUploadJob job = new ImageUploadJob(priority, jobImageModel);
        jobManager.addJobInBackground(job);
    }

    /**
     * Double-checked locking on the volatile instance. gson is created only here, before instance
     * is set, so uploadClock needs getInstance to have run first.
     */
    public static ClockUploader getInstance() {
        if (instance == null) {
            synchronized (ClockUploader.class) {
                if (instance == null) {
                    gson = new Gson();
                    instance = new ClockUploader();
                }
            }
        }
        return instance;
    }

    public final void uploadClock(DbClockTb dbClockTb, List<WeekDayClockTb> weekList, List<ClockEventTb> eventList, String op_type) {
        String url = "";
        // Only the exact value update selects the _104 endpoint; any other value, null included,
        // uses the plain one.
        if (TextUtils.equals(op_type, "update")) {
            url = "https://clock-sync.example/index.php/clock/commit_double_clock_104";
        } else {
            url = "https://clock-sync.example/index.php/clock/commit_double_clock";
        }
        ClockParams clockParams = new ClockParams();
        clockParams.op_type = op_type;
        clockParams.clock_image = dbClockTb.getClock_image();
        clockParams.clock_uuid = dbClockTb.getClock_uuid();
        clockParams.name = dbClockTb.getName();
        // The lists are encoded to JSON strings and then encoded again as fields of the outer
        // body, so they arrive as quoted strings.
        clockParams.weekdays = gson.toJson(weekList);
        clockParams.events = gson.toJson(eventList);
        clockParams.clock_type = dbClockTb.getClock_type() + "";
        enqueuePost(url, gson.toJson(clockParams));
    }


}
