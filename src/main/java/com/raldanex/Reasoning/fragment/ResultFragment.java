/*
 * Shows the result of an answer. On entry it counts result screens for interstitial ads, then
 * reads the question DTO, the typed answer and two int positions from the arguments, and asks
 * CommonUtils.isAnswer whether they match. On a match it shows the clear layout, marks the
 * question cleared and unlocks the question named by unlockFileId; otherwise it shows the wrong
 * layout. setClearView and setWrongView wire buttons that read the shared view and tFileDto
 * fields, so both fields must be set before either runs. The isTutorial field is set while the
 * clear view is built, and it later decides how far the next button navigates.
 */
package com.raldanex.Reasoning.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.constant.Constant;
import com.raldanex.Reasoning.dao.TFileDao;
import com.raldanex.Reasoning.dao.TStageDao;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.dto.TStageDto;
import com.raldanex.Reasoning.util.CommonUtils;
import com.raldanex.Reasoning.util.SoundUtils;

/**
 * 結果画面
 *
 */
public class ResultFragment extends BaseFragment {

	// チュートリアル判定
	private boolean isTutorial = false;

	// View
	private View view;

	// 問題データDTO
	private TFileDto tFileDto;

	// 答え
	private String answer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frg_result, container, false);
	}

	/**
	 * onViewCreated
	 *
	 * 起動時に処理
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// 画面遷移状況の送信
		CommonUtils.sendTracker("Result");

		// 結果の画面が3回出たら、広告表示
		App.adResultDispCnt++;
		// The counter lives on App, so it carries over from one result screen to the next. The
		// first and second visits only count; the third shows an interstitial and resets the
		// counter to zero, so an ad appears on every third result.
		if(App.adResultDispCnt >= 3) {
			setAdInter();
			App.adResultDispCnt = 0;
		}

		// Viewの共有
		this.view = view;

		// DTOの取得
		tFileDto = (TFileDto)getArguments().getSerializable(Constant.ARG_FILE);
		// The caller must supply ARG_FILE and ARG_ANSWER, while start and end fall back to 0 when
		// absent, as Bundle.getInt does. Newlines are then stripped from the answer before the
		// comparison, so an answer typed over two lines as ab and cd is checked as abcd.
		answer = getArguments().getString(Constant.ARG_ANSWER);
		int start = getArguments().getInt(Constant.ARG_START);
		int end = getArguments().getInt(Constant.ARG_END);

		// 改行を消す
		answer = answer.replaceAll("\n", "");

		// ヘッダー設定
		setHeader(view, 3, tFileDto);

		// 広告設定
		setAdBanner(view);

		// 共通レイアウト読み込み
		LinearLayout incResultClear = (LinearLayout)view.findViewById(R.id.inc_result_clear);
		LinearLayout incResultWrong = (LinearLayout)view.findViewById(R.id.inc_result_wrong);

		// 正解
		if(CommonUtils.isAnswer(tFileDto, answer, start, end)){
			incResultClear.setVisibility(View.VISIBLE);
			incResultWrong.setVisibility(View.GONE);
			setClearView();

			// 更新（クリア済み）
			TFileDao tFileDao = new TFileDao(App.activity.getApplicationContext());
			// The update gets a fresh DTO holding only the key and the flag, not the loaded
			// tFileDto, which stays unchanged for the views built below.
			TFileDto _tFileDto = new TFileDto();
			_tFileDto.fileId = tFileDto.fileId;
			_tFileDto.isClear = 1;
			tFileDao.update(null, _tFileDto);

			// 更新（次ステージ解禁）
			if(tFileDto.unlockFileId > 0){
				// An unlockFileId of zero or less means there is nothing to unlock. Otherwise that
				// question's isUnlock is set to 1, which is the value StageListFragment checks
				// before it lets a row open.
				TFileDto _tFileDto2 = new TFileDto();
				_tFileDto2.fileId = tFileDto.unlockFileId;
				_tFileDto2.isUnlock = 1;
				tFileDao.update(null, _tFileDto2);
			}

		// 不正解
		} else {
			incResultClear.setVisibility(View.GONE);
			incResultWrong.setVisibility(View.VISIBLE);
			setWrongView();
		}
	}

	/**
	 * setClearView
	 *
	 * クリア時のビューの設定
	 */
	private void setClearView(){

		// 効果音（正解）
		SoundUtils.correct();

		TextView txtAnswer = (TextView)view.findViewById(R.id.txt_answer);
		TextView txtCommentary = (TextView)view.findViewById(R.id.txt_commentary);
		Button btnClearList = (Button)view.findViewById(R.id.btn_clear_list);
		Button btnShare = (Button)view.findViewById(R.id.btn_share);
		Button btnNext = (Button)view.findViewById(R.id.btn_next);

		// チュートリアル
		if(App.tCommonDto.isTutorial == 0){
			// When the shared common DTO has isTutorial 0, the tutorial panel replaces the
			// resolution text and the list and share buttons are greyed and disabled. The flag is
			// then set to 1 on App.tCommonDto, so later result screens in this run take the normal
			// path.
			view.findViewById(R.id.ll_tutorial).setVisibility(View.VISIBLE);
			view.findViewById(R.id.txt_resolution).setVisibility(View.GONE);
			btnClearList.setBackgroundResource(R.drawable.btn_clear_list_ov);
			btnClearList.setEnabled(false);
			btnShare.setBackgroundResource(R.drawable.btn_share_ov);
			btnShare.setEnabled(false);
			isTutorial = true;

			// チュートリアルをクリア済みにする
			App.tCommonDto.isTutorial = 1;
		}

		// answer1 is set before commentary, so if commentary throws, the error is logged and only
		// the commentary stays empty. The regex matches a literal backslash followed by n in the
		// stored text and replaces each one with a real line break.
		try{

			// 表示する
			txtAnswer.setText(tFileDto.answer1);
			txtCommentary.setText(tFileDto.commentary.replaceAll("\\\\n", "\n"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// クリアリストボタン押下
		btnClearList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.button();
				// Top is started and StageSelect pushed first, so the solved question's stage list
				// lands on top of them.
				App.activity.startFragment(new TopFragment());
				App.activity.nextFragment(new StageSelectFragment());

				TStageDao tStageDao = new TStageDao(App.activity.getApplicationContext());
				TStageDto tStageDto = new TStageDto();
				tStageDto.stageId = tFileDto.stageId;

				// 解いた問題のステージ一覧へ遷移する
				StageListFragment fragment = new StageListFragment();
				Bundle args = new Bundle();
				// The stage is looked up by the solved question's stageId. The query must return
				// at least one row, because element 0 is passed as ARG_STAGE.
				args.putSerializable(Constant.ARG_STAGE, tStageDao.selectList(null, tStageDto).get(0));
				fragment.setArguments(args);
				App.activity.nextFragment(fragment);
			}
		});

		// シェアボタン押下
		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.button();

				int imageId = R.drawable.icon;
				// The URI is built from the package name and the icon's numeric resource id, and
				// it is attached below as the shared image stream.
				String imageUri = String.format("android.resource://%s/drawable/%s", App.activity.getPackageName(), imageId);

				// With the package fixed, the share does nothing when that app is not installed.
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);

		    	// Twitterを指定。
		    	intent.setPackage("com.twitter.android");
		    	// 画像形式を設定
		    	intent.setType("image/png");
		    	// ツイート文
		    	StringBuilder sb = new StringBuilder();
		    	sb.append("「").append(tFileDto.title).append("」を解きました！ 【iPhone】https://store.example/ios 【Android】https://store.example/android");
		    	intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
		    	intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));

		    	// シェアを「叩いた」場合
		    	try {
		    		// The result of this launch comes back to the activity under request code 1.
		    		// resultTFileDto is assigned after this try, so it is set even when no
		    		// activity handled the intent.
		    		App.activity.startActivityForResult(intent, 1);
		    	} catch (ActivityNotFoundException e) {
		    		e.printStackTrace();
		    	}
		    	// シェアを「叩いた」となっている問題のキー
		    	App.activity.resultTFileDto = tFileDto;
			}
		});

		// 最終問題の場合は、次の事件へボタンは非表示とする
		if(tFileDto.fileId == 100) {
			// Only fileId 100 hides this button. INVISIBLE keeps the button's layout space, unlike
			// GONE.
			btnNext.setVisibility(View.INVISIBLE);
		}

		// 次の事件へボタン押下
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.button();
				// In the tutorial, only Top and StageSelect are rebuilt. Otherwise the next
				// question is fetched by fileId + 1, so question 7 leads to 8, and its stage list
				// and then its story are pushed, which leaves the story on top.
				App.activity.startFragment(new TopFragment());
				App.activity.nextFragment(new StageSelectFragment());

				// チュートリアルではない場合
				if(!isTutorial){

					TFileDao tFileDao = new TFileDao(App.activity.getApplicationContext());
					TFileDto _tFileDto = new TFileDto();
					_tFileDto.fileId = tFileDto.fileId + 1;
					TFileDto nextTFileDto = tFileDao.selectList(null, _tFileDto).get(0);

					// 次の問題のステージ一覧へ遷移
					TStageDao tStageDao = new TStageDao(App.activity.getApplicationContext());
					TStageDto tStageDto = new TStageDto();
					tStageDto.stageId = nextTFileDto.stageId;
					StageListFragment stageListFragment = new StageListFragment();
					Bundle args = new Bundle();
					// Both lookups take element 0, so a row for fileId + 1 must exist and its
					// stageId must match a stage row.
					args.putSerializable(Constant.ARG_STAGE, tStageDao.selectList(null, tStageDto).get(0));
					stageListFragment.setArguments(args);
					App.activity.nextFragment(stageListFragment);

					// 次の問題のストーリーへ遷移
					StoryFragment storyFragment = new StoryFragment();
					Bundle args2 = new Bundle();
					args2.putSerializable(Constant.ARG_FILE, nextTFileDto);
					storyFragment.setArguments(args2);
					App.activity.nextFragment(storyFragment);

				}
			}
		});
	}

	/**
	 * setWrongView
	 *
	 * 不正解時のビューの設定
	 */
	private void setWrongView(){

		// 効果音（不正解）
		SoundUtils.incorrect();

		Button btnWrongHint = (Button)view.findViewById(R.id.btn_wrong_hint);
		Button btnWrongRetry = (Button)view.findViewById(R.id.btn_wrong_retry);
		Button btnWrongStage = (Button)view.findViewById(R.id.btn_wrong_stage);

		// ヒントボタン押下
		btnWrongHint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.button();

				// ヒントダイアログ表示
				showHintDialog(tFileDto);
			}
		});

		// やりなおすボタン押下
		btnWrongRetry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.button();
				// backFragment gets the simple class name, which brings back the reasoning screen
				// for another attempt. The stage button below works the same way with the stage
				// list.
				App.activity.backFragment(ReasoningFragment.class.getSimpleName(), null);
			}
		});

		// 事件選択へ戻るボタン押下
		btnWrongStage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.button();
				App.activity.backFragment(StageListFragment.class.getSimpleName(), null);
			}
		});
	}
}
