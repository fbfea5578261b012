package app.net.api;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.doublecircleclock.model.AppUpdateModel;
import com.rallarex.doublecircleclock.model.BuyVipPriceModel;
import com.rallarex.doublecircleclock.model.LoginModel;
import com.rallarex.doublecircleclock.model.MyCDkeyModel;
import com.rallarex.doublecircleclock.model.OtherModel;
import com.rallarex.doublecircleclock.model.PayOrderModel;
import com.rallarex.doublecircleclock.model.PullListDataModel;
import com.rallarex.doublecircleclock.model.ShareClockModel;
import com.rallarex.doublecircleclock.model.ShareClockUserModel;
import com.rallarex.doublecircleclock.model.VersionModel;
import com.rallarex.doublecircleclock.params.PhoneParams;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Instances come from Retrofit.create(ApiService.class), as in ApiManager. The method annotations,
 * not an implementing class, define each request.
 */
public interface ApiService {

     @POST()
     Call<String> postToUrl(@Url String url, @Body String json);


    /**
     * The model body is neither a String nor a primitive, so Gson serializes it to JSON.
     */
    @POST("clock/pull_list")
    Observable<ResponseBean<PullListDataModel>> pullClockList(@Body OtherModel othermodel);


    /**
     * This method takes no body, so Retrofit sends the POST with an empty request body.
     */
    @POST("user/userinfo")
    Observable<ResponseBean<LoginModel>>  getUserInfo();
    //获取版本更新参数
    @POST("tools/get_version")
    Observable<ResponseBean<VersionModel>>  getVersion();


    //发送验证码
    @POST("user/send_code")
    Observable<ResponseBean<List<String>>> sendCode(@Body PhoneParams phoneParams);


    //换绑手机号
    @POST("user/change_mobile")
    Observable<ResponseBean<List<String>>> changeMobile(@Body PhoneParams phoneParams);

    //验证码登陆
    @POST("user/login_by_code_new")
    Observable<ResponseBean<LoginModel>> loginByCode(@Body PhoneParams phoneParams);

    @POST("user/login_new")
    Observable<ResponseBean<LoginModel>> loginNew(@Body PhoneParams phoneParams);

    //密码修改
    @POST("user/change_password")
    Observable<ResponseBean<List<String>>> changePassword(@Body PhoneParams phoneParams);

    @POST("common/get_app_version_urls")
    Observable<ResponseBean<List<AppUpdateModel>>> getAppVersionUrls();

    @POST("user/wx_register")
    Observable<ResponseBean<LoginModel>> registerWx(@Body PhoneParams phoneParams);

    //密码登陆
    @POST("user/login_by_password_and_wx")
    Observable<ResponseBean<LoginModel>> loginByPasswordAndWx(@Body PhoneParams phoneParams);

    //用户注销
    @POST("user/logout")
    Observable<ResponseBean<List<String>>> logout();

    //获取价格列表
     @POST("share/get_order_settings_common")
     Observable<ResponseBean<List<BuyVipPriceModel>>> getOrderSettings();

    //微信支付订单
    @POST("order/create_order_wx")
    Observable<ResponseBean<PayOrderModel>> createWxOrder(@Body PhoneParams phoneParams);

    //资源列表
    @POST("share/get_code_list_by_product_and_group")
    Observable<ResponseBean<List<MyCDkeyModel>>> getCodeList(@Body PhoneParams phoneParams);

    //资源数量
    @POST("share/get_code_count_by_product_and_group")
    Observable<ResponseBean<List<MyCDkeyModel>>> getCodeCount();

    //兑换CDKey
    @POST("share/do_exchange")
    Observable<ResponseBean<List<MyCDkeyModel>>> doExchange(@Body PhoneParams phoneParams);

    //设置默认闹钟
    @POST("clock/set_default_clock")
    Observable<ResponseBean<List<String>>> setDefaultClock(@Body OtherModel otherModel);

    @POST("clock/set_guide_info")
    Observable<ResponseBean<List<String>>>  setGuideInfo(@Body OtherModel otherModel);

    //更换头像
    @POST("user/change_cover")
    Observable<ResponseBean<List<String>>> changeCover(@Body PhoneParams phoneParams);

    //更换昵称
    @POST("user/change_nickname")
    Observable<ResponseBean<List<String>>> changeNickname(@Body PhoneParams phoneParams);

    @POST("invite/get_invite_data")
    Observable<ResponseBean<ShareClockModel>> getInviteData(@Body PhoneParams phoneParams);

    @POST("invite/get_user_list")
    Observable<ResponseBean<ShareClockUserModel>> getUserList(@Body PhoneParams phoneParams);

    @POST("user/auth_new")
    Observable<ResponseBean<LoginModel>> authNew(@Body PhoneParams phoneParams);

    /**
     * The result is typed Object, so Gson yields whatever shape the JSON has: a map, a list, a
     * Double, a String or a Boolean.
     */
    @POST("invite/del_dbclock_pri")
    Observable<ResponseBean<Object>> deleteDbclockPri(@Body PhoneParams phoneParams);

    @POST("invite/cancel_dbclock")
    Observable<ResponseBean<Object>> cancelDbclock(@Body PhoneParams phoneParams);

    @POST("user/bind_wx")
    Observable<ResponseBean<List<String>>> bindWx(@Body PhoneParams phoneParams);

    @POST("user/destory_user")
    Observable<ResponseBean<LoginModel>> destroyUser(@Body PhoneParams phoneParams);

    @POST("user/login_by_code_and_wx")
    Observable<ResponseBean<LoginModel>> loginByCodeAndWx(@Body PhoneParams phoneParams);
}
