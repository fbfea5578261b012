/*
 * Static helpers that split a TextView's text, place points on a circle, copy a Paint and build
 * strings. The builder methods append to whatever the caller's StringBuilder already holds, so a
 * reused builder must be emptied first.
 */
package lib.common.text.util;

import android.content.Context;
import android.widget.TextView;

/**
 * Small text helpers shared by the guide, dialogs and clock image code.
 */
public class StringUtils {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    /** The view's text split by sep, e.g. "22:30" by ":" gives {"22", "30"}. */
    public static String[] splitText(TextView tv, String sep) {
        return tv.getText().toString().split(sep);
    }

    /** The app's files directory followed by suffix, e.g. ".../files/imgs". */
    public static String buildDirPath(Context context, StringBuilder sb, String suffix) {
        return sb.append(context.getFilesDir()).append(suffix).toString();
    }

    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** x of the point at angle radian (clockwise from 3 o'clock) and distance r from centre x cx. */
    public static double pointX(double radian, double r, double cx) {
        // For example, radian 0, r 10 and cx 50 give 60, and radian π gives 40.
        return r * Math.cos(radian) + cx;
    }

    /** y of the point at angle radian and distance r from centre y cy. */
    public static double pointY(double radian, double r, double cy) {
        // Screen y grows downward, so radian π/2 with r 10 and cy 50 gives 60, below the centre.
        return r * Math.sin(radian) + cy;
    }

    /** A copy of paint with the given anti-alias setting and extra flags. */
    public static android.graphics.Paint newPaint(android.graphics.Paint paint, boolean antiAlias, int flags) {
        android.graphics.Paint copy = new android.graphics.Paint(paint);
        copy.setAntiAlias(antiAlias);
        // Flags are OR-ed in after anti-alias is set, so flags holding ANTI_ALIAS_FLAG turn it on
        // even when antiAlias is false.
        copy.setFlags(copy.getFlags() | flags);
        return copy;
    }
}
