/*
 * Bottom share sheet for an activity poster with two modes, chosen by a radio group. Link mode
 * shares a web page built from title, subtitle, link and bitmap, while poster mode shares or saves
 * the bitmap of the poster at selectedIndex. onCreate sizes the window, loads imageUrl into the
 * preview with Glide, fills a three-column poster grid, and routes button clicks to onClick, mode
 * changes to PosterCheckedChangeListener and grid taps to PosterSelectListener. shareMode is the
 * shared state: the mode listener writes it and onClick branches on it.
 */
package app.ui.dialog;

import com.bumptech.glide.Glide;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.ActivityPosterModel;
import com.rallarex.doublecircleclock.widget.dialog.adapter.ActivityPosterAdapter;

import java.util.List;

import app.util.AppUtils;
import app.util.ImageSaver;

public class PosterDialog extends Dialog implements View.OnClickListener {

    public Context               context;
    public List<ActivityPosterModel> posters;
    public String                title;
    public String                subtitle;
    public ImageView             previewImage;
    public TextView              titleView;
    public boolean               ready          = true;
    /**
     * Index into posters of the image that is shared or saved; it starts at 0, so the first poster
     * is used until it changes.
     */
    public int                   selectedIndex  = 0;
    /**
     * true is poster mode, matching the picture option; false shares the link instead.
     */
    public boolean               shareMode      = true;
    public ActivityPosterAdapter posterAdapter;
    public Point                 screenSize;
    public RecyclerView          recyclerView;
    public String                imageUrl;
    public Bitmap                bitmap;
    public String                link;

    /**
     * Only stores the arguments, since views and the adapter are made in onCreate. posters must
     * have an entry at selectedIndex before any poster button is used, or get throws.
     */
    public PosterDialog(@NonNull Context context, List<ActivityPosterModel> posterModels, String title, String subtitle,
                        Bitmap bitmap, String link, String imageUrl) {
        super(context);
        this.context = context;
        this.screenSize = new Point();
        this.posters = posterModels;
        this.title = title;
        this.subtitle = subtitle;
        this.bitmap = bitmap;
        this.link = link;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // The two share buttons differ only in the boolean passed on: true for this one, false
            // for tv_poster_pyq. Link mode uses the constructor's bitmap and link rather than a
            // poster.
            case R.id.tv_poster_wechat:
                if (!shareMode) {
                    AppUtils.shareWebPage(context, title, subtitle, link, true, bitmap);
                } else {
                    AppUtils.shareImage(context, true, posters.get(selectedIndex).getBitmap());
                }
                break;
            case R.id.tv_poster_pyq:
                if (!shareMode) {
                    AppUtils.shareWebPage(context, title, subtitle, link, false, bitmap);
                } else {
                    AppUtils.shareImage(context, false, posters.get(selectedIndex).getBitmap());
                }
                break;
            // Saves the selected poster in either mode; in link mode PosterCheckedChangeListener
            // hides this button.
            case R.id.tv_poster_save:
                ImageSaver.saveImage(context, posters.get(selectedIndex).getBitmap());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_share);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Transparent window background, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            params.width = screenSize.x;
            window.setAttributes(params);
        }
        TextView closeBtn = findViewById(R.id.iv_close);
        // Despite the name, this holds the save button, which the mode listener shows and hides.
        titleView = findViewById(R.id.tv_poster_save);
        previewImage = findViewById(R.id.iv_preview);
        recyclerView = findViewById(R.id.recycler_view);
        Glide.with(getContext()).load(imageUrl).into(previewImage);
        posterAdapter = new ActivityPosterAdapter(posters);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // A zero change duration lets a changed poster cell redraw at once, without a cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(posterAdapter);
        posterAdapter.setList(posters);
        posterAdapter.setOnItemClickListener(new PosterSelectListener(this));
        closeBtn.setOnClickListener(this);
        findViewById(R.id.tv_poster_wechat).setOnClickListener(this);
        titleView.setOnClickListener(this);
        findViewById(R.id.tv_poster_pyq).setOnClickListener(this);
        RadioGroup group = findViewById(R.id.rg_choose_share_mode);
        group.setOnCheckedChangeListener(new PosterCheckedChangeListener(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
