/*
 * Offers to share a stage's result. The background and the close button both dismiss the dialog,
 * and the share button sends an ACTION_SEND intent addressed to the com.twitter.android package.
 * kbn picks the message: a solved text when it is 1, and a request for help otherwise. kbn is also
 * passed as the request code to startActivityForResult. The stage DTO is then stored on
 * App.activity as resultTFileDto.
 */
package com.raldanex.Reasoning.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.util.SoundUtils;

public class ShareDialog extends Dialog {
	private Context context;
	private RelativeLayout root;
	
	public ShareDialog(Activity activity, final int kbn, final TFileDto tFileDto) {
		super(activity, R.style.theme_dialog_1);
		context = activity.getApplicationContext();
		getWindow().setGravity(Gravity.CENTER);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_share);
		
		root = (RelativeLayout)findViewById(R.id.root);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(App.width, App.height);
		root.setLayoutParams(params);
		
        // キャンセル
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	dismiss();
            }
        });		
      
        // 閉じる
  		Button btnClose = (Button)findViewById(R.id.btn_close);
  		btnClose.setOnClickListener(new View.OnClickListener() {
  			@Override
  			public void onClick(View v) {
  				dismiss();
  			}
  		});
  		
        // Twitterでつぶやく
  		Button btnTw = (Button)findViewById(R.id.btn_tw);
		btnTw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.button();
				
				// The %s receives the int value of R.drawable.icon, so the URI path ends in the
				// resource id's decimal digits rather than a file name.
				String icon = String.format("android.resource://%s/drawable/%s", App.activity.getPackageName(), R.drawable.icon);
				
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);

				// Setting the package restricts delivery to that single app instead of letting the
				// system offer a chooser.
				intent.setPackage("com.twitter.android");
				intent.setType("image/png");
				
    			StringBuilder sb = new StringBuilder();
    			// With kbn 1, the text reads 「title」を解きました！ followed by the store links. Any other
    			// value uses the unsolved wording, adds the hashtag and asks others to try the
    			// stage.
    			if (kbn == 1) {
    				sb.append("「").append(tFileDto.title).append("」").append("を解きました！ ").append("【iPhone】https://share.example/ios 【Android】https://share.example/android");
    			} else {
    				sb.append("「").append(tFileDto.title).append("」").append("の問題が解けない...誰か解いてみて！ ").append("#罪と罰 ").append("【iPhone】https://share.example/ios 【Android】https://share.example/android");
    			}
    			
				intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
				intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(icon));
				try {
					App.activity.startActivityForResult(intent, kbn);
				} catch (ActivityNotFoundException e) {
					// Twitter is not installed: the dialog just closes.
					e.printStackTrace();
				}
				// Set after the try block, so it runs whether or not the activity started.
				App.activity.resultTFileDto = tFileDto;
				
				dismiss();
			}
		});
	}
}
