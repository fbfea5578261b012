/*
 * Background job that uploads one image file through OssUploader under the dbclock/upload/ prefix.
 * Its params make it network-bound, persisted and part of the dbupload group. onRun blocks on a
 * latch until the asynchronous upload callback reports, turning a failure or two minutes of
 * silence into a thrown exception.
 */
package jalretra.job;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarex.doublecircleclock.model.JobImageModel;

import app.util.OssUploader;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

public class ImageUploadJob extends Job {
    private int priority;
    public String TAG = "PostJob";
    public JobImageModel jobImageModel;

    public ImageUploadJob(int priority, JobImageModel jobImageModel) {
        super(createParams(priority));
        this.priority = priority;
        this.jobImageModel = jobImageModel;
        Log.i("PostJob", priority + "  goin");
    }

    private static Params createParams(int priority) {
        Params params = new Params(priority);
        // Needs a network; the job is persisted.
        params.requireNetwork();
        params.persist();
        // Uses the same group, "dbupload", as PostJob.
        params.groupBy("dbupload");
        return params;
    }

    @Override
    public void onAdded() {
        Log.i(TAG, priority + "  Onadded");

    }

    @Override
    public void onRun() throws Throwable {
        Log.i(TAG, priority + "  onRun---start" + "--name" + jobImageModel.getImgName());
        Log.i(TAG, priority + "  onRun---start" + "--path" + jobImageModel.getImgPath());
        // onRun waits for the upload's result, and a failed (or unanswered) upload throws, so the
        // job is run again rather than counted as done.
        final CountDownLatch uploadDone = new CountDownLatch(1);
        // A one-element array lets the anonymous callback set the flag, and the latch's countDown
        // makes that write visible to this thread after await.
        final boolean[] uploaded = {false};
        // For a name of a.png the object key becomes dbclock/upload/a.png.
        OssUploader.getInstance().uploadImage("dbclock/upload/" + jobImageModel.getImgName(), jobImageModel.getImgPath(), 0, new OssUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(int type, String fileName, String url, Long size) {
                uploaded[0] = true;
                uploadDone.countDown();
            }

            @Override
            public void onUploadFailure() {
                uploadDone.countDown();
            }

            @Override
            public void onProgress(int progress) {

            }
        });
        // await returns false after 120 seconds without a callback; a success after five seconds
        // passes both checks and the job ends normally, while onUploadFailure leaves the flag
        // false and throws.
        if (!uploadDone.await(120, TimeUnit.SECONDS) || !uploaded[0]) {
            throw new Exception("image upload failed: " + jobImageModel.getImgName());
        }

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        Log.i(TAG, priority + "  RetryConstraint");
        return null;
    }

}
