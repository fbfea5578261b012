package app.edit.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.ui.edit.EditActivity;

import app.util.AppUtils;
import lib.common.text.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Renders the clock view to a PNG in the app's imgs directory and records the file name on the
 * selected week group.
 */
public final class SaveClockImageTask implements Runnable {
    public final EditActivity editActivity;
    public final List clocks;

    public SaveClockImageTask(EditActivity editActivity, List list) {
        this.editActivity = editActivity;
        this.clocks = list;
    }

    @Override
    public final void run() {
        editActivity.cdvView.setData(clocks);
        String uuid = AppUtils.createUuid();
        View view = editActivity.cdvView;
        // Must run after layout, because a zero width or height makes createBitmap throw.
        int width = view.getWidth();
        int height = view.getHeight();
        // Render the clock view at double scale onto a transparent bitmap
        Bitmap bitmap = Bitmap.createBitmap(width * 2, height * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#00000000"));
        Matrix matrix = new Matrix();
        // The 2x matrix fills the doubled bitmap. For example, a 300x300 view yields a 600x600
        // image.
        matrix.setScale(2.0f, 2.0f);
        canvas.setMatrix(matrix);
        view.draw(canvas);
        String fileName = StringUtils.concat(new StringBuilder(), uuid, ".png");
        File dir = new File(StringUtils.buildDirPath(MyApplication.appContext, new StringBuilder(), "/imgs"));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(StringUtils.buildDirPath(MyApplication.appContext, new StringBuilder(), "/imgs"), fileName);
        // The streams are closed on every path, also when the flush fails.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file);
             BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream)) {
                bufferedOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The week group keeps its earlier image rather than the name of a file not written.
            return;
        } finally {
            // The bitmap is recycled on every path and must not be used afterwards.
            bitmap.recycle();
        }
        // Recorded only once the file is written. selectedWeek is read when the task runs.
        editActivity.weekList.get(editActivity.selectedWeek).setWeekday_clock_image(fileName);
    }
}
