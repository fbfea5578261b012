/*
 * Persisted, network-bound job in the dbupload group that sends one stored POST synchronously
 * through ApiManager and reads the integer res field of the reply. A missing body or a res other
 * than 200 or -1 saves the URL and body with UserPrefs.saveJobFailData and ends the job; -1 logs
 * the user out and throws.
 */
package jalretra.job;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallarex.doublecircleclock.model.JobPostModel;

import app.net.ApiManager;
import app.util.UserPrefs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import org.json.JSONObject;

import retrofit2.Response;

public class PostJob extends Job {
    private int priority;
    public String TAG = "PostJob";
    public JobPostModel jobPostModel;

    public PostJob(int priority, JobPostModel jobPostModel) {
        super(createParams(priority));
        this.priority = priority;
        this.jobPostModel = jobPostModel;
    }

    private static Params createParams(int priority) {
        Params params = new Params(priority);
        params.requireNetwork();
        params.persist();
        params.groupBy("dbupload");
        return params;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        Log.i(TAG, priority + "  onRun---start");
        // The ApiManager singleton is created here if this job runs before anything else has built
        // it.
        if (ApiManager.instance == null) {
            ApiManager.instance = new ApiManager();
        }
        Response<String> response = ApiManager.instance.apiService.postToUrl(ApiManager.resolve(jobPostModel.getPostUrl()), jobPostModel.getPostBody()).execute();
        if (response.body() == null) {
            UserPrefs.saveJobFailData(jobPostModel.getPostUrl(), jobPostModel.getPostBody());
            return;
        }
        // A body that is not JSON or lacks res makes these calls throw JSONException out of onRun.
        JSONObject jsonObject = new JSONObject(response.body());
        int res = jsonObject.getInt("res");
        if (res == -1) {
            UserPrefs.logout();
            throw new Exception();//抛出异常
        } else if (res != 200) {
            // For example res 500 is saved as failed data and the job still completes without
            // throwing.
            UserPrefs.saveJobFailData(jobPostModel.getPostUrl(), jobPostModel.getPostBody());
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
