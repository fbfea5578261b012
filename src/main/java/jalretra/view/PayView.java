/*
 * Payment screen contract: receives the VIP price list, and through onPayOrder the PayOrderModel
 * of a placed order.
 */
package jalretra.view;

import app.mvp.view.BaseView;

import com.rallarex.doublecircleclock.model.BuyVipPriceModel;
import com.rallarex.doublecircleclock.model.PayOrderModel;

import java.util.List;

/**
 * 付费-视图层接口
 */
public interface PayView extends BaseView {

    /**
     * 显示充值金额列表
     *
     * @param prices
     */
    void showVipPrices(List<BuyVipPriceModel> prices);

    void onPayOrder(PayOrderModel payOrderModel);
}
