package app.edit.listener.swipe;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.rallarex.doublecircleclock.ui.edit.adapter.NewsTimeSetAdapter;

import e.c.a.a.b_2;

/**
 * Ignores the adapter passed in and overrides h with an empty body.
 */
public class NewsTimeSwipeListener extends e.c.a.a.f.a_2 {
    public NewsTimeSwipeListener(NewsTimeSetAdapter newsTimeSetAdapter) {
    }

    @Override // e.c.a.a.f.a_2
    public void h(SmartSwipeWrapper smartSwipeWrapper, b_2 consumer, int i) {
    }
}
