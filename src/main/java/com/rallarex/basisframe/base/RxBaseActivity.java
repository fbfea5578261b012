/*
 * Adds a presenter and a loading dialog to BaseActivity. initPresenter runs before
 * BaseActivity.onCreate, so the presenter has its view before initData is called. On destroy, the
 * presenter is detached and any showing dialog is dismissed.
 */
package com.rallarex.basisframe.base;

import android.os.Bundle;

import app.mvp.presenter.RxPresenter;
import app.mvp.view.BaseView;
import app.core.clock.widget.dialog.LoadingDialog;

/**
 * @Package: com.rallarex.basisframe.base
 * @ClassName: RxBaseActivity
 * @Description: 继承RxFragmentActivity的Activity基类
 */

public abstract class RxBaseActivity<P extends RxPresenter> extends BaseActivity implements BaseView {

    public P presenter;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so initData can use the presenter.
        initPresenter();
        if (presenter != null) {
            presenter.view = this;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detached before the activity is torn down.
            presenter.detach();
        }
        // A loading dialog still showing goes with the activity.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Created on the first call and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public abstract void initPresenter();

}
