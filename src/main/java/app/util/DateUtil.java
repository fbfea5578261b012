/*
 * Formats and parses dates with SimpleDateFormat, gives a weekday code, turns minutes into an
 * hours-and-minutes label and computes the share of the day left. Each call builds its own
 * SimpleDateFormat, so no formatter state is shared between calls. The instance methods
 * getDayProgress, parseToMillis and formatMinutes need an object, which getInstance creates lazily
 * on first call.
 */
package app.util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static DateUtil instance;


    public static DateUtil getInstance() {
        if (instance == null) {
            instance = new DateUtil();
        }
        return instance;
    }

    /**
     * 获取当天剩余时间占一天的百分比
     * @param atTime  的时刻
     * @return
     */
    public String getDayProgress(long atTime) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(atTime);

        String sDayProgress= null;  //天进度
        // 当天0点
        Calendar setCurTime;
        // Midnight of the current day, taken from the clock rather than from atTime.
        setCurTime = Calendar.getInstance();
        setCurTime.set(Calendar.HOUR_OF_DAY, 0);
        setCurTime.set(Calendar.MINUTE, 0);
        setCurTime.set(Calendar.SECOND, 0);
        setCurTime.set(Calendar.MILLISECOND, 0);
        long ms = atTime - setCurTime.getTimeInMillis();

        long totalSeconds = 24*60*60;
        // Seconds left in the day; for example, atTime at 18:00 gives ms/1000 = 64800 and 86400 -
        // 64800 = 21600.
        long setPinTotalSeconds =  (totalSeconds  - (ms)/1000);

        //当天剩余秒数
        sDayProgress = Double.toString(setPinTotalSeconds);
        // Both values pass through Double.toString, so BigDecimal receives strings such as
        // "21600.0".
        String curDayProgress = Double.toString(totalSeconds);
        //剩余时间在一天中所占的比例
        BigDecimal b1 = new BigDecimal(sDayProgress);

        BigDecimal b2 = new BigDecimal(curDayProgress);
        //比例

        double dl = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The ratio is rounded HALF_UP to two decimals first, so the result is always a whole
        // percent: 21600/86400 = 0.25 gives "25%".
        String strPer = Math.round(dl * 100) + "%";
        return strPer;
    }

    /**
     * Date 转 String
     *
     * @param date
     * @param pattern 字符串格式："yyyy-MM-dd HH:mm:ss"  "yyyy-MM-dd"
     * @return
     */
    public static String formatDate(Date date, String pattern) {
        // Uses the default locale; an invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat(pattern);
        return dateTimeFormat.format(date);
    }

    /**
     * Date 转 Int
     *
     * @param date
     * @param pattern  "yyyyMMdd"
     * @return
     */
    public static int formatAsInt(Date date, String pattern) {
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat(pattern);
        // Reads the formatted text as an int, e.g. pattern "HHmm" at 09:30 gives "0930" and then
        // 930; any non-digit output throws NumberFormatException.
        return Integer.parseInt(dateTimeFormat.format(date));
    }


    /**
     * Date 转 String
     *
     * @param date
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(Date date) {
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateTimeFormat.format(date);
    }

    /**
     * String 转 毫秒值
     *
     * @param dateTime yyyy-MM-dd HH:mm
     * @return
     */
    public static long parseDateTime(String dateTime) {
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Starts from the current time, so when parsing fails the method returns now instead of
        // throwing.
        Date date = new Date();
        try {
            date = dateTimeFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 获取今天星期几，周一为"1"，周日为"7"
     *
     * @return
     */
    public static String getWeekDayCode() {
        int weekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers the week from Sunday = 1; this switch remaps it so Monday is "1" and
        // Sunday is "7".
        switch (weekDay) {
            case Calendar.SUNDAY:
                return "7";
            case Calendar.MONDAY:
                return "1";
            case Calendar.TUESDAY:
                return "2";
            case Calendar.WEDNESDAY:
                return "3";
            case Calendar.THURSDAY:
                return "4";
            case Calendar.FRIDAY:
                return "5";
            case Calendar.SATURDAY:
                return "6";
            default:
                return "";
        }
    }

    /**
     * 按格式将时间字符串解析为毫秒值，失败返回0
     *
     * @param pattern
     * @return
     */
    public long parseToMillis(String dateTimeStr, String pattern) {
        try {
            // A ParseException is logged and 0 is returned; the null check covers parse returning
            // null.
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateTimeStr);
            if (date != null)
                return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将分钟格式化成小时和分钟的组合
     *
     * @param totalMinutes
     * @return
     */
    public String formatMinutes(int totalMinutes) {
        // Values up to and including 60 stay in minutes, so 60 gives "60分钟"; 90 splits into 1 and
        // 30 for "1小时30分钟", and 120 gives "2小时".
        if (totalMinutes <= 60) {
            return totalMinutes + "分钟";
        } else {
            int hours = totalMinutes / 60;
            int mins = totalMinutes % 60;
            if (hours == 0 ) {return mins + "分钟";}
            else  if (mins == 0  ) {   return hours + "小时";}
            else {return hours + "小时" + mins + "分钟";}
        }
    }


}
