/*
 * Shows a fixed five-row menu in a ListView under a title bar, and opens a screen for the row that
 * is tapped. onCreateView builds the layout once, fills items through initData, hands them to
 * RemarksAdapter and sets a click listener. Later calls reuse the same layout. Rows 0 to 3 open
 * RemarksActivity with a URL read from AppData and the row index, and row 4 opens ZhenTi.
 */
package com.app.mxyx.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.mxyx.R;
import com.app.mxyx.activity.RemarksActivity;
import com.app.mxyx.activity.ZhenTi;
import com.app.mxyx.adapter.RemarksAdapter;
import com.app.mxyx.data.AppData;

import java.util.ArrayList;
import java.util.HashMap;

public class RemarksFragment extends Fragment {
	
	private Activity ctx;
	private View layout;
	private ArrayList<HashMap<String,Object>> items=new ArrayList<HashMap<String,Object>>();
	private ListView listView;
	private RemarksAdapter adapter;

	private TextView title_left;
	private TextView title_mid;
	private TextView title_right;
	private AppData appData;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		// The inflated view is kept in a field. On later calls it is detached from its old parent
		// instead of being rebuilt, because a view can have only one parent when it is returned
		// again.
		if(layout==null){
			ctx=this.getActivity();
			layout=ctx.getLayoutInflater().inflate(R.layout.fragment_remarks, null);

			appData=new AppData(ctx);
			title_left=layout.findViewById(R.id.main_top_left);
			title_mid=layout.findViewById(R.id.main_top_mid);
			title_right=layout.findViewById(R.id.main_top_right);
			title_left.setVisibility(View.INVISIBLE);
			title_right.setVisibility(View.INVISIBLE);
			title_mid.setText(R.string.mune_05);

			listView=layout.findViewById(R.id.list);
			
			// Must run before the adapter is built, and only once, because items is a field and a
			// second call would append five more rows.
			initData();
			
			adapter=new RemarksAdapter(this.ctx, items);
			listView.setAdapter(adapter);
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Positions follow the order in which initData adds the maps, so changing that
					// order changes which URL each row opens.
					switch (position) {
					case 0:
						ToRemarksActivity(appData.getRemarks_url_01(), position);
						break;
					case 1:
						ToRemarksActivity(appData.getRemarks_url_02(), position);
						break;
					case 2:
						ToRemarksActivity(appData.getRemarks_url_03(), position);
						break;
					case 3:
						ToRemarksActivity(appData.getRemarks_url_04(), position);
						break;
					case 4:
						startActivity(new Intent(ctx,ZhenTi.class));
						ctx.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						break;
					default:
						break;
					}
				}
			});
		} else {
			ViewGroup parent = (ViewGroup) layout.getParent();
			if (parent != null) {
				parent.removeView(layout);
			}
		}
		return layout;
	}
	
	/**
	 * The id only chooses the row image in RemarksAdapter, not the click target, so rows 0, 1 and
	 * 3 share the 01 image.
	 */
	public void initData(){
		HashMap<String, Object> map=new HashMap<String, Object>();
		map.put("name", getResources().getString(R.string.remarks_item_01));
		map.put("id", "01");
		items.add(map);
		
		map=new HashMap<String, Object>();
		map.put("name", getResources().getString(R.string.remarks_item_02));
		map.put("id", "01");
		items.add(map);
		
		map=new HashMap<String, Object>();
		map.put("name", getResources().getString(R.string.remarks_item_03));
		map.put("id","02");
		items.add(map);
		
		map=new HashMap<String, Object>();
		map.put("name", getResources().getString(R.string.remarks_item_04));
		map.put("id", "01");
		items.add(map);

		map=new HashMap<String, Object>();
		map.put("name", getResources().getString(R.string.remarks_item_05));
		map.put("id", "03");
		items.add(map);
	}
	
	/**
	 * The URL goes into the extras under "url" and the tapped position under "num". If the
	 * preferences have not been filled yet, an empty URL is passed on unchanged.
	 */
	public void ToRemarksActivity(String url,int position){
		Intent intent=new Intent(ctx, RemarksActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("url", url);
		bundle.putInt("num", position);
		intent.putExtras(bundle);
		startActivity(intent);
		ctx.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
