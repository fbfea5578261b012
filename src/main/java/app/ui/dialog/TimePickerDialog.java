/*
 * Builds a full-screen bottom dialog for entering an event: a title box, start and end time texts
 * in H:M form, a horizontal row of 24 color swatches, and an hour wheel and a minute wheel.
 * showWheelPicker sets selectedTarget and moves both wheels to the chosen text's value. Later
 * wheel selections write back into that text through the selection listeners. The views and lists
 * are all created in onCreate, and the click, focus and color listeners receive this dialog so
 * they can reach its public fields. For that reason the public methods and listeners rely on
 * onCreate having run first.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.db.entity.ClockEventTb;
import com.rallarex.doublecircleclock.model.ColorModel;
import com.rallarex.doublecircleclock.widget.dialog.adapter.ColorAdapter;
import com.rallarex.doublecircleclock.widget.view.WheelView;

import lib.picker.wheel.adapter.ListWheelAdapter;
import lib.common.text.util.StringUtils;
import lib.wheel.listener.OnWheelSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择对话框
 * 用于选择事件的开始和结束时间，以及事件标题和颜色
 * 包含时间滚轮选择、颜色选择和事件标题输入功能
 */
public class TimePickerDialog extends Dialog {
    public Context context; // 上下文
    public RecyclerView colorList; // 颜色列表
    public TextView startTimeText; // 开始时间文本
    public TextView endTimeText; // 结束时间文本
    public TextView confirmText; // 确认按钮文本
    public TextView cancelText; // 取消按钮文本
    public ColorAdapter colorAdapter; // 颜色适配器
    public EditText titleEdit; // 事件标题编辑框
    public View minuteTab; // 结束时间标签
    public View hourTab; // 开始时间标签
    public WheelView hourWheel; // 小时滚轮视图
    public WheelView minuteWheel; // 分钟滚轮视图
    public Group wheelGroup; // 滚轮组
    public List<String> lifeItems; // 生活事件项列表
    public List<String> generalItems; // 普通事件项列表
    public List<String> vehicleItems; // 交通事件项列表
    public List<String> lineItems; // 线路事件项列表
    public List<String> allItems; // 所有项列表
    public ArrayList<String> minuteItems; // 分钟项列表
    public ArrayList<String> hourItems; // 小时项列表
    /**
     * Only 1 and 2 make the hour listener write anything; 0 makes it return at once.
     */
    public int selectedTarget = 1; // 当前选中的目标（0:未选择, 1:开始时间, 2:结束时间）
    public int selectedColorIndex = 0;
    public boolean hasPendingChange = false;
    public ClockEventTb clockEvent; // 时钟事件模型
    public View.OnClickListener cancelClickListener; // 取消按钮点击监听器
    /**
     * TimeChangeListener declares no methods, so as typed this field can be stored and passed on
     * but not called.
     */
    public TimeChangeListener timeChangeListener; // 时间变化监听器
    /**
     * Twenty-four swatch colors in display order; onCreate turns each one into a ColorModel named
     * by its hex string.
     */
    public String[] colorHexes = new String[]{
        "#F8D4D3", "#FDB0DC", "#F7948F", "#F6CB79", "#F8D90F",
        "#FBBD35", "#BCD5A1", "#90CF9B", "#62D5C0", "#C6E1E7",
        "#90A5D2", "#B6B2CE", "#35D0BA", "#35BBCA", "#1CA591",
        "#0191B4", "#7AB5FC", "#A8A8F8", "#D3DD18", "#FF9234",
        "#E4836D", "#D92027", "#0F2EA0", "#303030"
    };
    public List<ColorModel> colorModels; // 颜色模型列表
    /** 小时滚轮选择监听器 */
    public OnWheelSelectListener hourSelectedListener = new OnWheelSelectListener() {
        @Override
        public void onItemSelected(int index) {
            // With no target, moving the wheel leaves both time texts unchanged.
            if (TimePickerDialog.this.selectedTarget == 0) {
                return;
            }

            // Hour items read like 07时; dropping the last character leaves 07. That value replaces
            // the hour while the current minutes are kept, so with start 08:30 and index 7
            // selected, start becomes 07:30. Both texts are split on every call, and the targeted
            // one must contain ':' or reading part [1] throws.
            String selectedValue = TimePickerDialog.this.hourItems.get(index); // 获取选中的值
            String[] startParts = StringUtils.splitText(TimePickerDialog.this.startTimeText, ":"); // 分割开始时间
            String[] endParts = StringUtils.splitText(TimePickerDialog.this.endTimeText, ":"); // 分割结束时间
            // 如果是开始时间选择，更新开始时间
            if (TimePickerDialog.this.selectedTarget == 1) {
                TimePickerDialog.this.startTimeText.setText(selectedValue.substring(0, selectedValue.length() - 1) + ":" + startParts[1]);
            }

            // 如果是结束时间选择，更新结束时间
            if (TimePickerDialog.this.selectedTarget == 2) {
                TimePickerDialog.this.endTimeText.setText(selectedValue.substring(0, selectedValue.length() - 1) + ":" + endParts[1]);
            }

        }
    };
    /** 分钟滚轮选择监听器 */
    public OnWheelSelectListener minuteSelectedListener = new MinuteWheelListener(this);

    /**
     * 构造函数
     * @param context 上下文
     */
    public TimePickerDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
    }

    /**
     * 构建时间选项列表
     * @param code 分类代码
     * @param count 项数
     * @return 时间选项列表
     */
    public final List<String> buildTimeOptions(String code, int count) {
        // Makes count codes numbered from 1, each padded to three digits after the prefix; for
        // example, buildTimeOptions("p_life", 3) gives p_life001, p_life002 and p_life003, and 57
        // becomes p_life057. From 100 on no padding is added, and a count below 1 gives an empty
        // list.
        ArrayList<String> itemList = new ArrayList(); // 项列表
        for(int i = 1; i <= count; ++i) {
            itemList.add(StringUtils.newBuilder(code).append(i < 10 ? "00"  : (i <= 99 ? "0" : (i > 100 ? "" : ""))).append(i).toString());
        }

        return itemList;
    }

    /**
     * 显示滚轮选择器
     * @param target 目标（0:未选择, 1:开始时间, 2:结束时间）
     * @param startTabBg 开始时间标签背景资源
     * @param endTabBg 结束时间标签背景资源
     * @param timeText 时间文本
     */
    public final void showWheelPicker(int target, int startTabBg, int endTabBg, TextView timeText) {
        ((InputMethodManager)this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.titleEdit.getWindowToken(), 0); // 隐藏输入法
        // The keyboard is dismissed first so it does not sit over the wheels that are shown next.
        this.selectedTarget = target; // 设置选中目标
        this.wheelGroup.setVisibility(View.VISIBLE); // 显示滚轮组
        this.hourTab.setBackgroundResource(startTabBg); // 设置开始时间标签背景
        this.minuteTab.setBackgroundResource(endTabBg); // 设置结束时间标签背景
        String time = timeText.getText().toString(); // 获取时间文本
        String[] timeParts = time.split(":"); // 分割时间
        // timeText must read H:M with numeric parts. The hour is used directly as an index because
        // hourItems runs 00时 to 23时. Minutes map to 5-minute steps by integer division: 09:35
        // gives indices 9 and 7, and 09:37 also lands on 7 (35分).
        this.hourWheel.setCurrentItem(Integer.valueOf(timeParts[0])); // 设置小时滚轮当前项
        this.minuteWheel.setCurrentItem(Integer.valueOf(timeParts[1]) / 5); // 设置分钟滚轮当前项
    }

    /**
     * 创建对话框
     * @param bundle 保存的实例状态
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_add_event_time);
        this.applyWindowLayout(this.getWindow(), Gravity.BOTTOM);
        this.setCanceledOnTouchOutside(true);
        // allItems holds the four code lists back to back: 46 general, 37 life, 50 vehicle and 85
        // line codes, 218 entries in all.
        this.allItems = new ArrayList();
        this.generalItems = this.buildTimeOptions("p_general", 46);
        this.lifeItems = this.buildTimeOptions("p_life", 37);
        this.vehicleItems = this.buildTimeOptions("p_vehicle", 50);
        this.lineItems = this.buildTimeOptions("p_line", 85);
        this.allItems.addAll(this.generalItems);
        this.allItems.addAll(this.lifeItems);
        this.allItems.addAll(this.vehicleItems);
        this.allItems.addAll(this.lineItems);
        this.cancelText = this.findViewById(R.id.cancel_text);
        this.confirmText = this.findViewById(R.id.confirm_text);
        this.colorList = this.findViewById(R.id.color_list);
        this.startTimeText = this.findViewById(R.id.start_time_text);
        this.endTimeText = this.findViewById(R.id.end_time_text);
        this.titleEdit = this.findViewById(R.id.title_edit);
        this.minuteWheel = this.findViewById(R.id.m_wheel);
        this.hourWheel = this.findViewById(R.id.h_wheel);
        this.hourTab = this.findViewById(R.id.hour_tab);
        this.minuteTab = this.findViewById(R.id.minute_tab);
        this.wheelGroup = this.findViewById(R.id.wheel_group);
        this.minuteItems = new ArrayList();
        this.hourItems = new ArrayList();

        int i;
        // Twenty-four hour labels zero-padded to two digits, so each index equals its hour.
        for(i = 0; i < 24; ++i) {
            if (i < 10) {
                this.hourItems.add("0" + i + "时");
            } else {
                this.hourItems.add(i + "时");
            }
        }

        // Twelve minute labels in steps of 5, from 00分 to 55分; an index times 5 gives its minute.
        for(i = 0; i < 60; i += 5) {
            this.minuteItems.add((i < 10 ? "0" : "") + i + "分");
        }

        int outColor = ContextCompat.getColor(this.context, R.color.color_text_gray);
        int centerColor = ContextCompat.getColor(this.context, R.color.color_main);
        int dividerColor = ContextCompat.getColor(this.context, R.color.color_divider);
        // Both wheels get identical styling and are non-cyclic, so scrolling stops at the first
        // and last item instead of wrapping.
        this.hourWheel.setTextSize(20.0F);
        this.hourWheel.setCyclic(false);
        this.hourWheel.setItemsVisibleCount(5);
        this.hourWheel.setLineSpacingMultiplier(2.5F);
        this.hourWheel.setDividerWidth(1);
        this.hourWheel.setDividerColor(dividerColor);
        this.hourWheel.setTextColorOut(outColor);
        this.hourWheel.setTextColorCenter(centerColor);
        this.minuteWheel.setTextSize(20.0F);
        this.minuteWheel.setCyclic(false);
        this.minuteWheel.setItemsVisibleCount(5);
        this.minuteWheel.setLineSpacingMultiplier(2.5F);
        this.minuteWheel.setDividerWidth(1);
        this.minuteWheel.setDividerColor(dividerColor);
        this.minuteWheel.setTextColorOut(outColor);
        this.minuteWheel.setTextColorCenter(centerColor);
        this.hourWheel.setAdapter(new ListWheelAdapter<>(this.hourItems));
        this.minuteWheel.setAdapter(new ListWheelAdapter<>(this.minuteItems));
        this.hourWheel.setOnItemSelectedListener(this.hourSelectedListener);
        this.minuteWheel.setOnItemSelectedListener(this.minuteSelectedListener);
        this.colorModels = new ArrayList();

        ColorModel model;
        for(i = 0; i < this.colorHexes.length; ++i) {
            model = new ColorModel();
            // Only the first swatch starts selected, which matches the initial selectedColorIndex
            // of 0.
            if (i == 0) {
                model.setSelect(true);
            } else {
                model.setSelect(false);
            }

            model.setName(this.colorHexes[i]);
            this.colorModels.add(model);
        }

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this.context);
        ((LinearLayoutManager)manager).setOrientation(LinearLayoutManager.HORIZONTAL);
        this.colorList.setLayoutManager(manager);
        ColorAdapter adapter = new ColorAdapter(this.colorModels);
        this.colorAdapter = adapter;
        this.colorList.setAdapter(adapter);
        // Each handler is given this dialog so it can reach the views and state set up above.
        this.cancelText.setOnClickListener(new TimePickerCancelClickListener(this));
        this.confirmText.setOnClickListener(new SaveEventClickListener(this));
        this.titleEdit.setOnClickListener(new HideWheelClickListener(this));
        this.titleEdit.setOnFocusChangeListener(new HideWheelFocusListener(this));
        adapter.setOnItemClickListener(new EventColorClickListener(this));
        this.hourTab.setOnClickListener(new StartTimePickClickListener(this));
        this.minuteTab.setOnClickListener(new EndTimePickClickListener(this));
    }

    /**
     * 应用窗口布局
     * @param window 窗口
     * @param gravity 重力
     */
    public void applyWindowLayout(Window window, int gravity) {
        // A null window leaves the layout unchanged. Decor padding is cleared and
        // MATCH_PARENT is used for both sides, so the window fills the screen with no inset.
        if (window != null) {
            window.setGravity(gravity);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }

    /**
     * 隐藏滚轮选择器
     */
    public final void hideWheelPicker() {
        // INVISIBLE keeps the wheels' space in the layout instead of collapsing it
        // as GONE would.
        this.wheelGroup.setVisibility(View.INVISIBLE); // 隐藏滚轮组
        // Both tabs return to the same plain outline, since neither time is being edited now.
        this.hourTab.setBackgroundResource(R.drawable.shape_rang_6_black_empty); // 设置开始时间标签背景
        this.minuteTab.setBackgroundResource(R.drawable.shape_rang_6_black_empty); // 设置结束时间标签背景
        // Returns to the start-time target, the same value the field holds at construction.
        this.selectedTarget = 1; // 重置选中目标为开始时间
    }

    /**
     * 设置取消按钮点击监听器
     * @param listener 取消按钮点击监听器
     */
    public void setOnCancelListener(@Nullable View.OnClickListener listener) {
        // An overload, not an override: Dialog's own setOnCancelListener takes a
        // DialogInterface.OnCancelListener. This one registers no dialog-cancel callback and only
        // stores the click listener in cancelClickListener.
        this.cancelClickListener = listener;
    }

    /**
     * 时间更改监听器
     */
    public interface TimeChangeListener {

    }
}
