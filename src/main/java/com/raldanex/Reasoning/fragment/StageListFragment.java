/*
 * Lists the questions of one stage. The stage DTO comes from the ARG_STAGE argument, its stageId
 * is set on the TFileDao query, and the returned rows feed a StageListAdapter. Tapping an unlocked
 * row opens StoryFragment for that question; a locked row only plays the button sound. The back
 * button returns to the previous fragment.
 */
package com.raldanex.Reasoning.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.constant.Constant;
import com.raldanex.Reasoning.adapter.StageListAdapter;
import com.raldanex.Reasoning.dao.TFileDao;
import com.raldanex.Reasoning.dto.TFileDto;
import com.raldanex.Reasoning.dto.TStageDto;
import com.raldanex.Reasoning.util.CommonUtils;
import com.raldanex.Reasoning.util.SoundUtils;

import java.util.List;

/**
 * 解決済み課題
 * 事件型選択後に表示されるステージの問題一覧画面
 *
 */
public class StageListFragment extends BaseFragment {

	// ステージデータDTO
	private TStageDto tStageDto;

	// ListView
	private ListView lstFile;

	// UI
	private StageListAdapter stageListAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frg_stage_list, container, false);
	}

	/**
	 * onViewCreated
	 *
	 * 起動時に処理
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// 画面遷移の送信
		CommonUtils.sendTracker("Stagelist");

		// DTOの取得
		tStageDto = (TStageDto)getArguments().getSerializable(Constant.ARG_STAGE);

		// 広告設定
		setAdBanner(view);

		lstFile = (ListView)view.findViewById(R.id.lst_file);
		// The listener reads stageListAdapter only when a row is clicked, so assigning the adapter
		// at the end of this method is enough, as long as that happens before any tap.
		lstFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SoundUtils.button();

				// 選択した行の問題を取得
				TFileDto tFileDto = stageListAdapter.getItem(position);

				// 解放されていなければ、選択不可
				if(tFileDto.isUnlock != 0){
					// フラグメントの遷移
					StoryFragment fragment = new StoryFragment();
					// Rows with isUnlock 0 are ignored. Any other value, such as the 1 that
					// ResultFragment writes on unlock, opens the story with the question as
					// ARG_FILE.
					Bundle args = new Bundle();
					args.putSerializable(Constant.ARG_FILE, tFileDto);
					fragment.setArguments(args);
					App.activity.nextFragment(fragment);
				}
			}
		});

		// 戻るボタン押下
		ImageButton btnBack = (ImageButton) view.findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundUtils.button();
				App.activity.backFragment();
			}
		});

		// ファイル一覧を取得
		TFileDao tFileDao = new TFileDao(App.activity.getApplicationContext());
		TFileDto tFileDto = new TFileDto();
		tFileDto.stageId = tStageDto.stageId;
		// The filter DTO carries only the stage id of the argument stage.
		List<TFileDto> tFileDtoList = tFileDao.selectList(null, tFileDto);
		stageListAdapter = new StageListAdapter(getActivity().getApplicationContext(), R.layout.lst_stage, tFileDtoList);
		lstFile.setAdapter(stageListAdapter);

	}
}
