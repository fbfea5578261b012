/*
 * Lists redeem codes through CdkeyPresenter. initData reads the intent extras, builds an
 * empty-state view and the list, wires the copy button and then asks the presenter to load. The
 * results come back through showCdKeys, the CdkeyView callback. appendCdKeys and onExchanged do
 * nothing here, so further pages or exchange results reported to this view are dropped.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.MyCDkeyModel;
import com.rallarex.doublecircleclock.tool.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.doublecircleclock.ui.user.adapter.MyCDkeyAdapter;

import app.clock.listener.CDkeyCopyClickListener;
import app.clock.presenter.CdkeyPresenter;
import app.inject.DaggerActivityComponent;
import app.main.frame.di.AppModule;
import app.module.ActivityModule;
import jalretra.view.CdkeyView;

import java.util.List;

/**
 * The codes of one type (extra cdkeyType) or the used ones (extra isCdkeyed); a row's copy button
 * puts its code on the clipboard.
 */
public class CDkeyListActivity extends RxBaseActivity<CdkeyPresenter> implements CdkeyView {

    public RecyclerView mRecycler;
    public MyCDkeyAdapter adapter;
    public View emptyView;
    /**
     * Holds the last list passed to showCdKeys, null or empty included.
     */
    public List<MyCDkeyModel> cdkeyList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cdkey_list;
    }

    /**
     * initData calls presenter.loadCdKeys, so the injector must already have filled presenter by
     * the time initData runs.
     */
    @Override
    public void initPresenter() {
        ((DaggerActivityComponent) DaggerActivityComponent.builder().setActivityModule(new ActivityModule(this))
                .setAppComponent(AppModule.getAppComponent()).build())
                .cdkeyListActivityInjector.injectMembers(this);
    }

    @Override
    public void initData() {
        boolean isCdkeyed = getIntent().getBooleanExtra("isCdkeyed", false);
        String cdkeyType = getIntent().getStringExtra("cdkeyType");
        setTitleText(getIntent().getStringExtra("pageTitle"));

        // Inflated without a parent, so the root layout params of view_empty take no effect until
        // the adapter attaches it.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        ImageView ivTip = emptyView.findViewById(R.id.ivTip);
        TextView txtTip = emptyView.findViewById(R.id.txtTip);
        ivTip.setImageResource(R.drawable.ic_liwu);
        txtTip.setText("暂无兑换码");

        mRecycler = findViewById(R.id.rec_cdkey_list);
        adapter = new MyCDkeyAdapter(2);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(12, 3));
        // Only registered child ids raise item-child clicks, so tv_copy must be listed here for
        // the listener below to fire.
        adapter.addChildClickViewIds(R.id.tv_copy);
        adapter.setOnItemChildClickListener(new CDkeyCopyClickListener(this));

        // The used flag goes to the API as a string. true becomes "1", and false becomes "0";
        // false is also the default when the extra is missing. cdkeyType is null if its extra is
        // absent.
        presenter.loadCdKeys(isCdkeyed ? "1" : "0", cdkeyType);
    }

    @Override
    public void showCdKeys(List<MyCDkeyModel> list) {
        cdkeyList = list;
        // A null or zero-size list shows the gift-icon empty view in place of rows.
        if (list != null && list.size() > 0) {
            adapter.setList(list);
        } else {
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void appendCdKeys(List<MyCDkeyModel> list) {
    }

    @Override
    public void onExchanged() {
    }
}
