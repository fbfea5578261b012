/*
 * Queues one image for upload through the ClockUploader singleton, using the image name and a path
 * made of the app files directory, "/imgs/" and that name.
 */
package app.guide.callback;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.ui.guide.GuideTakeActivity;

import jalretra.job.ClockUploader;

public class GuideTakeImageSaveTask implements Runnable {
    public final String imageName;

    public GuideTakeImageSaveTask(GuideTakeActivity activity, String imageName) {
        this.imageName = imageName;
    }

    @Override
    public void run() {
        // For a name such as b.jpg, the path ends in /imgs/b.jpg.
        ClockUploader.getInstance().enqueueImage(imageName,
                MyApplication.appContext.getFilesDir() + "/imgs/" + imageName);
    }
}
