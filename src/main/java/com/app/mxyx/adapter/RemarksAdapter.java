/*
 * Binds a list of string-keyed maps to the rows of a ListView, and each row shows the map's "name"
 * text and one of three images chosen by its "id". getView inflates a new row or reuses an old
 * one, then stores that row's views in the shared holder field. initContentView fills that holder,
 * so the two must run in that order.
 */
package com.app.mxyx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.mxyx.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RemarksAdapter extends BaseAdapter {

	public class ViewHolder {
		public TextView item_name;
		public ImageView item_image;
	}

	private LayoutInflater layoutInflater;
	private ArrayList<HashMap<String, Object>> items = null;
	/**
	 * Points at the holder of the row that last passed through getView, and initContentView reads
	 * it.
	 */
	private ViewHolder holder = null;
	private Context context;

	public RemarksAdapter(Context context,ArrayList<HashMap<String, Object>> items) {
		this.context=context;
		this.items = items;
		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new row looks up its views once and keeps them in its tag, and recycled rows take them
		// back from that tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.fragment_ramarks_item, null);
			holder.item_name = convertView.findViewById(R.id.remarks_item_mid);
			holder.item_image = convertView.findViewById(R.id.remarks_item_left);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		initContentView(position);

		return convertView;
	}

	/**
	 * Each map must hold a String "id", because a missing id throws here. "01" and "02" each pick
	 * their own image, and any other id picks the third, so ids 01, 01, 02, 01, 03 give images 01,
	 * 01, 02, 01, 03.
	 */
	public void initContentView(int position){
		holder.item_name.setText((String)items.get(position).get("name"));
		String id=(String)items.get(position).get("id");

		if(id.equals("01")){
			holder.item_image.setImageResource(R.drawable.remarks_item_01);
		}else if(id.equals("02")){
			holder.item_image.setImageResource(R.drawable.remarks_item_02);
		}else{
			holder.item_image.setImageResource(R.drawable.remarks_item_03);
		}
	}
}
