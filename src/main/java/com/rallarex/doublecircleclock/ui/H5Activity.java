/*
 * Hosts a web page in a WebView and lets the page call into the app through a JavaScript bridge
 * named appSdk. initData loads the page, registers a broadcast receiver for payment results, and
 * installs clients that track load progress and intercept custom URL schemes. The page can switch
 * the status bar font, build share posters and start a WeChat payment. The payment result comes
 * back through the receiver, which reports it to the page by running its payStatus function. The
 * receiver is registered in initData and unregistered in onDestroy, so the two must stay paired.
 */
package com.rallarex.doublecircleclock.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.model.ActivityPosterModel;
import com.rallarex.doublecircleclock.model.PayOrderModel;
import com.rallarex.doublecircleclock.widget.view.CustomWebView;
import com.rallarex.doublecircleclock.widget.view.WebProgress;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.dialog.PosterDialog;
import app.core.clock.widget.dialog.LoadingDialog;
import app.util.AppUtils;
import app.util.UserPrefs;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class H5Activity extends BaseActivity {

    @BindView(R.id.mCWV)
    public CustomWebView mCWV;

    @BindView(R.id.mProgerssBar)
    public WebProgress mProgerssBar;

    public Gson gson;
    public PosterDialog posterDialog;
    public IWXAPI wxApi;
    public LoadingDialog loadingDialog;
    public String shareTitle;
    public String shareContent;
    public Bitmap shareBitmap;
    public String showUrl;//显示地址
    public String shareUrl;
    /**
     * Poster bounds of 375 by 812 dp, converted to pixels in initData. They cap the measured size
     * of each poster view in shareToWx.
     */
    public int designWidth = 0;
    public int designHeight = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void initData() {
        designWidth = AppUtils.dp2px(this, 375);
        designHeight = AppUtils.dp2px(this, 812);

        IntentFilter intentFilter = new IntentFilter();
        // Payment results arrive as a broadcast with this action. The sender must use the same
        // string, or the page never learns the outcome.
        intentFilter.addAction("h5activityvipbuystatus");
        registerReceiver(payResultReceiver, intentFilter);
        gson = new Gson();
        showUrl = getIntent().getStringExtra("showUrl");

        //追加时间戳,避免使用缓存
        if (!TextUtils.isEmpty(showUrl) && showUrl.indexOf("?") != -1) {
            showUrl = showUrl + "&t=" + DateTime.now().getMillis();
        }

        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        String ua = mCWV.getSettings().getUserAgentString();
        // Every request from this WebView carries the stock user agent plus this suffix.
        mCWV.getSettings().setUserAgentString(ua + "-device(andriod)");
        mCWV.loadUrl(showUrl);
        // Page script sees only this activity's @JavascriptInterface methods (changeStatusBar,
        // shareToWx and payInfo) under the name appSdk.
        mCWV.addJavascriptInterface(this, "appSdk"); //添加js监听 这样html就能调用客户端
        mCWV.getSettings().setMediaPlaybackRequiresUserGesture(false);

        mProgerssBar.setColor("#FC3E35");
        mProgerssBar.show();
        mCWV.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Guarded because unbind sets this field to null while progress callbacks can
                // still arrive.
                if (mProgerssBar != null)
                    mProgerssBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mCWV.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String decodeUrl = Uri.decode(request.getUrl().toString());

                System.out.println("web------------" + decodeUrl);
                if (decodeUrl.contains("re-openwx://?isGet")) {
                    return true;
                }
                if (decodeUrl.equals("re-close://")) {
                    finish();
                    return true;
                } else if (AppUtils.openOutsidePage(H5Activity.this, request.getUrl(), showUrl)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);

                }
            }
        });

    }

    @JavascriptInterface
    public void changeStatusBar(boolean isDark) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //设置状态栏文字是否暗色
                ImmersionBar statusBar = ImmersionBar.with(H5Activity.this);
                // The flag is inverted: isDark true asks for light status-bar text, and false asks
                // for dark text. Bridge calls arrive off the UI thread, so the change is posted to
                // it.
                statusBar.statusBarDarkFont(!isDark, 0.2f);
                statusBar.init();
            }
        });
    }

    /**
     * Blocks on a network read and returns the decoded bitmap. It returns null if the URL is
     * malformed or unreachable, or if the data is not an image. Callers must run it off the UI
     * thread and accept null.
     */
    public final Bitmap downloadBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 分享到微信
     */
    @JavascriptInterface
    public void shareToWx(String title, String desc, String thumbPic, String shareUrl, String imgUrl, String qrText) {
        // imgUrl must be a JSON array of strings, and each entry becomes one poster, in order.
        List<String> urlList = gson.fromJson(imgUrl, new TypeToken<List<String>>() {
        }.getType());
        // Bridge methods run on a WebView background thread. The dialogs are therefore posted to
        // the UI thread, while the downloads below block the calling thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(H5Activity.this);
                }
                loadingDialog.show();
            }
        });
        shareTitle = title;
        shareContent = desc;
        this.shareUrl = shareUrl;
        // A failed download leaves null here or in bitmapList. It shows as an empty image and does
        // not stop the share.
        shareBitmap = downloadBitmap(thumbPic);
        //下载海报图片
        List<Bitmap> bitmapList = new ArrayList<>();

        for (int i = 0; i < urlList.size(); i++) {
            bitmapList.add(downloadBitmap(urlList.get(i)));
        }
        // This runnable is posted after the loading one, so loadingDialog already exists on the UI
        // thread when it is dismissed below.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //生成海报视图list
                List<ActivityPosterModel> activityPosterModelList = new ArrayList<>();
                //生成扫码图片
                Bitmap bitmap = AppUtils.createQrCode(H5Activity.this.shareUrl, 600, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_poster), 0.25f);
                for (int i = 0; i < bitmapList.size(); i++) {
                    //海报View
                    View photoView = getLayoutInflater().inflate(R.layout.share_bitmap_layout, null);
                    ImageView mIVPoster = photoView.findViewById(R.id.mIVPoster);
                    ImageView mIVScan = photoView.findViewById(R.id.mIVScan);

                    mIVPoster.setImageBitmap(bitmapList.get(i));
                    mIVScan.setImageBitmap(bitmap);

                    //海报View 显示宽高信息
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm); //获取屏幕宽高
                    // AT_MOST lets the layout size itself up to the design width and height. The
                    // view is never attached to a window, so measure and layout must be called by
                    // hand before it can draw.
                    final int widthMS = View.MeasureSpec.makeMeasureSpec(designWidth, View.MeasureSpec.AT_MOST);
                    final int heightMS = View.MeasureSpec.makeMeasureSpec(designHeight, View.MeasureSpec.AT_MOST);

                    photoView.measure(widthMS, heightMS);
                    photoView.layout(0, 0, photoView.getMeasuredWidth(), photoView.getMeasuredHeight());
                    // RGB_565 has no alpha channel and uses half the memory per pixel of
                    // ARGB_8888, so transparent areas of the poster come out opaque.
                    Bitmap mBitmap = Bitmap.createBitmap(photoView.getWidth(), photoView.getHeight(),
                            Bitmap.Config.RGB_565);

                    Canvas canvas = new Canvas(mBitmap);
                    photoView.draw(canvas); //绘制到画布
                    ActivityPosterModel activityPosterModel = new ActivityPosterModel();
                    activityPosterModel.setBitmap(mBitmap);
                    // The first poster starts selected in the dialog.
                    if (i == 0) {
                        activityPosterModel.setChoose(true);
                    }
                    activityPosterModelList.add(activityPosterModel);
                }
                posterDialog = new PosterDialog(H5Activity.this, activityPosterModelList, shareTitle, shareContent, shareBitmap, H5Activity.this.shareUrl, qrText);
                loadingDialog.dismiss();
                posterDialog.show();
            }
        });
    }

    @JavascriptInterface
    public void payInfo(String payInfo) {
        // payInfo must be a JSON object that PayOrderModel can map. Its appid, mch_id, prepay_id,
        // nonce_str, timestamp and sign fill the WeChat pay request.
        PayOrderModel payOrderModel = new Gson().fromJson(payInfo, PayOrderModel.class);
        PayReq wxPayReq = new PayReq();
        wxPayReq.appId = "WECHAT_APP_ID_PLACEHOLDER";
        wxPayReq.appId = payOrderModel.getAppid();
        wxPayReq.partnerId = payOrderModel.getMch_id();  //商户号
        wxPayReq.prepayId = payOrderModel.getPrepay_id();
        wxPayReq.packageValue = "Sign=WXPay";
        wxPayReq.nonceStr = payOrderModel.getNonce_str(); //随机字符串
        wxPayReq.timeStamp = payOrderModel.getTimestamp();
        wxPayReq.sign = payOrderModel.getSign();
        //向微信发送支付请求
        wxApi.sendReq(wxPayReq);
        // Marks a payment as in progress with type 103. The receiver resets it to 0 once any
        // result arrives.
        UserPrefs.setPayType(103);
    }

    /**
     * 支付返回状态码
     **/
    public BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a code extra is reported as 3. Only code 1 shows the success
            // toast, but every code is forwarded to the page.
            int code = intent.getIntExtra("code", 3);
            // The code is placed inside single quotes, so the page receives it as a string such as
            // '1'.
            mCWV.loadUrl("javascript:payStatus({status: '" + code + "'})");
            if (code == 1) {
                AppUtils.showToast("购买成功");
            }
            UserPrefs.setPayType(0);
        }
    };

    @Override
    public void onDestroy() {
        // pauseTimers affects every WebView in the process, not only this one. The WebView is torn
        // down before super.onDestroy, and the receiver from initData is removed after it.
        if (mCWV != null) {
            mCWV.onPause();
            mCWV.pauseTimers();
            mCWV.destroy();
        }
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }
}
