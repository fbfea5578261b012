/*
 * Fragment base that reports its host activity as its context and calls initView before the parent
 * builds the view. The presenter type is fixed by the generic parameter, and the remaining
 * overrides only forward to BaseFragment.
 */
package com.rallarex.basisframe.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.mvp.presenter.RxPresenter;
import app.mvp.view.BaseView;

/**
 * @ClassName RxBaseFragment
 * @Description 继承BaseFragment的Fragment基类
 */

public abstract class RxBaseFragment<P extends RxPresenter> extends BaseFragment implements BaseView {

    /**
     * 初始化View
     */
    public abstract void initView();

    @Override
    public Context getContext() {
        // Returns null while the fragment is not attached to an activity.
        return this.getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the parent's onCreateView, so the fragment's view is not yet available to
        // initView.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
