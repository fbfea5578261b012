/*
 * Redeem screen that shares CdkeyView with the list screen. The button trims the input, rejects a
 * blank code with a toast, shows the loader and subscribes the presenter's doExchange request with
 * an ExchangeCallback. That callback reports success through onExchanged. The list callbacks are
 * empty because this screen shows no codes.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.MyCDkeyModel;
import com.rallarex.doublecircleclock.params.PhoneParams;

import app.clock.presenter.ExchangeCallback;
import app.clock.presenter.CdkeyPresenter;
import app.inject.DaggerActivityComponent;
import app.main.frame.di.AppModule;
import app.module.ActivityModule;
import app.util.AppUtils;
import jalretra.view.CdkeyView;

import java.util.List;

/**
 * 兑换码兑换: sends the entered code to share/do_exchange; "我的兑换码" opens the user's codes.
 */
public class ExchangeCodeActivity extends RxBaseActivity<CdkeyPresenter> implements CdkeyView {

    public EditText etCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_code;
    }

    /**
     * exchange uses presenter and presenter.api, so this injection has to complete before the
     * first button tap.
     */
    @Override
    public void initPresenter() {
        ((DaggerActivityComponent) DaggerActivityComponent.builder().setActivityModule(new ActivityModule(this))
                .setAppComponent(AppModule.getAppComponent()).build())
                .exchangeCodeActivityInjector.injectMembers(this);
    }

    @Override
    public void initData() {
        setTitleText("兑换码");
        etCode = findViewById(R.id.et_exchange_code);
        findViewById(R.id.tv_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange();
            }
        });
        findViewById(R.id.tv_my_cdkey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExchangeCodeActivity.this, MyCDkeyActivity.class));
            }
        });
    }

    public void exchange() {
        // Because of trim, a code made only of spaces counts as empty, and spaces around a real
        // code are not sent.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            AppUtils.showToast("请输入兑换码");
            return;
        }
        PhoneParams params = new PhoneParams();
        params.setCode(code);
        // The loader goes up before subscribing, so it covers the whole request.
        showLoading();
        // presenter.api builds the request and presenter.subscribe runs it; ExchangeCallback is
        // given the presenter rather than this activity.
        presenter.subscribe(presenter.api.doExchange(params), new ExchangeCallback(presenter));
    }

    @Override
    public void showCdKeys(List<MyCDkeyModel> list) {
    }

    @Override
    public void appendCdKeys(List<MyCDkeyModel> list) {
    }

    /**
     * Called by ExchangeCallback when the exchange succeeded.
     */
    @Override
    public void onExchanged() {
        // Clearing the field means a second tap on the button hits the blank-code check instead of
        // sending the same code again.
        etCode.setText("");
        AppUtils.showToast("兑换成功");
    }
}
