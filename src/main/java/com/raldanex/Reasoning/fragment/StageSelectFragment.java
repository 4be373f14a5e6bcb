/*
 * Shows the grid of stages. Each visit counts toward an interstitial ad, the header shows the
 * cleared-question count read from TFileDao, and the stages returned by TStageDao fill a
 * StageGridAdapter. Tapping a stage opens StageListFragment with that stage as ARG_STAGE unless
 * the stage is locked. The home button starts TopFragment.
 */
package com.raldanex.Reasoning.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.constant.Constant;
import com.raldanex.Reasoning.adapter.StageGridAdapter;
import com.raldanex.Reasoning.dao.TFileDao;
import com.raldanex.Reasoning.dao.TStageDao;
import com.raldanex.Reasoning.dto.TStageDto;
import com.raldanex.Reasoning.util.CommonUtils;
import com.raldanex.Reasoning.util.SoundUtils;

import java.util.List;

/**
 * 解決済み課題のトップ
 *（問題選択画面）
 *
 */

public class StageSelectFragment extends BaseFragment {

	// ステージグリッド
	private GridView grdStage;

	// UI
	private StageGridAdapter stageGridAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frg_stage_select, container, false);
	}

	/**
	 * onViewCreated
	 *
	 * 起動時に処理
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// 画面遷移状況の送信
		CommonUtils.sendTracker("StageSelect");

		// ステージ選択の画面が3回出たら、広告表示
		App.adSelectDispCnt++;
		// This uses the same every-third-visit rule as the result screen but its own counter on
		// App. Visits one and two only count; visit three shows the ad and resets the counter to
		// 0.
		if(App.adSelectDispCnt >= 3) {
			setAdInter();
			App.adSelectDispCnt = 0;
		}

		// 広告設定
		setAdBanner(view);

		//クリア数/100の設定
		TextView txtQuestionCnt = (TextView)view.findViewById(R.id.txt_question_cnt);
		TFileDao tFileDao = new TFileDao(App.activity.getApplicationContext());
		// The cleared count is joined to a fixed total, so a count of 42 is shown as 42問 / 100問.
		String clearCnt = tFileDao.selectClearCount(null) + "問 / 100問";
		txtQuestionCnt.setText(clearCnt);

		// 事件型グリッドのクリックイベント
		grdStage = (GridView)view.findViewById(R.id.grd_stage);
		grdStage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SoundUtils.button();

				// 選択した行のステージを取得
				TStageDto tStageDto = stageGridAdapter.getItem(position);

				// ステージが1より大きい
				// かつステージの解放フラグが0（未解放）
				if(tStageDto.stageId > 1
				&& tStageDto.isUnlock == 0){
					// 何もしない
				} else {
					// フラグメントの遷移
					StageListFragment fragment = new StageListFragment();
					// Stage 1 always opens, whatever its flag. A higher stage opens only when its
					// isUnlock is non-zero, so tapping stage 3 with isUnlock 0 does nothing.
					Bundle args = new Bundle();
					args.putSerializable(Constant.ARG_STAGE, tStageDto);
					fragment.setArguments(args);
					App.activity.nextFragment(fragment);
				}
			}
		});

		// データベースからデータを取得
		TStageDao tStageDao = new TStageDao(App.activity.getApplicationContext());
		// Both arguments are passed as null. The click listener reads stageGridAdapter at tap
		// time, so assigning the adapter here, after the listener is wired, is enough.
		List<TStageDto> tStageDtoList = tStageDao.selectList(null, null);
		stageGridAdapter = new StageGridAdapter(getActivity().getApplicationContext(), R.layout.grd_stage, tStageDtoList);
		grdStage.setAdapter(stageGridAdapter);

		// ホームボタン押下
		Button btnHome = (Button)view.findViewById(R.id.btn_home);
		btnHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.button();
				App.activity.startFragment(new TopFragment());
			}
		});
	}
}
