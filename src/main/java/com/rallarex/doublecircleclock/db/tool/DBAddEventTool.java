/*
 * Builds ClockEventTb rows for one weekday of a clock from a begin and end time in "HH:mm" form. A
 * range that crosses noon or midnight is split into two rows, so each row stays inside one 12-hour
 * half of the day. Every row gets a new event uuid, plus either the given image or a picture name
 * chosen from the title. Both setEventTbTimes overloads use the same splitting and field filling,
 * and every member is static.
 */
package com.rallarex.doublecircleclock.db.tool;

import android.text.TextUtils;

import com.rallarex.doublecircleclock.db.entity.ClockEventTb;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DBAddEventTool {
    private static String[] imgSleep = {
            "p_general015",
            "p_general016",
            "p_general046"};
    private static String[] imgEating = {
            "p_general024",
            "p_general026",
            "p_general027",
            "p_general028",
            "p_general029",
            "p_general031",
            "p_general032"};
    private static String[] imgWork = {
            "p_general001",
            "p_general004"};

    /**
     * Matches the title exactly: the sleep title gets a random one of three names, either meal
     * title gets a random one of seven, and the two work and commute titles each get a fixed
     * entry. Any other title gets the empty string. Because equals is called on title, title must
     * not be null.
     */
    private static String getDefaultImage(String title) {
        //	睡觉、午饭、上班、路上
        if (title.equals("睡觉")) {
            Random r = new Random();
            return imgSleep[r.nextInt(3)];
        } else if (title.equals("午饭") || title.equals("晚饭")) {
            Random r = new Random();
            return imgEating[r.nextInt(7)];
        } else if (title.equals("上班") || title.equals("路上")) {
            if (title.equals("上班")) {
                return imgWork[0];
            } else {
                return imgWork[1];
            }
        }
        return "";
    }

    public static List<ClockEventTb> setEventTbTimes(String clockUuid,
                                                     String weekdayClockUuid, String begin, String end, String title, String color, String image) {
        List<String> begins = new ArrayList<>();
        List<String> ends = new ArrayList<>();
        List<ClockEventTb> ebs = new ArrayList<>();

        // Both strings must have integer parts on each side of a colon, or parsing throws. Times
        // are then compared as minutes from midnight against 720, which is noon.
        int beginHour = Integer.valueOf(begin.split(":")[0]);
        int beginMinute = Integer.valueOf(begin.split(":")[1]);
        int endHour = Integer.valueOf(end.split(":")[0]);
        int endMinute = Integer.valueOf(end.split(":")[1]);

        // Begins at or after noon and ends at or before noon (12:00–12:00 excepted), so the range
        // wraps past midnight. For example, 22:00–07:00 (1320, 420) becomes 22:00–24:00 and
        // 00:00–07:00, and 12:00–07:00 becomes 12:00–24:00 and 00:00–07:00.
        if (beginHour * 60 + beginMinute >= 720 && endHour * 60 + endMinute <= 720
                && beginHour * 60 + beginMinute != endHour * 60 + endMinute) {
            begins.add(begin);
            ends.add("24:00");
            begins.add("00:00");
            ends.add(end);
        } else if ((beginHour * 60 + beginMinute >= 720 && endHour * 60 + endMinute > 720)
                || (beginHour * 60 + beginMinute <= 720 && endHour * 60 + endMinute <= 720)) {
            begins.add(begin);
            ends.add(end);
        } else if (beginHour * 60 + beginMinute < 720 && endHour * 60 + endMinute > 720) {
            begins.add(begin);
            ends.add("12:00");
            begins.add("12:00");
            ends.add(end);
        }
        // Each piece shares the clock uuid, weekday uuid, titles and color. Each gets its own
        // uuid, so the two halves of a split range are separate rows.
        for (int i = 0; i < begins.size(); i++) {
            ClockEventTb ebt = new ClockEventTb();
            ebt.setWeekday_clock_uuid(weekdayClockUuid);
            ebt.setClock_uuid(clockUuid);
            ebt.setBegin(begins.get(i));
            ebt.setEnd(ends.get(i));
            ebt.setEvent_title(title);
            ebt.setTitle(title);
            ebt.setColor(color);
            ebt.setImagePosition("");
            ebt.setTitlePosition("");
            ebt.setEvent_image("");
            // A null or empty image falls back to the title-based default, which is still empty
            // for titles with no default.
            if (TextUtils.isEmpty(image)) {
                ebt.setImage(getDefaultImage(title));
            } else {
                ebt.setImage(image);
            }
            ebt.setEvent_uuid(AppUtils.createUuid());
            ebs.add(ebt);
        }
        return ebs;
    }
    /**
     * Same as the first overload, except that event_title is stored separately from title. The
     * default image is still chosen from title, not from event_title.
     */
    public static List<ClockEventTb> setEventTbTimes(String clockUuid,
                                                     String weekdayClockUuid, String begin, String end, String event_title, String title, String color, String image) {
        List<String> begins = new ArrayList<>();
        List<String> ends = new ArrayList<>();
        List<ClockEventTb> ebs = new ArrayList<>();

        int beginHour = Integer.valueOf(begin.split(":")[0]);
        int beginMinute = Integer.valueOf(begin.split(":")[1]);
        int endHour = Integer.valueOf(end.split(":")[0]);
        int endMinute = Integer.valueOf(end.split(":")[1]);

        // Same split rules as the first overload; for example, 23:00–06:30 gives 23:00–24:00 and
        // 00:00–06:30.
        if (beginHour * 60 + beginMinute >= 720 && endHour * 60 + endMinute <= 720
                && beginHour * 60 + beginMinute != endHour * 60 + endMinute) {
            begins.add(begin);
            ends.add("24:00");
            begins.add("00:00");
            ends.add(end);
        } else if ((beginHour * 60 + beginMinute >= 720 && endHour * 60 + endMinute > 720)
                || (beginHour * 60 + beginMinute <= 720 && endHour * 60 + endMinute <= 720)) {
            begins.add(begin);
            ends.add(end);
        } else if (beginHour * 60 + beginMinute < 720 && endHour * 60 + endMinute > 720) {
            begins.add(begin);
            ends.add("12:00");
            begins.add("12:00");
            ends.add(end);
        }
        for (int i = 0; i < begins.size(); i++) {
            ClockEventTb ebt = new ClockEventTb();
            ebt.setWeekday_clock_uuid(weekdayClockUuid);
            ebt.setClock_uuid(clockUuid);
            ebt.setBegin(begins.get(i));
            ebt.setEnd(ends.get(i));
            ebt.setEvent_title(event_title);
            ebt.setTitle(title);
            ebt.setColor(color);
            ebt.setImagePosition("");
            ebt.setTitlePosition("");
            ebt.setEvent_image("");
            if (TextUtils.isEmpty(image)) {
                ebt.setImage(getDefaultImage(title));
            } else {
                ebt.setImage(image);
            }
            ebt.setEvent_uuid(AppUtils.createUuid());
            ebs.add(ebt);
        }
        return ebs;
    }


}
