/*
 * Shows the user's redeem codes in a RecyclerView, with a placeholder view for when the list is
 * empty. initData sets the title and builds the empty view and the adapter, then asks the injected
 * presenter for the code count, whose result CodeCountCallback handles. The presenter reports data
 * back through the CdkeyView callbacks. showCdKeys hands a list to ViewHelper, while appendCdKeys
 * fills the adapter or falls back to the placeholder. A text button opens CDkeyListActivity for
 * codes that have already been redeemed.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.MyCDkeyModel;
import com.rallarex.doublecircleclock.tool.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.doublecircleclock.ui.user.adapter.MyCDkeyAdapter;

import jalretra.view.CdkeyView;
import jalretra.view.ViewHelper;
import app.clock.presenter.CdkeyPresenter;
import app.clock.presenter.CodeCountCallback;
import app.clock.listener.CDkeyTypeClickListener;
import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;

import java.util.List;

/**
 * 我的兑换码
 */
public class MyCDkeyActivity extends RxBaseActivity<CdkeyPresenter> implements CdkeyView {

    @BindView(R.id.mTxtCdkeyed)
    public TextView mTxtCdkeyed;

    @BindView(R.id.rec_my_cdkey)
    public RecyclerView mRecycler;

    public MyCDkeyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_my_fav;
    }

    public View emptyView;

    public List<MyCDkeyModel> cdkeyList;

    @Override
    public void initData() {
        // tvTitle comes from the base activity and may be absent from this layout, hence the
        // check.
        if(tvTitle!=null){
            tvTitle.setText("我的兑换码");
        }

        // The placeholder is inflated without a parent because the adapter attaches it when the
        // list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        ImageView ivTip = emptyView.findViewById(R.id.ivTip);
        TextView txtTip = emptyView.findViewById(R.id.txtTip);
        ivTip.setImageResource(R.drawable.ic_liwu);
        txtTip.setText("暂无兑换码");

        adapter = new MyCDkeyAdapter(1);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(12,3));

        // Set before any data arrives so the screen shows the placeholder until the first result.
        adapter.setEmptyView(emptyView);
        // Registers taps on each row's txtBuy child; the whole-row tap goes to
        // CDkeyTypeClickListener.
        adapter.addChildClickViewIds(R.id.txtBuy);
        adapter.setOnItemClickListener(new CDkeyTypeClickListener(this));

        mTxtCdkeyed.setVisibility(View.VISIBLE);

        // The count request is subscribed through the presenter, tying its lifetime to the
        // presenter.
        presenter.subscribe(presenter.api.getCodeCount(), new CodeCountCallback(presenter));
    }

    @Override
    public void initPresenter() {
        ((DaggerActivityComponent) DaggerActivityComponent.builder().setActivityModule(new ActivityModule(this))
                .setAppComponent(AppModule.getAppComponent()).build())
                .myCDkeyActivityInjector.injectMembers(this);
    }

    @Override
    public void showCdKeys(List cDkeyModels) {
        ViewHelper.fillCdKeys(this, cDkeyModels);
    }

    @Override
    public void appendCdKeys(List<MyCDkeyModel> cDkeyModels) {
        // A null or empty result only re-applies the placeholder; cdkeyList and the adapter's
        // current rows stay as they were.
        if(cDkeyModels!=null&&cDkeyModels.size()>0){
            cdkeyList = cDkeyModels;
            adapter.setList(cDkeyModels);
        }else{
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onExchanged() {

    }

    @OnClick({R.id.mTxtCdkeyed})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.mTxtCdkeyed:
                // Both extras are passed for CDkeyListActivity to read when choosing which codes
                // to list and what title to show.
                Intent intent = new Intent(this, CDkeyListActivity.class);
                intent.putExtra("isCdkeyed",true);
                intent.putExtra("pageTitle","已兑换");
                startActivity(intent);
                break;
            default:
        }
    }
}
