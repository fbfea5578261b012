/*
 * Draws an analogue clock face from bitmap resources, with an optional user background image,
 * coloured ring segments for the event now in progress, and rotating hour, minute and second
 * hands. updateData supplies the face style, background path and event list: it picks face and
 * hand bitmaps by style and by morning or afternoon, decodes or downloads the background, and
 * copies the events into eventList. onDraw reads those fields and the current time on every frame,
 * and a one-second CountDownTimer, started on attach and cancelled on detach, drives the redraws.
 * The same timer speaks an event's title through a shared speech synthesizer when the clock
 * reaches its begin time. Size and centre come from the first measure or from the width/height
 * constructor.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.TypefaceCompat;

import com.iflytek.cloud.SpeechSynthesizer;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.tencent.mmkv.MMKV;

import app.util.ThreadPools;
import app.util.DateUtil;
import app.util.CategoryIconResolver;
import app.util.UserPrefs;
import app.util.SpeechInitListener;
import app.util.SpeechHolder;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class ClockNoPointerView extends View {
    /**
     * 控件的宽度
     */
    public float viewWidth;

    /**
     * View的高度
     */
    public float viewHeight;

    /**
     * 半径
     */
    public float radius;

    /**
     * 圆心x坐标值
     */
    public float centerX;

    /**
     * 圆心y坐标值
     */
    public float centerY;

    /**
     * 画笔
     */
    public Paint arcPaint;
    public Paint handPaint;//指针画笔
    public Paint accentPaint;
    public Paint textPaint;
    public Paint outlinePaint;
    public Paint ringPaint;
    public Paint tickPaint;
    public Paint borderPaint;
    public Paint dividerPaint;
    public Paint fillPaint;

    /**
     * Created only in the attrs constructor; the width/height constructor leaves it null, so the
     * attach and detach hooks skip it for such views.
     */
    public CountDownTimer timer;

    /**
     * Decoded once in initPaints and drawn last at the centre, scaled by bitmapScale, over the
     * hand pivots.
     */
    public Bitmap centerBitmap;
    public int centerBitmapWidth;
    public int centerBitmapHeight;

    /**
     * 画布过滤器
     */
    public PaintFlagsDrawFilter drawFilter;

    /**
     * Gate for spoken announcements in onTick; the width/height constructor turns it off and
     * setNeedTts changes it.
     */
    public boolean ttsEnabled = true;
    /**
     * When false, onDraw skips the event segments, the hands and the centre dot, leaving face,
     * background and frame.
     */
    public boolean pointerVisible = true;//指针是否可见
    /**
     * Set by onDraw to the current time as "HH:mm", then split to get minutes since midnight.
     */
    public String currentTimeText;
    /**
     * Event uuid last announced; it keeps one event from being spoken on each of the roughly sixty
     * ticks that fall in its begin minute.
     */
    public String lastSpokenEventUuid = "";

    /**
     * Selectors passed to drawHand to choose the rotation formula; the values only need to be
     * distinct.
     */
    private static final int SEC = 0;
    private static final int MIN = 1;
    private static final int HOUR = 2;

    /**
     * Decoded user background, replaced by updateData or getNetImg; guarded by this view's lock
     * together with the scaled copy.
     */
    public Bitmap backgroundBitmap;//表盘背景
    /**
     * Background resized to the view, reset to null whenever the source changes so onDraw rebuilds
     * it once.
     */
    public Bitmap scaledBackgroundBitmap;
    /**
     * Last background path accepted, used to skip decoding the same local file again.
     */
    public String backgroundPath;
    /**
     * Face for the current style; its width sets bitmapScale, and while it is null onDraw draws no
     * face, background, segments or frame.
     */
    public Bitmap faceBitmap;//表盘背景
    public Bitmap hourHandBitmap;
    public Bitmap minuteHandBitmap;
    public Bitmap secondHandBitmap;
    /**
     * Set only by the width/height constructor and drawn under the face.
     */
    public Bitmap decorBitmap;
    public Bitmap frameBitmap;


    /**
     * Copy of the events passed to updateData, read by onDraw and the timer; once created it is
     * cleared and refilled in place.
     */
    public List<ClockEventTb> eventList;

    public int secondValue;
    public int minuteValue;
    /**
     * Whole 12-hour count plus a fraction below one made from the minutes; drawHand truncates it
     * back to the whole hour.
     */
    public float fractionalHour;
    /**
     * Style index last loaded; styles 0, 1 and 2 have bitmap sets in updateData.
     */
    public int faceType;
    /**
     * Whether the loaded hand set was chosen in the afternoon; a mismatch with the current time
     * makes updateData reload.
     */
    public boolean lastPmState;//标记上次是不是下午
    public Typeface clockTypeface;

    /**
     * Ring radii as fixed fractions of radius, recomputed each frame: afternoon events fill
     * between outerRadius and radius, earlier ones between innerRadius and middleRadius.
     */
    public float outerRadius;
    public float middleRadius;
    public float innerRadius;

    /**
     * 缩放比例
     */
    public float bitmapScale;

    /**
     * Must run before any draw; both constructors call it first. Text size is 15 dp in pixels,
     * rounded: density 2 gives 30.5, truncated to 30.
     */
    public final void initPaints() {
        clockTypeface = TypefaceCompat.createFromResourcesFontFile(getContext(), getContext().getResources(), R.font.pragma_extended_bold, "", Typeface.NORMAL);

        //指针
        handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handPaint.setColor(Color.BLACK);
        handPaint.setStyle(Paint.Style.STROKE);
        handPaint.setStrokeWidth(9);
        handPaint.setAntiAlias(true);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(90);
        arcPaint.setAntiAlias(true);

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(Color.parseColor("#FFF22424"));
        accentPaint.setStrokeWidth(10);
        accentPaint.setAntiAlias(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setStrokeWidth(20);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        int textSize = (int) (15 * getContext().getResources().getDisplayMetrics().density + 0.5f);
        textPaint.setTextSize(textSize);
        // Overrides the bold default set above, so the bundled font is what text uses.
        textPaint.setTypeface(clockTypeface);
        textPaint.setAntiAlias(true);

        //数字外边框线
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(20);
        outlinePaint.setAntiAlias(true);
        //大圆环
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(Color.BLACK);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(15);
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setAntiAlias(true);
        //刻度
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(Color.parseColor("#141415"));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(3);
        tickPaint.setAntiAlias(true);
        //数字内外线
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.parseColor("#141415"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setAntiAlias(true);
        //数字中间线
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#141415"));
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(8);
        dividerPaint.setAntiAlias(true);

        // 画笔是否进行图像抖动处理，使图像更为平滑
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Besides filling event segments, this paint draws the face, frame, decor and background
        // bitmaps, so its alpha applies to them too; the start colour is replaced before any
        // segment is filled.
        fillPaint.setColor(Color.parseColor("#ff00ff"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        // 对位图进行滤波处理
        fillPaint.setFilterBitmap(true);

        //中心点图片
        centerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.clock56);
        centerBitmapWidth = centerBitmap.getWidth();
        centerBitmapHeight = centerBitmap.getHeight();

        // 创建一个画布过滤器
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * Face, frame and hand bitmaps are reloaded only when the style changes, morning/afternoon has
     * flipped since the last load, or no face is loaded yet; otherwise the decoded bitmaps are
     * reused.
     */
    public void updateData(List<ClockEventTb> eventTbList, String bgPath, int watchType) {
        if(watchType != faceType || lastPmState != isAfternoon() || faceBitmap == null){
            faceType = watchType;
            lastPmState = isAfternoon();
            // Afternoon takes the first hand resources of each pair and morning the second. A
            // style outside 0 to 2 records faceType but keeps whatever bitmaps were loaded before,
            // or none.
            switch (faceType) {
                case 0:
                    faceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.t1);
                    frameBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.clock);

                    if (isAfternoon()){
                        hourHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.h1);
                        minuteHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.m1);
                        secondHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.s1);
                    }else {
                        hourHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.h2);
                        minuteHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.m2);
                        secondHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.s2);
                    }
                    break;
                case 1:
                    faceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.t3);
                    frameBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.clock3);

                    if (isAfternoon()){
                        hourHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.h3);
                        minuteHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.m3);
                        secondHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.s3);
                    }else {
                        hourHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.h4);
                        minuteHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.m4);
                        secondHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.s4);
                    }
                    break;
                case 2:
                    faceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.t5);
                    frameBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.clock5);

                    if (isAfternoon()){
                        hourHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.h5);
                        minuteHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.m5);
                        secondHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.s5);
                    }else {
                        hourHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.h6);
                        minuteHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.m6);
                        secondHandBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.s6);
                    }
                    break;
            }
        }
        // A null or empty path keeps the current background.
        if (!TextUtils.isEmpty(bgPath)) {
            if (!bgPath.contains("http")) {
                FileInputStream fis = null;
                try {
                    // The file is opened on every call but decoded only when the path differs from
                    // the last one; a missing file is logged and the old bitmap stays.
                    fis = new FileInputStream(bgPath);
                    if (!TextUtils.equals(backgroundPath, bgPath)) {
                        backgroundBitmap = BitmapFactory.decodeStream(fis);
                        scaledBackgroundBitmap = null;
                        backgroundPath = bgPath;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Any path containing "http" is downloaded on the network executor. The result
                // shows on the next timer redraw. A later local path then differs and is decoded.
                backgroundPath = bgPath;
                ThreadPools.getInstance().networkExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        getNetImg(bgPath);
                    }
                });
            }
        }

        // A null list empties eventList and returns without invalidate, so the change shows on the
        // next redraw.
        if (eventTbList == null) {
            if (eventList == null) {
                eventList = new ArrayList<>();
            } else {
                eventList.clear();
            }
            return;
        }

        // Entries are copied into the view's own list, so later adds or removes on the caller's
        // list do not reach drawing or announcements.
        if (eventList == null) {
            eventList = new ArrayList<>();
        } else {
            eventList.clear();
        }
        eventList.addAll(eventTbList);

        invalidate();
    }

    /**
     * Runs on the network executor. Any exception leaves bitmap null, which then clears the
     * background rather than keeping the old one.
     */
    private void getNetImg(String bgPath) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(bgPath);
            URLConnection conn = url.openConnection();
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            int fileSize = httpConn.getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // 长度未知时使用默认缓冲区大小
            BufferedInputStream bis = fileSize > 0 ? new BufferedInputStream(is, fileSize) : new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onDraw reads and caches these under the same lock.
        synchronized (this) {
            backgroundBitmap = bitmap;
            scaledBackgroundBitmap = null;
        }
    }

    /**
     * Layers are painted bottom to top: decor, face, user background, event segments, frame, then
     * hands and centre dot, so each later layer covers the earlier ones.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置过滤器
        canvas.setDrawFilter(drawFilter);
        Date mDate = new Date();
        // 获取日历时间
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(mDate);

        // Calendar.HOUR is the 12-hour field, 0 to 11. The added minute term stays below 1; for
        // 3:30 fractionalHour is 3 + 30/12*0.2 = 3.5.
        secondValue = getCalendarField(mDate, Calendar.SECOND);
        minuteValue = getCalendarField(mDate, Calendar.MINUTE);
        float hour = getCalendarField(mDate, Calendar.HOUR);
        fractionalHour = hour + minuteValue / 12f * 0.2f;

        if (faceBitmap != null) {

            // Maps face-bitmap pixels to view pixels and is reused for hands and centre dot; a 730
            // px face in a 365 px view gives 0.5. Without a face it keeps its last value, 0 at
            // first.
            bitmapScale = viewWidth / (float) faceBitmap.getWidth();

            if (decorBitmap != null){
                Matrix shadowMatrix = getScaleMatrix(decorBitmap.getWidth());
                canvas.drawBitmap(decorBitmap, shadowMatrix, fillPaint);
            }

            Matrix matrix = getScaleMatrix(faceBitmap.getWidth());
            canvas.drawBitmap(faceBitmap, matrix, fillPaint);

            synchronized (this) {
                // Drawn only when a user id is stored. The cached copy makes each side 620/730 of
                // the view side, so a 730 by 730 view gives 620 by 620 whatever the source size,
                // then it is centred on the circle.
                if (backgroundBitmap != null && !TextUtils.isEmpty(UserPrefs.getUserId())) {
                    if (scaledBackgroundBitmap == null) {
                        int bw = backgroundBitmap.getWidth();
                        int bh = backgroundBitmap.getHeight();
                        float dw = viewWidth * 620f / 730f / bw;
                        float dh = viewHeight * 620f / 730f / bh;
                        Matrix m2 = new Matrix();
                        m2.postScale(dw, dh, centerX, centerY);
                        scaledBackgroundBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, bw, bh, m2, false);
                    }
                    canvas.drawBitmap(scaledBackgroundBitmap, centerX - (scaledBackgroundBitmap.getWidth() >> 1), centerY - (scaledBackgroundBitmap.getHeight() >> 1), fillPaint);
                }
            }

            if (pointerVisible){
                //画圆弧
                outerRadius = radius * 310f / 365f;
                middleRadius = radius * 171f / 365f;
                innerRadius = radius * 145f / 365f;
                RectF rectF = new RectF(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
                RectF rectFMid = new RectF(centerX - middleRadius, centerY - middleRadius, centerX + middleRadius, centerY + middleRadius);
                RectF rectFIll = new RectF(centerX - innerRadius + 1, centerY - innerRadius + 1, centerX + innerRadius - 1, centerY + innerRadius - 1);
                RectF rectFCen = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

                // Begin and end must be "hours:minutes" strings and colours must parse, or the
                // draw throws.
                if (eventList != null) {
                    long mNow = System.currentTimeMillis();//获取当前时间
                    Date mDate1 = new Date(mNow);//通过时间戳转化为Date
                    currentTimeText = DateUtil.formatDate(mDate1, "HH:mm");
                    // For "14:05" the sum below is 14 * 60 + 5 = 845 minutes since midnight.
                    String[] timeString = currentTimeText.split(":");
                    //取出小时、转化为分钟
                    int hourMinutes = Integer.parseInt(timeString[0]) * 60;
                    //取出分、与小时求和得到全天分钟数
                    int nowMinutes = Integer.parseInt(timeString[1]) + hourMinutes;

                    for (int i = 0; i < eventList.size(); i++) {
                        int hour1 = Integer.parseInt(eventList.get(i).getBegin().split(":")[0]);
                        int minute1 = Integer.parseInt(eventList.get(i).getBegin().split(":")[1]);
                        int hour2 = Integer.parseInt(eventList.get(i).getEnd().split(":")[0]);
                        int minute2 = Integer.parseInt(eventList.get(i).getEnd().split(":")[1]);

                        // Angles follow Canvas arcs: 0 degrees at three o'clock, growing
                        // clockwise.
                        double startAngle = getArcAngle(hour1, minute1);

                        double endAngle = getArcAngle(hour2, minute2);

                        // Only an event whose span contains the current minute gets a segment; the
                        // test uses plain minutes, so an event whose end is earlier than its begin
                        // never matches.
                        if (nowMinutes >= hour1 * 60 + minute1 && nowMinutes < hour2 * 60 + minute2 ) {

                            // Events beginning at 12:00 or later go on the outer ring, earlier
                            // ones on the inner ring.
                            if (hour1 >= 12){
                                float x1 = (float) arcPointX(startAngle * Math.PI / 180, outerRadius, centerX);
                                float y1 = (float) arcPointY(startAngle * Math.PI / 180, outerRadius, centerY);
                                float x2 = (float) arcPointX(endAngle * Math.PI / 180, outerRadius, centerX);
                                float y2 = (float) arcPointY(endAngle * Math.PI / 180, outerRadius, centerY);
                                float x4 = (float) arcPointX(startAngle * Math.PI / 180, radius, centerX);
                                float y4 = (float) arcPointY(startAngle * Math.PI / 180, radius, centerY);

                                double sweepAngle;
                                // Sweep runs clockwise from start to end. For 14:00 to 16:00,
                                // start is 330 and end 30, so 360 - 330 + 30 = 60. Equal angles
                                // mean a 12-hour span, drawn as an almost full turn.
                                if (endAngle > startAngle){
                                    sweepAngle = endAngle - startAngle;
                                }else if (endAngle < startAngle){
                                    sweepAngle = 360 - startAngle + endAngle;
                                }else {
                                    sweepAngle = 359.9999;
                                }

                                // The outline starts on the inner edge at the start angle, goes
                                // out to the outer edge, follows it clockwise, comes back in at
                                // the end angle and returns counter-clockwise along the inner
                                // edge, closing an annular sector.
                                Path path = new Path();
                                path.moveTo(x1, y1);
                                path.lineTo(x4, y4);
                                path.arcTo(rectFCen, (float) startAngle, (float) sweepAngle);
                                path.lineTo(x2, y2);
                                path.arcTo(rectF, (float) endAngle, (float) -sweepAngle);
                                path.close();
                                // Filled at 55 percent alpha; the paint then gets the event's full
                                // colour back so the frame bitmap drawn next with it is not faded.
                                fillPaint.setColor(withAlpha(0.55f, Color.parseColor(eventList.get(i).getColor())));
                                canvas.drawPath(path, fillPaint);
                                fillPaint.setColor(Color.parseColor(eventList.get(i).getColor()));
                            }else {
                                float x1 = (float) arcPointX(startAngle * Math.PI / 180, innerRadius, centerX);
                                float y1 = (float) arcPointY(startAngle * Math.PI / 180, innerRadius, centerY);
                                float x2 = (float) arcPointX(endAngle * Math.PI / 180, innerRadius, centerX);
                                float y2 = (float) arcPointY(endAngle * Math.PI / 180, innerRadius, centerY);
                                float x4 = (float) arcPointX(startAngle * Math.PI / 180, middleRadius, centerX);
                                float y4 = (float) arcPointY(startAngle * Math.PI / 180, middleRadius, centerY);

                                double sweepAngle;
                                if (endAngle > startAngle){
                                    sweepAngle = endAngle - startAngle;
                                }else if (endAngle < startAngle){
                                    sweepAngle = 360 - startAngle + endAngle;
                                }else {
                                    sweepAngle = 359.9999;
                                }

                                Path path = new Path();
                                path.moveTo(x1, y1);
                                path.lineTo(x4, y4);
                                path.arcTo(rectFMid, (float) startAngle, (float) sweepAngle);
                                path.lineTo(x2, y2);
                                path.arcTo(rectFIll, (float) endAngle, (float) -sweepAngle);
                                path.close();
                                // Same path as the outer case, on the inner ring and at 50 percent
                                // alpha.
                                fillPaint.setColor(withAlpha(0.50f, Color.parseColor(eventList.get(i).getColor())));
                                canvas.drawPath(path, fillPaint);
                                fillPaint.setColor(Color.parseColor(eventList.get(i).getColor()));
                            }
                        }
                    }
                }
            }

            if (frameBitmap != null) {
                Matrix matrix2 = getScaleMatrix(frameBitmap.getWidth());
                canvas.drawBitmap(frameBitmap, matrix2, fillPaint);
            }
        }

        if (pointerVisible){
            // Hands are drawn only when a hand set is loaded; the translate puts the origin at the
            // circle centre, where drawHand expects it.
            if (secondHandBitmap != null) {

                //将原点平移到圆心
                canvas.translate(centerX, centerY);
                //画时针指针
                drawHand(canvas, hourHandBitmap, HOUR);
                //画分针指针
                drawHand(canvas, minuteHandBitmap, MIN);
                //画秒针指针
                drawHand(canvas, secondHandBitmap, SEC);

            }

            //画中间的圆点
            canvas.translate(-(centerBitmapWidth >> 1) * bitmapScale, -(centerBitmapHeight >> 1) * bitmapScale);
            // The dot is offset half its scaled size up and left of the current origin, which is
            // the circle centre only when the hands branch above translated there.
            Matrix matrix = new Matrix();
            matrix.postScale(bitmapScale, bitmapScale, 0, 0);
            canvas.drawBitmap(centerBitmap, matrix, null);

        }
    }

    /**
     * 画指针的方法
     */
    public final void drawHand(Canvas canvas, Bitmap bitmap, int flag) {
        // A missing hand bitmap is skipped without touching the canvas.
        if (bitmap == null) {
            return;
        }

        //对画布进行保存
        canvas.save();
        // The pivot is 26/209 of the width along the bitmap and halfway down; translating by it
        // and scaling about it keeps that point on the current origin. Rotation 0 is the bitmap as
        // stored, and every formula subtracts 90 so time zero is a quarter turn counter-clockwise
        // from that.
        float px = bitmap.getWidth() *26/ 209f;
        float py = bitmap.getHeight()/2;
        //平移到指针所在位置
        canvas.translate(-px, -py);
        float rotate = 0.0f;

        Matrix matrix = new Matrix();
        matrix.postScale(bitmapScale, bitmapScale, px, py);
        switch (flag) {
            case SEC:
                // Second 15 gives 15/60*360 - 90 = 0.
                rotate = secondValue / 60f * 360f - 90;
                break;
            case MIN:
                // Seconds are included so the hand moves between minutes; 30 min 30 s gives
                // 30.5/60*360 - 90 = 93.
                rotate = (minuteValue + secondValue/60f) / 60f * 360f - 90;
                break;
            case HOUR:
                // Truncating fractionalHour recovers the 0 to 11 hour and the minutes are added
                // again here; 3:30 gives (3 + 0.5)/12*360 - 90 = 15.
                float hour = (int)fractionalHour % 12;
                float degree = (hour + minuteValue/ 60f) / 12f;
                rotate = degree * 360f - 90;
                break;
        }
        //以指针图片的旋转点为圆心旋转
        matrix.postRotate(rotate, px, py);

        canvas.drawBitmap(bitmap, matrix, handPaint);
        //恢复画布到之前保存的状态
        canvas.restore();

    }

    /**
     * Constructor used when inflated from layout; it keeps announcements on and builds the timer,
     * which starts on attach.
     */
    public ClockNoPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();

        // With Long.MAX_VALUE the timer in practice never finishes. Each one-second tick redraws
        // the hands and checks for events to announce. It runs while the view is attached.
        timer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            public void onTick(long millisUntilFinished) {
                invalidate();

                if (eventList != null) {
                    for (int i = 0; i < eventList.size(); i++) {
                        ClockEventTb bean = eventList.get(i);
                        boolean isNeedTts = false;
                        try {
                            // Read per event from the store named by the user id; any exception
                            // leaves announcements off for that event.
                            isNeedTts = MMKV.mmkvWithID(UserPrefs.getUserId()).getBoolean("saveEventAudioIsOpen", false);
                        } catch (Exception e) {
                        }

                        // A match needs the user switch, ttsEnabled, the event belonging to the
                        // default clock and the current "HH:mm" equal to the begin string, so
                        // begin must be zero-padded to match.
                        if (isNeedTts && ttsEnabled && TextUtils.equals(UserPrefs.getDefaultClockUuid(), bean.getClock_uuid()) && TextUtils.equals(DateTime.now().toString("HH:mm"), bean.getBegin())) {
                            if (!TextUtils.equals(lastSpokenEventUuid, bean.getEvent_uuid())) {
                                String name = bean.getEvent_title();
                                // Checked again inside the lock so a caller that waited on it does
                                // not create a second synthesizer.
                                if (SpeechHolder.instance == null) {
                                    synchronized (CategoryIconResolver.class) {
                                        if (SpeechHolder.instance == null) {
                                            SpeechHolder.instance = new SpeechHolder();
                                            SpeechHolder.speechSynthesizer = SpeechSynthesizer.createSynthesizer(MyApplication.appContext, new SpeechInitListener());
                                        }
                                    }
                                }
                                // The spoken text is a fixed prefix, the begin hour, the minute
                                // only when it is not zero, then the event title; begin 09:00
                                // gives hour 9 with no minute part.
                                String[] beginParts = bean.getBegin().split(":");
                                int beginHour = Integer.parseInt(beginParts[0]);
                                int beginMinute = Integer.parseInt(beginParts[1]);
                                StringBuilder builder = new StringBuilder();
                                if (beginMinute == 0) {
                                    builder.append("\u73b0\u5728\u662f");
                                    builder.append(beginHour);
                                    builder.append("\u70b9,\u5f00\u59cb");
                                } else {
                                    builder.append("\u73b0\u5728\u662f");
                                    builder.append(beginHour);
                                    builder.append("\u70b9");
                                    builder.append(beginMinute);
                                    builder.append("\u5206,\u5f00\u59cb");
                                }
                                String text = builder.append(name).toString();
                                // The voice is read from preferences before each announcement.
                                SpeechHolder.speechSynthesizer.setParameter("voice_name", UserPrefs.getEventAudioVoiceName());
                                SpeechHolder.speechSynthesizer.startSpeaking(text, null);
                                lastSpokenEventUuid = bean.getEvent_uuid();
                            }
                        }
                    }
                }
            }

            public void onFinish() {
            }
        };
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Fixed-size view: size and centre are set here so onMeasure keeps them, announcements are off
     * and no timer exists, so it redraws only when updateData or another caller invalidates it.
     */
    public ClockNoPointerView(Context context, int width, int height) {
        super(context);

        initPaints();
        ttsEnabled = false;
        decorBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.xicon_online500);
        viewWidth = width;
        viewHeight = height;
        // Half the shorter side; 400 by 300 gives radius 150 with centre (200, 150).
        radius = viewWidth < viewHeight ? viewWidth / 2 : viewHeight / 2;
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
    }

    /**
     * Size comes from the first measure and is kept once both sides are positive, so later layout
     * passes do not move centre or radius.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (viewWidth <= 0 || viewHeight <= 0) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
        } else {
            return;
        }

        radius = viewWidth < viewHeight ? viewWidth / 2 : viewHeight / 2;
        //圆心坐标
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;

    }

    public void setNeedTts(boolean isNeedTts) {
        this.ttsEnabled = isNeedTts;
    }

    public void setPointerVisible(boolean pointerVisible) {
        this.pointerVisible = pointerVisible;
    }

    /**
     * 获取该字段当前值
     */
    public final int getCalendarField(Date date, int field) {
        // A fresh Calendar in the default time zone is built for each call.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /**
     * Uses HOUR_OF_DAY, 0 to 23, so 12:00 onward counts as afternoon.
     */
    public final boolean isAfternoon(){
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12;
    }

    /**
     * Uniform scale that makes a bitmap of this width as wide as the view, e.g. 1000 px in a 500
     * px view gives 0.5. No translation, so the result sits at the top-left.
     */
    public final Matrix getScaleMatrix(int bitmapWidth) {
        float scale = viewWidth / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return matrix;
    }

    /**
     * Replaces the alpha byte, clamped to 0 to 255; 0.55 gives (int) 140.25 = 140 as the top byte.
     * Adding acts as OR because the alpha and cleared RGB bits do not overlap.
     */
    public final int withAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    /**
     * Point at an angle in radians on a circle of radius r around the given centre; screen y grows
     * downward, so increasing angles move clockwise.
     */
    private double arcPointX(double angle, double r, double eX) {
        return r * Math.cos(angle) + eX;
    }

    private double arcPointY(double angle, double r, double eY) {
        return r * Math.sin(angle) + eY;
    }

    /**
     * Maps a time to degrees on a 12-hour dial, 0 at three o'clock and growing clockwise, at 0.5
     * degree per minute and 30 per hour; hours 0 and 12 both become 12. 15:30 gives 30*0.5 = 15,
     * 01:20 gives 20*0.5 + 360 - 2*30 = 310, and 00:00 gives 9*60*0.5 = 270, straight up.
     */
    public final double getArcAngle(int hour, int minute){
        double arc = 0;
        int standardHour;
        if(hour%12==0){
            standardHour=12;

        }else{
            standardHour=hour%12;
        }
        if(standardHour >= 3){
            arc = ( (standardHour - 3)*60 + minute) * 0.5;
        } else{
            arc = minute * 0.5 + (360 - (3 - standardHour) * 30 );
        }

        return arc;
    }
}
