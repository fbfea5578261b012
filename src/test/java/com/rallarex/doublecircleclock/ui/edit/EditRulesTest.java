/*
 * Tests the rules the clock editor relies on, in Robolectric with native graphics so views really
 * paint into bitmaps. Events are built through DBAddEventTool.setEventTbTimes and rendered by the
 * draw helper. Other tests check how that builder picks default icons and splits ranges, how
 * WeekSelectSetAdapter labels a day group, and whether the eight time comparators stay consistent
 * when two clocks share a timestamp. The tests share no state.
 */
package com.rallarex.doublecircleclock.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.doublecircleclock.R;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.db.entity.DbClockTb;
import com.rallarex.doublecircleclock.db.entity.WeekDayClockTb;
import com.rallarex.doublecircleclock.db.tool.DBAddEventTool;
import com.rallarex.doublecircleclock.ui.edit.adapter.WeekSelectSetAdapter;
import com.rallarex.doublecircleclock.widget.view.ClockDefaultView;
import com.rallarex.doublecircleclock.widget.view.ClockNoPointerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.clock.listener.CreateTimeAscComparator;
import app.clock.listener.CreateTimeDescComparator;
import app.clock.listener.UpdateTimeAscComparator;
import app.clock.listener.UpdateTimeDescComparator;
import app.home.callback.ClockCreateTimeAscComparator;
import app.home.callback.ClockCreateTimeDescComparator;
import app.home.callback.ClockUpdateTimeAscComparator;
import app.home.callback.ClockUpdateTimeDescComparator;

/**
 * The rules the editing jobs rest on: drawing with icons that are missing, the default icons, and
 * the sort orders' contract.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditRulesTest {

    /**
     * Builds three event sets for the dials. The first names an icon with no asset. The second
     * names an existing asset icon. The third names p_life404, which the first test shows does not
     * load, and carries explicit image and title positions. Only the first row of the third call
     * is taken, so the positions are set on the row that gets added.
     */
    private static List<ClockEventTb> events() {
        List<ClockEventTb> events = new ArrayList<>();
        events.addAll(DBAddEventTool.setEventTbTimes("c", "w", "00:00", "07:00", "睡觉", "#90A5D2", "no_such_icon"));
        events.addAll(DBAddEventTool.setEventTbTimes("c", "w", "13:00", "18:00", "上班", "#F6CB79", "p_general001"));
        ClockEventTb placed = DBAddEventTool.setEventTbTimes("c", "w", "19:00", "21:00", "读书", "#7AB5FC", "p_life404").get(0);
        placed.setImagePosition("{\"center_x\":400,\"center_y\":200,\"a\":1,\"b\":0,\"c\":0,\"d\":1}");
        placed.setTitlePosition("{\"center_x\":420,\"center_y\":220,\"a\":0.8,\"b\":0.6,\"c\":-0.6,\"d\":0.8}");
        events.add(placed);
        return events;
    }

    /** The view measured and laid out at size x size, drawn into a new bitmap. */
    static Bitmap draw(View view, int size) {
        // EXACTLY specs force the view to measure at size x size whatever it would prefer, and
        // laying it out at the origin makes its drawing coordinates match the bitmap's pixels.
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
        // A freshly created ARGB_8888 bitmap is fully transparent (every pixel 0), so any non-zero
        // pixel read later must have been painted by the view.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void dialsDrawEventsWhoseIconsAreMissing() {
        // Event icons come from the app's assets; an unknown name gives no bitmap.
        assertNotNull(app.common.CountryCodeUtils.loadBitmap(RuntimeEnvironment.getApplication(), "general/p_general001.png"));
        // Asserting the failed load first proves the dial really receives an event whose icon
        // yields no bitmap, so the drawing below covers that case rather than passing by accident.
        assertNull(app.common.CountryCodeUtils.loadBitmap(RuntimeEnvironment.getApplication(), "life/p_life404.png"));
        ClockDefaultView dial = new ClockDefaultView(RuntimeEnvironment.getApplication());
        dial.setData(events());
        // At size 600 the centre is (300,300), and the pixel checked below is 280 px to its right
        // on the horizontal line through the centre.
        Bitmap bitmap = draw(dial, 600);
        // The afternoon band is painted in the event's colour.
        assertNotEquals(0, bitmap.getPixel(300 + 280, 300));

        // This face takes its size in the constructor as well as through measure; it asserts
        // nothing and passes as long as updating and drawing with the missing-icon events does not
        // throw.
        ClockNoPointerView face = new ClockNoPointerView(RuntimeEnvironment.getApplication(), 600, 600);
        face.updateData(events(), "", 1);
        draw(face, 600);
    }

    /**
     * A meal title with an empty icon name is given an icon whose name starts with p_general0,
     * while any other title keeps the empty name it was given.
     */
    @Test
    public void mealTitlesGetAMealIcon() {
        for (String meal : new String[]{"午饭", "晚饭"}) {
            String image = DBAddEventTool.setEventTbTimes("c", "w", "18:00", "19:00", meal, "#FFFFFF", "").get(0).getImage();
            assertTrue(meal + " -> " + image, image.startsWith("p_general0"));
        }
        assertEquals("", DBAddEventTool.setEventTbTimes("c", "w", "18:00", "19:00", "看书", "#FFFFFF", "").get(0).getImage());
    }

    @Test
    public void aRangeFromNoonToTheMorningIsSplitAtMidnight() {
        // Both overloads get a start of 12:00 and an end of 07:00, which is earlier than the
        // start. Each must return two rows, one up to 24:00 and one from 00:00, in that order.
        for (List<ClockEventTb> rows : Arrays.asList(DBAddEventTool.setEventTbTimes("c", "w", "12:00", "07:00", "睡觉", "#7AB5FC", ""),
                DBAddEventTool.setEventTbTimes("c", "w", "12:00", "07:00", "午睡", "睡觉", "#7AB5FC", ""))) {
            assertEquals(2, rows.size());
            assertEquals("12:00-24:00", rows.get(0).getBegin() + "-" + rows.get(0).getEnd());
            assertEquals("00:00-07:00", rows.get(1).getBegin() + "-" + rows.get(1).getEnd());
        }
    }

    @Test
    public void dayGroupTabsNameTheirDays() {
        // Calls convert directly on a holder inflated from the tab layout, so no RecyclerView is
        // needed. The weekdays string "1,3" must give two day names joined by 、.
        WeekSelectSetAdapter adapter = new WeekSelectSetAdapter(new ArrayList<>());
        BaseViewHolder tab = new BaseViewHolder(LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_week_set_layout, null));
        WeekDayClockTb group = new WeekDayClockTb();
        group.setWeekdays("1,3");
        adapter.convert(tab, group);
        assertEquals("周一、周三", ((TextView) tab.getView(R.id.tv_rolltextview)).getText().toString());
        // A group without known days gets an empty tab.
        group.setWeekdays("");
        // The same holder is reused, so this checks that convert overwrites the previous text
        // instead of leaving it in place.
        adapter.convert(tab, group);
        assertEquals("", ((TextView) tab.getView(R.id.tv_rolltextview)).getText().toString());
    }

    @Test
    public void sortOrdersAreConsistentForEqualTimes() {
        // Forty clocks cycle over three dates through i % 3, so clocks 0, 3, 6 and so on share one
        // timestamp. Forty is above the 32 elements below which Java's TimSort uses only binary
        // insertion sort; at this size its merging can detect a comparator that breaks the
        // contract and throw IllegalArgumentException.
        List<DbClockTb> clocks = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            DbClockTb clock = new DbClockTb();
            clock.setName("c" + i);
            String time = "2024-01-0" + (1 + i % 3) + " 10:00:00";
            clock.setCreate_time(time);
            clock.setUpdate_time(time);
            clocks.add(clock);
        }
        // Each comparator is built with a null argument and viewed as Comparator<Object> so that
        // all eight can go through one loop, hence the unchecked suppression.
        @SuppressWarnings("unchecked")
        List<Comparator<Object>> orders = Arrays.asList(new CreateTimeAscComparator(null), new CreateTimeDescComparator(null),
                new UpdateTimeAscComparator(null), new UpdateTimeDescComparator(null),
                new ClockCreateTimeAscComparator(null), new ClockCreateTimeDescComparator(null),
                new ClockUpdateTimeAscComparator(null), new ClockUpdateTimeDescComparator(null));
        for (Comparator<Object> order : orders) {
            // Clocks 0 and 3 have equal create and update times, so every order must call them
            // equal before it is used to sort.
            assertEquals(0, order.compare(clocks.get(0), clocks.get(3)));
            Collections.sort(clocks, order);
        }
        // After all the sorts, the two create-time orders still have to put the earliest date
        // first and the latest date first.
        Collections.sort(clocks, new CreateTimeAscComparator(null));
        assertEquals("2024-01-01 10:00:00", clocks.get(0).getCreate_time());
        Collections.sort(clocks, new CreateTimeDescComparator(null));
        assertEquals("2024-01-03 10:00:00", clocks.get(0).getCreate_time());
    }
}
