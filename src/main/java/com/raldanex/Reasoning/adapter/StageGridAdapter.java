/*
 * Binds stage records to cells of a grid. For each cell it picks a background image and one of
 * three states: cleared, open, or locked with a note naming the stage to clear first. Cells are
 * reused through a holder stored in the view tag, so every bind sets the visibility of all state
 * views again.
 */
package com.raldanex.Reasoning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.dto.TStageDto;

import java.util.List;

public class StageGridAdapter extends ArrayAdapter<TStageDto> {
	private Context context;
	private int resourceId;
	private List<TStageDto> list;
	private LayoutInflater inflater;

	/**
	 * Caches the child views found once per inflated cell, so later binds skip findViewById.
	 */
	static class ViewHolder {
		LinearLayout llLock;
		TextView txtUnlock;
		ImageView imgBack;
		ImageView imgClear;
		ImageView imgLock;
	}

	public StageGridAdapter(Context context, int resourceId, List<TStageDto> list) {
		super(context, resourceId, list);
		this.resourceId = resourceId;
		this.list = list;
		this.context = context;
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		// A null convertView means there is no cell to recycle, so a new one is inflated and its
		// holder stored as the tag; the else branch reads that holder back.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(this.resourceId, null);
			holder.llLock = (LinearLayout) view.findViewById(R.id.ll_lock);
			holder.txtUnlock = (TextView) view.findViewById(R.id.txt_unlock);
			holder.imgBack = (ImageView) view.findViewById(R.id.img_back);
			holder.imgClear = (ImageView) view.findViewById(R.id.img_clear);
			holder.imgLock = (ImageView) view.findViewById(R.id.img_lock);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		TStageDto dto = list.get(position);

		// The key pads the stage id to two digits, so stage 3 looks up "stage_03". That key must
		// be present in App.drawableMap.
		holder.imgBack.setImageResource(App.drawableMap.get("stage_"+String.format("%02d",dto.stageId)));
		// The lock overlay is hidden first because a recycled cell may still show it from a locked
		// stage.
		holder.llLock.setVisibility(View.GONE);
		holder.txtUnlock.setVisibility(View.GONE);
		if(dto.isClear == 1){
			holder.imgClear.setVisibility(View.VISIBLE);
			holder.imgLock.setVisibility(View.GONE);
		}else{
			// Stage 1 counts as open even when its unlock flag is not 1.
			if(dto.stageId == 1 || dto.isUnlock == 1){
				holder.imgClear.setVisibility(View.GONE);
				holder.imgLock.setVisibility(View.GONE);
			}else{
				holder.llLock.setVisibility(View.VISIBLE);
				holder.txtUnlock.setVisibility(View.VISIBLE);
				// The note names the previous stage, so stage 5 shows Stage 04.
				holder.txtUnlock.setText("Stage " + String.format("%02d",dto.stageId-1) + " CLEARで開放");
				holder.imgClear.setVisibility(View.GONE);
				holder.imgLock.setVisibility(View.VISIBLE);
			}
		}

		return view;
	}
}
