/*
 * Builds the pause menu shown over a stage. Tapping the background closes it. One button either
 * returns to the top screen or reopens the stage's start dialog, depending on kbn, and another
 * moves to stage selection. Both buttons play the button sound and then dismiss the menu. A
 * rectangle ad from the ADG library is loaded into the ll_ad slot when the dialog is built, and
 * its listener restarts loading after most failures.
 */
package com.raldanex.Reasoning.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;
import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.fragment.StageSelectFragment;
import com.raldanex.Reasoning.fragment.TopFragment;
import com.raldanex.Reasoning.util.CommonUtils;
import com.raldanex.Reasoning.util.SoundUtils;

public class PauseDialog extends Dialog {
	private Context context;
	private RelativeLayout root;
	/**
	 * Held so that a tap cannot open a second start dialog from this menu while one is still
	 * showing.
	 */
	private ReasoningStartDialog reasoningStartDialog;
	private ADG adg;
	
	public PauseDialog(Activity activity, final int kbn, final TFileDto tFileDto) {
		super(activity, R.style.theme_dialog_1);
		context = activity.getApplicationContext();
		getWindow().setGravity(Gravity.CENTER);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_pause);
		
		CommonUtils.sendTracker("Pause");
		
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
		
		Button btnPauseQuestion = (Button)findViewById(R.id.btn_pause_question);
        // When kbn is 1 or 3, the question button gets the top-screen colour, which matches its
        // click action below.
        if (kbn == 1 || kbn == 3) {
        	btnPauseQuestion.setBackgroundResource(R.color.btn_pause_top);
        }
		btnPauseQuestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.button();
				
				if (kbn == 1 || kbn == 3) {
					App.activity.startFragment(new TopFragment());
				} else {
					// Any kbn other than 1 or 3, such as 2, reaches this branch. The start dialog
					// is opened on App.activity and stays up after this menu dismisses.
					if (reasoningStartDialog == null || !reasoningStartDialog.isShowing()) {
						reasoningStartDialog = new ReasoningStartDialog(App.activity, tFileDto);
						reasoningStartDialog.show();
					}
				}
				
				dismiss();
			}
		});
		
		Button btnPauseStage = (Button)findViewById(R.id.btn_pause_stage);
		btnPauseStage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.button();
				
				// The top screen is started first and stage selection is requested after it, so
				// stage selection is the later of the two.
				App.activity.startFragment(new TopFragment());
				App.activity.nextFragment(new StageSelectFragment());
				
				dismiss();
			}
		});

        LinearLayout llAd = (LinearLayout)findViewById(R.id.ll_ad);
        adg = new ADG(App.activity);
		adg.setLocationId(App.activity.getResources().getString(R.string.ad_rectangle));
		adg.setAdFrameSize(ADG.AdFrameSize.RECT);
		adg.setAdListener(new AdListener());
		// Visibility changes do not reload the ad and no filler retry is made, so further loads
		// come from the failure handler below.
		adg.setReloadWithVisibilityChanged(false);
		adg.setFillerRetry(false);
		adg.start();
		llAd.addView(adg);
	}

	protected class AdListener extends ADGListener {
		private final static String _TAG = "ADGListener";

		@Override
		public void onReceiveAd() {
			Log.d(_TAG, "onReceiveAd");
		}

		@Override
		public void onFailedToReceiveAd(ADGConsts.ADGErrorCode code) {
			Log.d(_TAG, "onFailedToReceiveAd");
			// NEED_CONNECTION and EXCEED_LIMIT leave the slot empty. Any other error code restarts
			// loading, and this can repeat for as long as failures keep arriving.
			switch(code) {
			case NEED_CONNECTION:
				break;
			case EXCEED_LIMIT:
				break;
			default:
				if (adg != null) adg.start();
				break;
			}
		}

		@Override
		public void onOpenUrl() {
			Log.d(_TAG, "onOpenUrl");
		}
	}
	
}
