/*
 * Introduces a stage before play. It shows the instruction line and the question text from the
 * TFileDto, and the reasoning button opens ReasoningFragment with that DTO as its argument.
 * Tapping the background dismisses the dialog without starting. When App.tCommonDto.isTutorial is
 * 0, a tutorial layer is shown and the back panel is moved down below the header.
 */
package com.raldanex.Reasoning.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.constant.Constant;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.fragment.ReasoningFragment;
import com.raldanex.Reasoning.util.SoundUtils;

public class ReasoningStartDialog extends Dialog {
	private Context context;
	private RelativeLayout root;
	
	public ReasoningStartDialog(Activity activity, final TFileDto tFileDto) {
		super(activity, R.style.theme_dialog_1);
		// Kept as the application context, which is used here only to read the header height
		// dimension.
		context = activity.getApplicationContext();
		getWindow().setGravity(Gravity.CENTER);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_reasoning_start);
		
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

        LinearLayout llBack = (LinearLayout)findViewById(R.id.ll_back);
        // The new params fill the parent and set a top margin of header_height pixels, so the
        // panel starts below the header while the tutorial layer is visible.
        if (App.tCommonDto.isTutorial == 0) {
	        findViewById(R.id.ll_tutorial).setVisibility(View.VISIBLE);
	        RelativeLayout.LayoutParams _params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	        _params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.header_height), 0, 0);
	        llBack.setLayoutParams(_params);
        }
        
        TextView txtTitle = (TextView)findViewById(R.id.txt_title);
        // The limit is the answer length plus two. For example, an answer1 of 5 characters gives
        // 7, so the title reads "7文字以内".
        txtTitle.setText("怪しいと思った文章を"+ (tFileDto.answer1.length() + 2) +"文字以内で選択しよう！");
        
        // 表示文章
        TextView txtQuestion = (TextView)findViewById(R.id.txt_question);
        // If question is null, replaceAll throws, the stack trace is printed, and the view keeps
        // whatever text the layout gave it.
        try {
	        // The regex \\n matches a literal backslash followed by n, so stored text "A\nB" shows
	        // as two lines.
	        txtQuestion.setText(tFileDto.question.replaceAll("\\\\n", "\n"));
        } catch (Exception e) {
        	e.printStackTrace();
        }

		// 推理する
		Button btnReasoningStart = (Button)findViewById(R.id.btn_reasoning_start);
		btnReasoningStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.button();
				
				ReasoningFragment fragment = new ReasoningFragment();
    	    	Bundle dlgBundle = new Bundle();
    	    	// The stage travels to the fragment under the key Constant.ARG_FILE. Whatever reads the
    	    	// arguments must use that same key.
    	    	dlgBundle.putSerializable(Constant.ARG_FILE, tFileDto);
    	    	fragment.setArguments(dlgBundle);
				App.activity.nextFragment(fragment);
				// Dismissed after the fragment is requested, so the dialog does not stay over the
				// stage.
				dismiss();
			}
		});
	}
}
