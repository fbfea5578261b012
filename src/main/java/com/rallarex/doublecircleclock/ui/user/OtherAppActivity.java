/*
 * Shows a list of other apps. initData sends the app-version request through the presenter and
 * sets up an empty list with an item click listener. showUpdates fills the adapter once the result
 * arrives. initData uses the injected presenter, so initPresenter's injection must already have
 * happened.
 */
package com.rallarex.doublecircleclock.ui.user;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.AppUpdateModel;
import com.rallarex.doublecircleclock.ui.user.adapter.OtherAppAdapter;

import jalretra.view.OtherAppView;
import app.clock.presenter.AppVersionUrlsCallback;
import app.clock.presenter.OtherAppPresenter;
import app.clock.listener.OtherAppClickListener;
import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;

import java.util.List;

/**
 * Shows the list returned by presenter.api.getAppVersionUrls.
 */
public class OtherAppActivity extends RxBaseActivity<OtherAppPresenter> implements OtherAppView {

    @BindView(R.id.minef_recycler_moreapp)
    public RecyclerView recyclerApp;

    public OtherAppAdapter appAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_app;
    }

    @Override
    public void initData() {
        if (tvTitle != null) {
            tvTitle.setText("其他APP推荐");
        }

        // The response is handled by AppVersionUrlsCallback, which is given the presenter.
        presenter.subscribe(presenter.api.getAppVersionUrls(), new AppVersionUrlsCallback(presenter));

        appAdapter = new OtherAppAdapter();
        recyclerApp.setLayoutManager(new LinearLayoutManager(this));
        recyclerApp.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(new OtherAppClickListener(this));
    }

    @Override
    public void initPresenter() {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setActivityModule(new ActivityModule(this));
        builder.setAppComponent(AppModule.getAppComponent());
        ((DaggerActivityComponent) builder.build()).otherAppActivityInjector.injectMembers(this);
    }

    @Override
    public void showUpdates(List<AppUpdateModel> list) {
        // A null or empty result leaves the adapter's current list unchanged.
        if (list != null && list.size() > 0) {
            appAdapter.setList(list);
        }
    }
}
