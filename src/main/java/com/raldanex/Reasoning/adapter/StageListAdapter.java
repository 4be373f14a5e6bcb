/*
 * Binds file records to list rows. Each row shows a two-digit file number, the title, and exactly
 * one of three icons: a clear mark, an arrow for an open file, or a lock. Rows are recycled
 * through a holder kept as the view tag, and each bind sets all three icons so no state carries
 * over from the row's previous file.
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

import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.dto.TFileDto;

import java.util.List;

public class StageListAdapter extends ArrayAdapter<TFileDto> {
	private Context context;
	private int resourceId;
	private List<TFileDto> list;
	private LayoutInflater inflater;

	/**
	 * Holds the row's child views, looked up once when the row is inflated.
	 */
	static class ViewHolder {
		LinearLayout llBack;
		TextView txtNo;
		TextView txtName;
		ImageView imgArrow;
		ImageView imgClear;
		ImageView imgLock;
	}

	public StageListAdapter(Context context, int resourceId, List<TFileDto> list) {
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
		// With no recycled row, a new one is inflated and its holder attached; otherwise the
		// holder is read back from the tag.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(this.resourceId, null);
			holder.llBack = (LinearLayout) view.findViewById(R.id.ll_back);
			holder.txtNo = (TextView) view.findViewById(R.id.txt_no);
			holder.txtName = (TextView) view.findViewById(R.id.txt_name);
			holder.imgArrow = (ImageView) view.findViewById(R.id.img_arrow);
			holder.imgClear = (ImageView) view.findViewById(R.id.img_clear);
			holder.imgLock = (ImageView) view.findViewById(R.id.img_lock);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		TFileDto dto = list.get(position);

		// File number 7 shows as "07".
		holder.txtNo.setText(String.format("%02d",dto.fileNo));
		holder.txtName.setText(dto.title);
		// A cleared file shows only the clear mark, whatever its unlock flag says.
		if(dto.isClear == 1){
			holder.imgArrow.setVisibility(View.GONE);
			holder.imgClear.setVisibility(View.VISIBLE);
			holder.imgLock.setVisibility(View.GONE);
		}else{
			if(dto.isUnlock == 1){
				holder.imgArrow.setVisibility(View.VISIBLE);
				holder.imgClear.setVisibility(View.GONE);
				holder.imgLock.setVisibility(View.GONE);
			}else{
				holder.imgArrow.setVisibility(View.GONE);
				holder.imgClear.setVisibility(View.GONE);
				holder.imgLock.setVisibility(View.VISIBLE);
			}
		}

		return view;
	}
}
