/*
 * Shows a stage's hint text in a full-size, untitled dialog over a transparent window, and records
 * a "Hint" tracker event when built. It cannot be cancelled by the back key or by touching
 * outside, so the close button is its only way out.
 */
package com.raldanex.Reasoning.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.util.CommonUtils;

public class HintDialog extends Dialog {
	private Context context;
	private RelativeLayout root;
	
	public HintDialog(Activity activity, final TFileDto tFileDto) {
		super(activity, R.style.theme_dialog_1);
		context = activity.getApplicationContext();
		getWindow().setGravity(Gravity.CENTER);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The window feature must be requested before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_hint);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		
		CommonUtils.sendTracker("Hint");
		
		root = (RelativeLayout)findViewById(R.id.root);
		// The root takes the pixel size held in App.width and App.height, so the dialog covers
		// that whole area.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(App.width, App.height);
		root.setLayoutParams(params);
		
		TextView txtHint = (TextView)findViewById(R.id.txt_hint);
		txtHint.setText(tFileDto.hint);
		
		// 閉じる
		Button btnClose = (Button)findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}
}
