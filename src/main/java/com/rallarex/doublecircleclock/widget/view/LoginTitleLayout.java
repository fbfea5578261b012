/*
 * Builds a title bar by inflating a layout into this ConstraintLayout. The constructor reads
 * back-button visibility and title text from XML attributes, shows or hides the back view, and
 * sets the title. Back clicks are forwarded to the listener given through setOnLoginBackListener.
 * The two setters change the left and center titles afterwards.
 */
package com.rallarex.doublecircleclock.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.doublecircleclock.R;

public class LoginTitleLayout extends ConstraintLayout implements View.OnClickListener {

    public int backVisibility;
    public String titleText;//页面标题

    public TextView titleView;
    public TextView centerTitleView;

    public LoginBackListener loginBackListener;

    /**
     * Chains to the three-argument constructor with no attributes, so backVisibility falls back to
     * 1 and the title comes from no attribute.
     */
    public LoginTitleLayout(Context context) {
        this(context, null);
    }

    public LoginTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取数据
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.LoginTitleLayout);
        // The back button is visible unless this attribute is 0, and a missing attribute means
        // visible.
        backVisibility = attrArray.getInt(R.styleable.LoginTitleLayout_ltlBackVisibility, 1);
        titleText = attrArray.getString(R.styleable.LoginTitleLayout_ltlTitleText);
        // Recycled right after reading, since the values are already held in fields.
        attrArray.recycle();

        // Inflating with this as the root attaches the children here, which the findViewById calls
        // below depend on.
        LayoutInflater.from(context).inflate(R.layout.activity_title_layout, this);

        ImageView backView = findViewById(R.id.backView);
        titleView = findViewById(R.id.titleView);
        centerTitleView = findViewById(R.id.cinter_title_tv);
        backView.setVisibility(backVisibility == 0 ? GONE : VISIBLE);
        titleView.setText(titleText);

        backView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only backView registers this listener, and the null check keeps clicks harmless before a
        // listener is set.
        if (v.getId() == R.id.backView && loginBackListener != null) {
            loginBackListener.onBack();
        }
    }

    //返回监听
    public void setOnLoginBackListener(LoginBackListener loginBackListener) {
        this.loginBackListener = loginBackListener;
    }


    public void setLoginTitle(String title) {
        titleView.setText(title);
    }
    public void setLoginCenterTitle(String title) {
        centerTitleView.setText(title);
    }


    public interface LoginBackListener {
        void onBack();//返回
    }

}
