package jalretra.job;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarex.doublecircleclock.model.JobImageModel;

import app.util.OssUploader;

import e.d.a.a.j_2;
import e.d.a.a.q;
import e.d.a.a.s;

/**
 * Queued job that uploads one image file under the "dbclock/upload/" name prefix.
 */
public class ImageUploadJob extends j_2 {
    private int priority;
    public String TAG = "PostJob";
    public JobImageModel jobImageModel;

    public ImageUploadJob(int priority, JobImageModel jobImageModel) {
        super(createParams(priority));
        this.priority = priority;
        this.jobImageModel = jobImageModel;
        Log.i("PostJob", priority + "  goin");
    }

    private static q createParams(int priority) {
        q params = new q(priority);
        // Leaves a at 2 and sets every other value to 1.
        if (params.a != 2) {
            params.a = 1;
        }
        params.c = true;
        // Uses the same b value, "dbupload", as PostJob.
        params.b = "dbupload";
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
        // The callback bodies are empty, so the upload result never changes how onRun ends.
        OssUploader.getInstance().uploadImage("dbclock/upload/" + jobImageModel.getImgName(), jobImageModel.getImgPath(), 0, new OssUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(int requestCode, String fileName, String url, Long currentTime) {

            }

            @Override
            public void onUploadFailure() {
            }

            @Override
            public void onProgress(int progress) {

            }
        });

    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    public s shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        Log.i(TAG, priority + "  RetryConstraint");
        return null;
    }

}
