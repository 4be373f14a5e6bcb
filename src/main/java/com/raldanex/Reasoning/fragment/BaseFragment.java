/*
 * Base screen for the game fragments: it wires the shared header (title, pause button, hint
 * button) and places Google banner and interstitial ads. The hint path reads and writes the global
 * App.tCommonDto and the passed TFileDto. It persists both through the DAOs, so spending a hint
 * changes the stored hint count and the file's isHint flag together. Each dialog field is kept so
 * a second tap while a dialog is showing reuses it instead of opening another. Subclasses call
 * setHeader and setAdBanner from their view setup. The view must contain the inc_header,
 * txt_header_title, btn_pause, btn_hint and ll_ad ids.
 */
package com.raldanex.Reasoning.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;
import com.socdm.d.adgeneration.interstitial.ADGInterstitial;
import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.dao.TCommonDao;
import com.raldanex.Reasoning.dao.TFileDao;
import com.raldanex.Reasoning.dialog.HintDialog;
import com.raldanex.Reasoning.dialog.PauseDialog;
import com.raldanex.Reasoning.dialog.ShareDialog;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.util.SoundUtils;

import java.util.Map;

public abstract class BaseFragment extends Fragment
{
	/**
	 * Stored by setBackArgsMap for subclasses; nothing in this class reads it.
	 */
	protected Map<String, Object> backArgsMap;
	/**
	 * Created on the thread that builds the fragment, so posted runnables run there; subclasses
	 * use it to defer view changes.
	 */
	protected Handler handler = new Handler();
	protected LinearLayout incHeader;
	protected LinearLayout llAd;
	protected PauseDialog pauseDialog;
	protected ShareDialog shareDialog;
	protected HintDialog hintDialog;
	protected InterstitialAd mInterstitialAd;
	protected ADGInterstitial adgInterstitial;
	protected ADG adg;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	public void setBackArgsMap(final Map<String, Object> backArgsMap)
	{
		this.backArgsMap = backArgsMap;
	}
	
	/**
	 * kbn is passed unchanged to PauseDialog; tFileDto must be non-null because its title and
	 * isHint are read at once.
	 */
	protected void setHeader(View view, final int kbn, final TFileDto tFileDto)
	{
		incHeader = (LinearLayout) view.findViewById(R.id.inc_header);
		TextView txtHeaderTitle = (TextView) view.findViewById(R.id.txt_header_title);
		txtHeaderTitle.setText(tFileDto.title);
		
		Button btnPause = (Button) view.findViewById(R.id.btn_pause);
		// When isTutorial is 0 the pause button stays in the layout but cannot be seen or tapped.
		if (App.tCommonDto.isTutorial == 0) btnPause.setVisibility(Button.INVISIBLE);
		btnPause.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				SoundUtils.button();
				// Opens a new PauseDialog only if none is showing, so rapid taps cannot stack
				// dialogs.
				if(pauseDialog == null || !pauseDialog.isShowing()){
					pauseDialog = new PauseDialog(App.activity, kbn, tFileDto);
					pauseDialog.show();
				}
			}
		});
		
		Button btnHint = (Button) view.findViewById(R.id.btn_hint);
		// The header button appears only when isHint is nonzero, that is once a hint for this file
		// has already been opened.
		btnHint.setVisibility(tFileDto.isHint == 0 ? Button.INVISIBLE : Button.VISIBLE);
		btnHint.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				SoundUtils.button();
				showHintDialog(tFileDto);
			}
		});
	}
	
	/**
	 * Charges one hint only the first time per file. Example: hintLife 3 and isHint 0 gives
	 * hintLife 2 and isHint 1; a second call on the same file only shows the dialog again. With
	 * hintLife at 0 or below, ShareDialog mode 2 is shown instead and nothing is charged.
	 */
	protected void showHintDialog(TFileDto tFileDto)
	{
		if(tFileDto.isHint == 0){
			if(App.tCommonDto.hintLife <= 0){
				// Avoids opening a second share dialog over one already showing.
				if(shareDialog != null && shareDialog.isShowing()){
					return;
				}
				shareDialog = new ShareDialog(App.activity, 2, tFileDto);
				shareDialog.show();
				return;
			}
			TFileDao tFileDao = new TFileDao(App.activity.getApplicationContext());
			// The update DTO carries only fileId and isHint, so the DAO is given just the flag to
			// change for that file.
			TFileDto dto = new TFileDto();
			dto.fileId = tFileDto.fileId;
			dto.isHint = 1;
			tFileDao.update(null, dto);
			// The caller's DTO is updated in memory as well, so later calls in the same screen
			// skip the charge without rereading the database.
			tFileDto.isHint = 1;
			
			TCommonDao tCommonDao = new TCommonDao(App.activity.getApplicationContext());
			App.tCommonDto.hintLife--;
			// The whole shared settings object is written back, so any other unsaved change to
			// App.tCommonDto is stored too.
			tCommonDao.update(null, App.tCommonDto);
		}
		if(hintDialog == null || !hintDialog.isShowing()){
			hintDialog = new HintDialog(App.activity, tFileDto);
			hintDialog.show();
		}
	}
	
	protected void setAdInter()
	{
		// 広告を取得するAdMobオブジェクトを作成します。
		mInterstitialAd = new InterstitialAd(App.activity);
		
		// Dev Consoleにおける広告ユニットIDを指定します。
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		// AdRequestオブジェクトを作成します。
		AdRequest adRequest = new AdRequest.Builder().build();
		
		// インタースティシャル広告を読み込みます。
		mInterstitialAd.loadAd(adRequest);
		
		// インタースティシャルの状態変化を監視するためのリスナーを設定します。
		mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			
			/**
			 * インタースティシャルが読み込めたときに呼ばれるメソッドです。
			 * ここでインタースティシャルを表示します。
			 */
			@Override
			public void onAdLoaded()
			{
				// Shown as soon as loading finishes, so each call to setAdInter leads to a
				// full-screen ad whenever the load succeeds.
				mInterstitialAd.show();
			}
			
			/**
			 * インタースティシャルが読み込めなかったときに呼ばれるメソッドです。
			 */
			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				// 失敗原因を出力します。
				switch(errorCode){
					case AdRequest.ERROR_CODE_INTERNAL_ERROR:
						System.out.println("Internal error");
						break;
					case AdRequest.ERROR_CODE_INVALID_REQUEST:
						System.out.println("Invalid request");
						break;
					case AdRequest.ERROR_CODE_NETWORK_ERROR:
						System.out.println("Network Error");
						break;
					case AdRequest.ERROR_CODE_NO_FILL:
						System.out.println("No fill");
						break;
					default:
						break;
				}
			}
			
		});
	}

	/**
	 * Each call creates a new AdView and appends it to ll_ad, so calling it twice would place two
	 * banners. llAd is kept so subclasses can hide the container.
	 */
	protected void setAdBanner(View view)
	{
		llAd = (LinearLayout) view.findViewById(R.id.ll_ad);
		AdView adView = new AdView(App.activity);
		adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		adView.setAdSize(AdSize.BANNER);
		llAd.addView(adView);
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest request = builder.build();
		// 広告データを読み込む
		adView.loadAd(request);
	}
	/**
	 * Listener for the ADG SDK, whose ads are held in the adg field.
	 */
	protected class AdListener extends ADGListener {
		private static final String _TAG = "ADGListener";
		
		public void onReceiveAd() {
			Log.d(_TAG, "onReceiveAd");
		}
		
		public void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode) {
			Log.d(_TAG, "onFailedToReceiveAd");
			// No connection and limit-exceeded errors end here. Any other error restarts loading
			// through adg, provided adg has been set.
			switch (errorCode) {
			case NEED_CONNECTION:
			case EXCEED_LIMIT:
				break;
			default:
				// 上記以外のエラーでは広告の取得を再開する
				if (adg != null) {
					adg.start();
				}
				break;
			}
		}
		
		public void onOpenUrl() {
			Log.d(_TAG, "onOpenUrl");
		}
	}
}
