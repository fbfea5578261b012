package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.doublecircleclock.R;

import lib.common.text.util.StringUtils;

/**
 * 市场应用对话框
 * 用于提示用户去应用市场给应用好评
 */
public class MarketAppDialog extends Dialog {
    public Context context; // 上下文
    public String message; // 显示消息
    /**
     * Fallback address, opened only when none of the checked stores is installed; if no installed
     * app can view it, startActivity throws ActivityNotFoundException.
     */
    public String appUri; // 应用URI
    public TextView appMarketButton; // 去好评按钮
    public TextView infoText; // 信息文本
    public ImageView closeButton; // 关闭按钮

    /**
     * 构造函数
     * @param context 上下文
     * @param message 显示消息
     * @param appUri 应用URI
     */
    public MarketAppDialog(@NonNull Context context,String message, String appUri) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.appUri=appUri;
        this.message=message;
    }

    /**
     * 创建对话框
     * @param bundle 保存的实例状态
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_app_update);
        LinearLayout root = findViewById(R.id.root);
        TextView titleText = findViewById(R.id.title_text);
        appMarketButton = findViewById(R.id.app_market_btn); // 去好评按钮
        infoText = findViewById(R.id.info_text);
        closeButton = findViewById(R.id.close_btn); // 关闭按钮

        //去好评
        appMarketButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(StringUtils.newBuilder("market://details?id=").append(context.getPackageName()).toString()));
                // Order matters: the first installed store in this chain wins, even if later ones
                // are installed as well.
                if(isPackageInstalled(MarketAppDialog.this, "com.huawei.appmarket")){
                    intent.setPackage("com.huawei.appmarket");
                    context.startActivity(intent);
                }else if(isPackageInstalled(MarketAppDialog.this, "com.xiaomi.market")){
                    intent.setPackage("com.xiaomi.market");
                    context.startActivity(intent);
                }else if(isPackageInstalled(MarketAppDialog.this, "com.oppo.market")){
                    intent.setPackage("com.oppo.market");
                    context.startActivity(intent);
                }
                else if(isPackageInstalled(MarketAppDialog.this, "com.bbk.appstore")){
                    intent.setPackage("com.bbk.appstore");
                    context.startActivity(intent);
                }
                else if(isPackageInstalled(MarketAppDialog.this, "com.tencent.android.qqdownloader")){
                    intent.setPackage("com.tencent.android.qqdownloader");
                    context.startActivity(intent);
                }else{
                    // Reached only when all five checks return false; this intent names no
                    // package, so the system chooses a handler for appUri.
                    Uri uri = Uri.parse(appUri);
                    Intent _intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(_intent);
                }
            }
        });
        //关闭
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The message is applied once here; changing the field after onCreate does not update the
        // text.
        infoText.setText(message);
    }

    /**
     * 判断某个包是否安装
     * @param dialog 对话框
     * @param packageName 包名
     * @return 是否安装
     */
    public static boolean isPackageInstalled(MarketAppDialog dialog, String packageName) {
        // Returns true only when getPackageInfo finds the package; an unknown name throws
        // NameNotFoundException, which is printed and turned into false.
        PackageManager pm = dialog.context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName,
                    PackageManager.GET_GIDS);
            if (info != null){
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
