/*
 * Hosts a web page in a WebView and exposes this activity to the page's JavaScript as "appSdk", so
 * the page can ask for sharing, a status-bar tint change or a WeChat payment. For sharing,
 * shareToWx stores the share text and shows a loading dialog. It then runs ShareImageLoader on the
 * network executor, which downloads the share image and every preview image and posts a
 * PosterBuilder to the UI thread. PosterBuilder renders each preview together with a QR code of
 * the link into a bitmap and opens a PosterDialog. For payment, payInfo turns the page's JSON
 * order into a PayReq and sends it. The outcome arrives later as the "h5activityvipbuystatus"
 * broadcast, whose code is passed back to the page; the receiver is registered in initData and
 * unregistered in onDestroy.
 */
package com.rallarex.doublecircleclock.ui.user;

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

import app.util.AppUtils;
import app.util.ThreadPools;
import app.util.UserPrefs;
import app.ui.dialog.PosterDialog;
import app.core.clock.widget.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends BaseActivity{
    @BindView(R.id.mCWVt_invite)
    public CustomWebView mCWV;
    @BindView(R.id.bar_web_progress)
    public WebProgress mProgerssBar;

    /**
     * Fixed 375x812 dp design size, converted to pixels, used only as the AT_MOST bounds when each
     * poster view is measured.
     */
    public int designWidth = 0;
    public int designHeight = 0;
    /**
     * Both the page loaded into the WebView and the reference URL passed to
     * AppUtils.openOutsidePage for every navigation.
     */
    public String shareUrl;
    public IWXAPI wxApi;
    public Gson gson;
    /**
     * Written by ShareImageLoader on the network thread and read by PosterBuilder, which is posted
     * to the UI thread only after the assignment.
     */
    public Bitmap shareBitmap;
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initData(){

        designWidth = AppUtils.dp2px(this,375.0F);
        designHeight = AppUtils.dp2px(this,812.0F);

        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // Must match the action of the broadcast that reports the payment result, or
        // payStatusReceiver never fires.
        intentFilter.addAction("h5activityvipbuystatus");
        registerReceiver(payStatusReceiver, intentFilter);

        gson = new Gson();

        shareUrl="http://todo.clockapp.example/web/#/invite-friends-activity?share_token="+UserPrefs.getShareToken()+"&from_product=dbclock";
        // The literal above always contains "?", so a millisecond timestamp is always appended
        // with "&", giving every opening a distinct URL.
        if(!TextUtils.isEmpty(shareUrl)&&shareUrl.indexOf("?")!=-1) {
            shareUrl = shareUrl+"&t="+ DateTime.now().getMillis();
        }

        // The app must be registered here before payInfo can call sendReq on the same wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");

        //设置UA
        String ua = mCWV.getSettings().getUserAgentString();
        // Adds a suffix to the WebView's own user agent so the page can tell it is running inside
        // the Android app.
        mCWV.getSettings().setUserAgentString(ua+"-device(andriod)");

        mCWV.loadUrl(shareUrl);
        // Only methods marked @JavascriptInterface (shareToWx, changeStatusBar, payInfo) are
        // callable from the page as appSdk.
        mCWV.addJavascriptInterface(this, "appSdk");
        // Lets page media start playing without a tap.
        mCWV.getSettings().setMediaPlaybackRequiresUserGesture(false);

        mProgerssBar.show();

        //WebView加载web资源
        mCWV.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {

                super.onProgressChanged(webView, newProgress);
                if(mProgerssBar!=null) {
                    mProgerssBar.setProgress(newProgress);
                }
            }
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });

        mCWV.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // The URL is decoded before matching, so percent-encoded forms of the custom
                // schemes below still match.
                String url = Uri.decode(request.getUrl().toString());
                System.out.println("web------------" + url);
                // Any URL containing this marker is swallowed: returning true stops the navigation
                // and nothing else happens.
                if (url.contains("re-openwx://?isGet")){
                    return true;
                }
                if (url.equals("re-close://")){
                    finish();
                    return true;
                }
                // A true result means AppUtils handled the URL outside this WebView, so the
                // WebView must not load it.
                if (AppUtils.openOutsidePage(InviteFriendActivity.this, request.getUrl(), shareUrl)){
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, request);
            }
        });
    }

    /**
     * 分享到微信
     * @param title:分享title
     * @param desc：分享描述
     * @param shareImageUrl：分享图片
     * @param link：分享链接
     * @param previewsJson：海报图片地址(json格式数组)
     * @param imageUrl：图片地址
     */
    @JavascriptInterface
    public void shareToWx(String title,String desc,String shareImageUrl,String link,String previewsJson,String imageUrl){

        // previewsJson must be a JSON array of URL strings; for example ["a.png","b.png"] yields
        // two downloads and two posters.
        List<String> previewUrls = gson.fromJson(previewsJson,new TypeToken<List<String>>() {}.getType());

        // JavaScript calls arrive on the bridge thread; the dialog is shown on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loadingDialog==null){
                    loadingDialog = new LoadingDialog(InviteFriendActivity.this);
                }
                loadingDialog.show();
            }
        });
        // Stored on the activity so PosterBuilder can read them later; a second call before the
        // first finishes overwrites them.
        shareTitle = title;
        shareDesc = desc;
        shareLink = link;
        // Downloads run on the network executor, keeping blocking I/O off both the JavaScript
        // bridge thread and the UI thread.
        ThreadPools.getInstance().networkExecutor.execute(new ShareImageLoader(this,shareImageUrl,previewUrls,imageUrl));
    }

    public String shareTitle;
    public String shareDesc;
    public String shareLink;

    public PosterDialog posterDialog;

    /**
     * Returns null on any failure, such as a malformed URL, an I/O error or data BitmapFactory
     * cannot decode; try-with-resources closes the stream in every case.
     */
    public static Bitmap downloadBitmap(InviteFriendActivity act,String strUrl) {
        Bitmap bitmap = null;
        try {
            URL url=new URL(strUrl);
            try (InputStream in = url.openStream()) {
                bitmap=BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 分享图片加载
     */
    public static class ShareImageLoader implements Runnable{

        /**
         * Holds the activity strongly until both the downloads and the posted PosterBuilder have
         * run.
         */
        public final InviteFriendActivity activity;
        public final String shareImageUrl;
        public final List previewUrls;
        public final String imageUrl;

        public ShareImageLoader(InviteFriendActivity activity,String shareImageUrl,List previewUrls,String imageUrl){
            this.activity = activity;
            this.shareImageUrl = shareImageUrl;
            this.previewUrls = previewUrls;
            this.imageUrl = imageUrl;
        }

        @Override
        public void run() {
            //下载图片
            activity.shareBitmap = downloadBitmap(activity,shareImageUrl);
            // Downloads run one after another in list order; a failed download adds a null entry,
            // which still becomes a poster with an empty image.
            List<Bitmap> bitmaps = new ArrayList<>();
            for (int i = 0; i < previewUrls.size(); i++) {
                bitmaps.add(downloadBitmap(activity, (String) previewUrls.get(i)));
            }
            // Poster views and dialogs must be created on the UI thread, so the finished bitmaps
            // are handed there.
            activity.runOnUiThread(new PosterBuilder(this,bitmaps));
        }
    }


    public static class PosterBuilder implements Runnable{

        public final ShareImageLoader loader;
        public final List bitmaps;

        public PosterBuilder(ShareImageLoader loader, List bitmaps){
            this.loader = loader;
            this.bitmaps = bitmaps;
        }

        @Override
        public void run() {
            // mCWV is nulled when the view bindings are cleared, so this stops poster building
            // after the screen is torn down.
            if(loader.activity.mCWV==null){
                return;
            }
            List<Bitmap> mItems = bitmaps;
            String imageUrl = loader.imageUrl;
            List<ActivityPosterModel> mPosters = new ArrayList<>();
            View view=null;
            InviteFriendActivity activity = loader.activity;
            // A single QR code of shareLink is built once and placed on every poster.
            Bitmap qrCode = AppUtils.createQrCode(activity.shareLink, 600, BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_read_invite), 0.25f);
            for (int i = 0; i < mItems.size(); i++) {
                view = activity.getLayoutInflater().inflate(R.layout.item_poster_imageview, null);
                ImageView adPreview = view.findViewById(R.id.img_adPreview);
                ImageView adQrView = view.findViewById(R.id.mIvQrCode);
                adPreview.setImageBitmap(mItems.get(i));
                adQrView.setImageBitmap(qrCode);
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = activity.designWidth;
                int height = activity.designHeight ;
                // AT_MOST lets the poster layout size itself up to the design bounds instead of
                // being forced to exactly that size.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(width,
                        View.MeasureSpec.AT_MOST);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(height,
                        View.MeasureSpec.AT_MOST);
                //测量并布局海报视图
                view.measure(widthSpec,heightSpec);
                // layout() is what gives getWidth/getHeight their measured values; without it both
                // stay 0 and createBitmap below throws.
                view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());

                // RGB_565 uses 2 bytes per pixel and has no alpha channel, so transparent areas of
                // the poster render as black.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(), Bitmap.Config.RGB_565);

                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);


                ActivityPosterModel posterModel = new ActivityPosterModel();
                posterModel.setBitmap(bitmap);

                // The first poster starts out selected in the dialog.
                if (i == 0) {
                    posterModel.setChoose(true);
                }
                mPosters.add(posterModel);
            }

            //显示分享对话框
            activity.posterDialog = new PosterDialog(activity,mPosters,activity.shareTitle,activity.shareDesc,activity.shareBitmap,activity.shareLink,imageUrl);
            activity.loadingDialog.dismiss();
            activity.posterDialog.show();
        }
    }

    @JavascriptInterface
    public void changeStatusBar(boolean isBlack){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImmersionBar statusBar = ImmersionBar.with(InviteFriendActivity.this);
                // The page's flag is inverted: isBlack true requests light status-bar text, false
                // requests dark text.
                statusBar.statusBarDarkFont(!isBlack,0.2f);
                statusBar.init();
            }
        });

    }

    @Override
    public void onDestroy() {
        // The WebView is paused, its timers stopped and the view destroyed before the base class
        // tears down the activity.
        if (mCWV != null){
            mCWV.onPause();
            mCWV.pauseTimers();
            mCWV.destroy();
        }
        super.onDestroy();
        //注销广播
        unregisterReceiver(payStatusReceiver);
    }

    /**
     * 支付
     */
    @JavascriptInterface
    public void payInfo(String payInfo) {

        // payInfo must be JSON whose fields map onto PayOrderModel (appid, mch_id, prepay_id,
        // nonce_str, timestamp, sign).
        PayOrderModel orderModel = new Gson().fromJson(payInfo,PayOrderModel.class);

        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        // The order's appid replaces the value set on the line above, so the server-supplied id is
        // the one sent.
        request.appId = orderModel.getAppid();
        request.partnerId = orderModel.getMch_id();
        request.prepayId = orderModel.getPrepay_id();
        // Fixed package value that the WeChat app-payment request expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = orderModel.getNonce_str();
        request.timeStamp = orderModel.getTimestamp();
        request.sign = orderModel.getSign();
        wxApi.sendReq(request);
        // Marks that a payment started from this page is in progress; payStatusReceiver sets it
        // back to 0 when a result arrives.
        UserPrefs.setPayType(103);
    }

    /**
     * 微信支付回调广播
     */
    public BroadcastReceiver payStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing code extra defaults to 3; any code reaches the page, for example 2 becomes
            // payStatus({status: '2'}).
            int code = intent.getIntExtra("code",3);

            mCWV.loadUrl("javascript:payStatus({status: '"+code+"'})");

            // Only code 1 is treated as a successful purchase and shown to the user.
            if (code == 1) {
                //购买完成
                AppUtils.showToast("购买成功");
            }
            UserPrefs.setPayType(0);
        }
    };
}
