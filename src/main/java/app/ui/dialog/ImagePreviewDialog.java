/*
 * Shows an image loaded from url with Glide. Back presses and outside touches do nothing, so the
 * cross button or a tap on the image closes it. A tap on the image closes the dialog first, then
 * acts by imageType: it opens link in H5Activity under the showUrl extra, or hands it to an app
 * that handles ACTION_VIEW; other types only close.
 */
package app.ui.dialog;

import com.bumptech.glide.Glide;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.ui.H5Activity;

public class ImagePreviewDialog extends Dialog {
	public Context context;
	public String url;
	public String link;
	public int imageType;//图片类型 1:在H5页面打开链接 2:用外部应用打开链接 其他:点击不跳转
	public ImagePreviewDialog(@NonNull Context context, String url,String link, int imageType) {
		super(context, R.style.bottom_dialog);
		this.context = context;
		this.url = url;
		this.link = link;
		this.imageType = imageType;
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_image_preview_layout);
		View btn = findViewById(R.id.crossBtn);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		ImageView imageView = findViewById(R.id.bannerImage);
		Glide.with(context).load(url).into(imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				if (imageType == 1) {
					Intent intent = new Intent(context, H5Activity.class);
					intent.putExtra("showUrl",link);
					context.startActivity(intent);
				} else if (imageType == 2) {
					Uri uri = Uri.parse(link);
					// If no app handles ACTION_VIEW for link, startActivity throws
					// ActivityNotFoundException.
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					context.startActivity(intent);
				}
			}
		});
	}


}
