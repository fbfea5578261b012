/*
 * Shows the VIP purchase screen and starts a WeChat payment for the chosen plan. initData fills
 * three lists: a two-column plan grid from the server via presenter.getVipPrices, a fixed
 * four-column feature grid from functionNames and functionIconIds, and a comparison table from the
 * three parallel arrays at the end. It also makes the first and last 《…》 parts of the agreement
 * text clickable. showVipPrices preselects the first plan, the buy button sends selectedType to
 * presenter.payOrder, and onPayOrder turns the returned order into a PayReq for the WeChat app.
 */
package com.rallarex.doublecircleclock.ui.user;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.BuyVipDescModel;
import com.rallarex.doublecircleclock.model.BuyVipPriceModel;
import com.rallarex.doublecircleclock.model.FunctionModel;
import com.rallarex.doublecircleclock.model.PayOrderModel;
import com.rallarex.doublecircleclock.tool.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.doublecircleclock.ui.user.adapter.FunctionAdapter;
import com.rallarex.doublecircleclock.ui.user.adapter.VipAdapter;
import com.rallarex.doublecircleclock.ui.user.adapter.VipCompareAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.main.frame.di.AppModule;
import app.inject.DaggerActivityComponent;
import app.module.ActivityModule;
import app.clock.listener.VipAgreementClickListener;
import app.clock.listener.VipItemClickListener;
import app.clock.listener.VipPrivacyClickListener;
import app.clock.listener.VipSpanSizeLookup;
import app.clock.presenter.OrderPresenter;
import jalretra.view.PayView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买vip
 */
public class VipActivity extends RxBaseActivity<OrderPresenter> implements PayView {
    @BindView(R.id.recycler_type)
    public RecyclerView recyclerType;
    @BindView(R.id.recycler_function)
    public RecyclerView recyclerFunction;
    @BindView(R.id.recycler_vip_compare)
    public RecyclerView mCompareRecycler;
    @BindView(R.id.iv_send_bg)
    public ImageView sendGiftBg;
    @BindView(R.id.txt_gift_title)
    public TextView mTxtGiftTitle;
    @BindView(R.id.txt_gift_content)
    public TextView mTxtGiftContent;
    @BindView(R.id.txt_agreement)
    public TextView mTxtAgree;

    /**
     * Holds the server plans handed to vipAdapter through setList; showVipPrices appends to it.
     */
    public List<BuyVipPriceModel> priceList;
    public VipAdapter vipAdapter;
    public List<FunctionModel> functionList;
    public FunctionAdapter functionAdapter;
    /**
     * Created and registered in initData; sends the payment request in onPayOrder.
     */
    public IWXAPI wxApi;

    @Override
    public void initPresenter() {
        ((DaggerActivityComponent) DaggerActivityComponent.builder()
                .setActivityModule(new ActivityModule(this))
                .setAppComponent(AppModule.getAppComponent())
                .build()).vipActivityInjector
                .injectMembers(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_page;
    }

    @Override
    public void initData() {
        // Registration happens once per screen, before any payment can be sent.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        priceList = new ArrayList<>();

        functionList = new ArrayList<>();


        // Two columns; VipSpanSizeLookup receives this activity to pick the span of each plan
        // item.
        GridLayoutManager typeGridLayoutManager = new GridLayoutManager(this,2);
        recyclerType.setLayoutManager(typeGridLayoutManager);
        vipAdapter = new VipAdapter();
        typeGridLayoutManager.setSpanSizeLookup(new VipSpanSizeLookup(this));
        recyclerType.setAdapter(vipAdapter);
        // The item listener receives this activity and may change the selection fields below.
        vipAdapter.setOnItemClickListener(new VipItemClickListener(this));


        // The loop runs over functionNames and indexes functionIconIds by the same position, so
        // the icon array must be at least as long (both hold 8).
        for (int i = 0; i < functionNames.length; i++) {
            FunctionModel function = new FunctionModel();
            function.setName(functionNames[i]);
            function.setId(functionIconIds[i]);
            functionList.add(function);
        }
        // Four columns, so the 8 features fill two rows.
        GridLayoutManager functionGridLayoutManager = new GridLayoutManager(this, 4);
        recyclerFunction.setLayoutManager(functionGridLayoutManager);
        functionAdapter = new FunctionAdapter();
        recyclerFunction.setAdapter(functionAdapter);
        functionAdapter.setNewInstance(functionList);
        // 特权说明图标
        recyclerFunction.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(40, 2));

        // The gift views stay hidden unless showVipPrices finds a non-empty gift title.
        sendGiftBg.setVisibility(View.GONE);
        mTxtGiftTitle.setVisibility(View.GONE);
        mTxtGiftContent.setVisibility(View.GONE);
        // The plans arrive later in showVipPrices.
        presenter.getVipPrices();

        // 权益中心
        List<BuyVipDescModel> vo = new ArrayList<>();
        // compareTitles, vipDescs and freeDescs are read at the same index, so each needs at least
        // compareTitles.length entries (all hold 6).
        for (int i = 0; i < compareTitles.length; i++) {
            BuyVipDescModel model = new BuyVipDescModel();
            model.setTitle(compareTitles[i]);
            model.setVipDesc(vipDescs[i]);
            model.setFreeDesc(freeDescs[i]);
            vo.add(model);
        }
        // Vertical scrolling is turned off so the table does not scroll on its own inside the
        // page.
        mCompareRecycler.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        VipCompareAdapter vipCompareAdapter = new VipCompareAdapter(vo);
        mCompareRecycler.setAdapter(vipCompareAdapter);


        // 同意协议富文本
        String content = mTxtAgree.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        VipAgreementClickListener agreementClickListener = new VipAgreementClickListener(this, this);
        VipPrivacyClickListener privacyClickListener = new VipPrivacyClickListener(this, this);
        // The first 《…》 pair opens the agreement and the last pair the privacy text; +1 takes in
        // the closing bracket. With only one pair, both spans cover it.
        builder.setSpan(agreementClickListener, content.indexOf("《"), content.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyClickListener, content.lastIndexOf("《"), content.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps a tapped span from getting a colored background.
        mTxtAgree.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        mTxtAgree.setText(builder);
        // LinkMovementMethod lets the spans in the text receive taps.
        mTxtAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @OnClick({R.id.iv_back, R.id.tv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                // selectedType is "1" until showVipPrices sets the first plan's type, or the item
                // listener changes it.
                presenter.payOrder(selectedType);
                break;
        }
    }


    // 功能列表名称
    public String[] functionNames = {"无限表盘", "按天设置", "添加贴纸", "时钟切换", "无限事件", "打印表盘", "打印事件", "共享时钟"};
    public int[] functionIconIds = {
            R.drawable.function_unlimit_itemicon,
            R.drawable.function_bydate_itemicon,
            R.drawable.function_sticker_itemicon,
            R.drawable.function_roll_itemicon,
            R.drawable.function_eventunlimit_itemicon,
            R.drawable.function_clockprint_itemicon,
            R.drawable.function_eventprint_itemicon,
            R.drawable.function_share_itemicon
    };

    /**
     * The plan type sent to payOrder; set from the first plan in showVipPrices.
     */
    public String selectedType = "1";
    /**
     * Position of the chosen plan in priceList, starting at the first.
     */
    public int selectedIndex = 0;

    @Override
    public void showVipPrices(List<BuyVipPriceModel> list) {
        priceList.addAll(list);
        // The list must not be empty: the first plan is marked selected and its type becomes
        // selectedType.
        priceList.get(0).setSelect(true);
        selectedType = priceList.get(0).getType();
        vipAdapter.setList(priceList);
        vipAdapter.notifyDataSetChanged();

        // The gift text comes from the first plan only.
        String giftTtile = list.get(0).getGift_title();
        String giftContent = list.get(0).getGift_content();
        if (!TextUtils.isEmpty(giftTtile)) {
            sendGiftBg.setVisibility(View.VISIBLE);
            mTxtGiftTitle.setVisibility(View.VISIBLE);
            mTxtGiftContent.setVisibility(View.VISIBLE);
            mTxtGiftTitle.setText(giftTtile);
            mTxtGiftContent.setText(giftContent);
        }
    }

    @Override
    public void onPayOrder(PayOrderModel o) {
        // Copies the server's order fields into a WeChat PayReq; packageValue is the fixed
        // "Sign=WXPay" the app payment call expects.
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.appId = o.getAppid();
        payReq.partnerId = o.getMch_id();
        payReq.prepayId = o.getPrepay_id();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = o.getNonce_str();
        payReq.timeStamp = o.getTimestamp();
        payReq.sign = o.getSign();

        // Hands the request to the WeChat app, which runs the payment.
        wxApi.sendReq(payReq);
    }

    /**
     * Rows of the comparison table; the entry at each index of vipDescs and freeDescs fills that
     * row, and "" leaves a cell empty.
     */
    public String[] compareTitles = {"多重表盘", "表盘按天设置", "打印表盘", "打印事件", "添加贴图", "共享时钟"};
    public String[] vipDescs = {"12 个", "", "", "", "", ""};
    public String[] freeDescs = {"1个", "", "", "", "", ""};

}
