/*
 * Wraps one full-size ViewPager2 in a FrameLayout. setAdapter applies the offscreen limit and the
 * page callback before attaching the adapter. Auto play is the self-reposting nextPage runnable;
 * setAutoPlay and window attach start it, and window detach cancels it.
 */
package com.rallarex.doublecircleclock.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A page carousel: a ViewPager2 with a composite page transformer that callers add effects to. With auto play
 * on (the default) it moves to the next page every autoPlayInterval ms while attached.
 */
public class Banner extends FrameLayout {
    public ViewPager2 viewPager2;
    public CompositePageTransformer compositePageTransformer;
    public int visiblePageCount;
    /**
     * Used as the offscreen page limit; the default of 0 leaves the ViewPager2 default in place.
     */
    public int sidePageCount;
    /**
     * Registered only inside setAdapter, so it must be assigned before that call.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public boolean autoPlay = true;
    /**
     * Delay in milliseconds before each advance; a change takes effect from the next posting.
     */
    public long autoPlayInterval = 3000;

    public final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = viewPager2.getAdapter();
            if (autoPlay && adapter != null && adapter.getItemCount() > 1) {
                // Wraps back to the first page: with 3 pages and current page 2, (2 + 1) % 3 gives
                // 0.
                viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % adapter.getItemCount());
                // The repost sits inside the if, so the loop ends on the first run that finds auto
                // play off, no adapter, or fewer than two items.
                postDelayed(this, autoPlayInterval);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        viewPager2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        compositePageTransformer = new CompositePageTransformer();
        viewPager2.setPageTransformer(compositePageTransformer);
        addView(viewPager2);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Removing first keeps at most one nextPage pending, so repeated calls do not make paging
        // faster.
        removeCallbacks(nextPage);
        // When the view is not attached nothing is posted; onAttachedToWindow starts the loop
        // later.
        if (autoPlay && isAttachedToWindow()) {
            postDelayed(nextPage, autoPlayInterval);
        }
    }

    /** Shows the adapter's pages, keeping sidePageCount pages on each side laid out, and reports page changes. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (sidePageCount > 0) {
            viewPager2.setOffscreenPageLimit(sidePageCount);
        }
        if (pageChangeCallback != null) {
            viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        }
        viewPager2.setAdapter(adapter);
        // Restarts the timer so the first automatic advance comes a full interval after the new
        // adapter is set.
        setAutoPlay(autoPlay);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoPlay(autoPlay);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelled before detaching so no advance runs while the view is off the window.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
