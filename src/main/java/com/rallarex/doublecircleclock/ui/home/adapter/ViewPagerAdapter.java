/*
 * Shows a list of DbClockTb rows as pages built from adapter_view_pager. Binding a page does no
 * drawing itself: convert reads the row's clock uuid and today's weekday code and queues a
 * LoadClockImageTask with them, this adapter and the page's ClockNoPointerView on the shared
 * network executor. The task therefore fills the view later, off the bind call. saveBitmap is a
 * standalone helper that writes a bitmap as PNG under the app's files directory and returns the
 * resulting path.
 */
package com.rallarex.doublecircleclock.ui.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.tool.DBSelectTool;
import com.rallarex.doublecircleclock.widget.view.ClockNoPointerView;

import app.clock.widget.task.LoadClockImageTask;
import app.util.DateUtil;
import app.util.ThreadPools;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ViewPagerAdapter extends BaseQuickAdapter<DbClockTb, BaseViewHolder> {
    public Context context;
    public DBSelectTool dbSelectTool;

    public ViewPagerAdapter(Context context, List<DbClockTb> data) {
        super(R.layout.adapter_view_pager, data);
        this.context = context;
        dbSelectTool = new DBSelectTool(context);
    }


    @Override
    public void convert(BaseViewHolder helper, DbClockTb dbClockTb) {

        String id = dbClockTb.getClock_uuid();
        String currentWeek = DateUtil.getWeekDayCode();
        ClockNoPointerView clockAllView = helper.getView(R.id.cp_view);
        // Both the weekday code and the view are read on the calling thread at bind time; only the
        // loading work moves to the executor.
        ThreadPools.getInstance().networkExecutor.execute(
                new LoadClockImageTask(this, id, currentWeek, clockAllView));
    }
    /**
     * The target folder is created under filesDir/imgs if it is missing, and the file inside it
     * takes fileName, replacing any file of that name. For example, "a.png" ends up at
     * filesDir/imgs/a.png.
     */
    public static String saveBitmap(ViewPagerAdapter viewPagerAdapter, Bitmap bmp, String fileName) {
        String savePath;
        File filePic;
        savePath = MyApplication.appContext.getFilesDir() + "/imgs";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        filePic = new File(MyApplication.appContext.getFilesDir() + "/imgs", fileName);
        // Try-with-resources closes the stream even when compress or the write fails. flush runs
        // only when compress reports success.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePic))) {
            if (bmp.compress(Bitmap.CompressFormat.PNG, 100, bos)) {
                bos.flush();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            // The bitmap is recycled on every path, success or failure, so callers must not draw
            // or reuse it after this call.
            bmp.recycle();
        }
        // The path is built the same way whatever happened above, so after an IOException it can
        // point to a missing or partial file.
        return MyApplication.appContext.getFilesDir() + "/imgs/" + fileName;
    }
}
