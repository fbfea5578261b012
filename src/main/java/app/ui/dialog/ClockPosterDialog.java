/*
 * Full-screen poster picker. The constructor only stores the context and bitmaps; onCreate sizes
 * the window, binds views and configures the Banner carousel. The carousel gets side padding, a
 * margin and a scale transformer so neighbouring posters peek in, and every button is wired to its
 * own listener class that holds this dialog. updatePosterPosition moves the add-clock image over a
 * chosen button. It depends on rootLayout and posterImage, so it is only usable after onCreate.
 * Print and select listeners are only stored here, through their setters.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.widget.banner.Banner;
import com.rallarex.doublecircleclock.widget.banner.PosterBannerAdapter;
import com.rallarex.doublecircleclock.widget.banner.ScaleInTransformer;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Full-screen dialog showing poster bitmaps in a banner carousel. Views and listeners are set up
 * in onCreate, so the view fields are null until then.
 */
public class ClockPosterDialog extends Dialog {
    /**
     * Starting value for currentPage.
     */
    public static final int DEFAULT_INDEX = 0;
    public Context context;
    public Banner banner;
    public ConstraintLayout rootLayout;
    public PosterBannerAdapter adapter;
    public List<Bitmap> bitmaps;
    public TextView shareButton, saveButton, printButton;
    /**
     * Starts at DEFAULT_INDEX and is only changed by other code, such as the page listener.
     */
    public int currentPage = DEFAULT_INDEX;
    public ImageView posterImage;
    public Group posterGroup;
    /**
     * Stays true until the save button is clicked in this dialog. PosterAddClickListener forwards
     * it to the share request.
     */
    public boolean isInitial = true;
    /**
     * Both listeners stay null until their setters are called.
     */
    public PrintListener printListener;
    public SelectListener selectListener;

    /**
     * The list is stored as given and handed to PosterBannerAdapter in onCreate.
     */
    public ClockPosterDialog(Context context, ArrayList<Bitmap> bitmaps) {
        // Every instance uses the BottomDialog theme.
        super(context, R.style.BottomDialog);
        this.context = context;
        this.bitmaps = bitmaps;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_poster);
        // Runs after setContentView so the window already holds the poster layout when it is
        // resized to full screen, anchored at the bottom.
        applyWindowLayout(getWindow(), Gravity.BOTTOM);
        // A tap outside the window cancels the dialog.
        setCanceledOnTouchOutside(true);

        rootLayout = findViewById(R.id.root);
        banner = findViewById(R.id.banner);
        shareButton = findViewById(R.id.tv_share_button);
        saveButton = findViewById(R.id.tv_save_button);
        printButton = findViewById(R.id.tv_print_button);
        posterImage = findViewById(R.id.add_clock_image);
        posterGroup = findViewById(R.id.add_clock_group);
        adapter = new PosterBannerAdapter(bitmaps);
        banner.setAutoPlay(false);
        // dp values become pixels for this screen. At density 3, 60 dp gives 180 px and 24 dp
        // gives 72 px.
        int sidePadding = AppUtils.dp2px(context, 60.0F);
        int pageMargin = AppUtils.dp2px(context, 24.0F);
        // Fails fast with NullPointerException if the layout has no banner, before any banner
        // field is read.
        Objects.requireNonNull(banner);
        // MarginPageTransformer requires a non-negative margin, so the value is clamped to 0
        // first.
        if (pageMargin < 0) {
            pageMargin = 0;
        }
        // page margin plus side padding so neighbouring pages stay partly visible
        MarginPageTransformer marginTransformer = new MarginPageTransformer(pageMargin);
        // The margin and scale transformers are only added when the banner has a composite
        // transformer. Otherwise neither effect is applied.
        CompositePageTransformer compositeTransformer = banner.compositePageTransformer;
        // With no composite transformer on the banner, the margin is silently not applied.
        if (compositeTransformer != null) {
            compositeTransformer.addTransformer(marginTransformer);
        }
        // The first child of ViewPager2 is its internal RecyclerView. Padding it, rather than the
        // pager, leaves room for the neighbouring pages.
        RecyclerView recyclerView = (RecyclerView) banner.viewPager2.getChildAt(0);
        // Padding goes on the scroll axis only; the other axis keeps the pager's own padding. For
        // example, margin 72 px and side 180 px give 252 px on each side.
        if (banner.viewPager2.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            // The vertical and horizontal branches differ only in which two sides get the extra
            // padding.
            recyclerView.setPadding(banner.viewPager2.getPaddingLeft(), Math.abs(pageMargin) + sidePadding, banner.viewPager2.getPaddingRight(), Math.abs(pageMargin) + sidePadding);
        } else {
            recyclerView.setPadding(Math.abs(pageMargin) + sidePadding, banner.viewPager2.getPaddingTop(), Math.abs(pageMargin) + sidePadding, banner.viewPager2.getPaddingBottom());
        }
        // Without this, pages would be clipped at the padding and the side pages would not show.
        recyclerView.setClipToPadding(false);
        banner.visiblePageCount = 4;
        banner.sidePageCount = 2;
        // CompositePageTransformer applies transformers in the order added, so scaling runs after
        // the margin.
        ScaleInTransformer scaleTransformer = new ScaleInTransformer();
        CompositePageTransformer compositeTransformer2 = banner.compositePageTransformer;
        if (compositeTransformer2 != null) {
            compositeTransformer2.addTransformer(scaleTransformer);
        }
        // The page listener is attached before the adapter, so it is in place when the banner
        // receives its pages.
        banner.pageChangeCallback = new BannerPageListener(this);
        banner.setAdapter(adapter);
        // The content view fills the full-screen window, so taps that no clickable child consumes
        // reach this dismissing listener.
        findViewById(android.R.id.content).setOnClickListener(new DismissClickListener(this));
        // A listener that does nothing still makes the view clickable. Taps on the card are
        // consumed here instead of reaching the dismissing listener on the content view.
        findViewById(R.id.bottom_card_layout).setOnClickListener(BottomCardClickListener.INSTANCE);
        findViewById(R.id.bottom_layout).setOnClickListener(new HideViewClickListener(this));
        // Same reason: taps on this button must not fall through to the content view.
        findViewById(R.id.card_button).setOnClickListener(EmptyClickListener.INSTANCE);
        findViewById(R.id.single_card_layout).setOnClickListener(new ShareSingleClickListener(this));
        findViewById(R.id.card_add_button).setOnClickListener(new PosterAddClickListener(this));

        shareButton.setOnClickListener(new ShowPhotoClickListener(this));
        // The save button shows the add-clock poster anchored over itself through
        // PosterShareClickListener.
        saveButton.setOnClickListener(new PosterShareClickListener(this));
        // Fields and listeners are paired by these calls, not by name: printButton goes to
        // SaveImageClickListener.
        printButton.setOnClickListener(new SaveImageClickListener(this));

        View selectPageView = findViewById(R.id.tv_select_page);
        LinearLayout pageNumberLayout = findViewById(R.id.page_number);
        // The selector listener receives only the page number layout, not the dialog.
        selectPageView.setOnClickListener(new ToggleVisibilityClickListener(pageNumberLayout));
        findViewById(R.id.tv_set_mobile_wallpaper).setOnClickListener(new PrintPageClickListener(this));
        findViewById(R.id.tv_print).setOnClickListener(new PrintClickListener(this));

    }

    /**
     * Unlike the other dialogs, the height is also MATCH_PARENT, so the window covers the screen
     * and taps outside the cards land on the content view.
     */
    public void applyWindowLayout(Window window, int gravity) {
        // With no window, the method returns and the dialog keeps its default window size.
        if (window == null) return;
        window.setGravity(gravity);
        // Zero decor padding lets the content reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Changes to the params take effect only when they are written back here.
        window.setAttributes(params);


    }

    /**
     * Re-anchors the add-clock image above bottom_card_layout, centred over the view with the
     * given id. clear() drops any earlier anchors, so these three connections are its only
     * constraints.
     */
    public void updatePosterPosition(int id) {
        // Cloning copies rootLayout's current constraints, so every other view keeps its placement
        // when the set is applied.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        constraintSet.clear(R.id.add_clock_image);
        constraintSet.connect(R.id.add_clock_image, ConstraintSet.BOTTOM, R.id.bottom_card_layout, ConstraintSet.TOP);
        constraintSet.connect(R.id.add_clock_image, ConstraintSet.START, id, ConstraintSet.START);
        constraintSet.connect(R.id.add_clock_image, ConstraintSet.END, id, ConstraintSet.END);
        constraintSet.applyTo(rootLayout);
        // The size is set after applyTo, so the constraint set's values cannot override
        // wrap_content.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) posterImage.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        posterImage.setLayoutParams(params);
    }

    /**
     * The listener is only stored; nothing in this dialog calls it.
     */
    public void setOnPrintClockClickListener(PrintListener listener) {
        printListener = listener;
    }

    public void setOnSelectListener(SelectListener listener) {
        selectListener = listener;
    }

    public void setOnCancelListener(@Nullable View.OnClickListener listener) {

    }

    public interface PrintListener {
    }

    public interface SelectListener {
    }
}
