/*
 * Shows nine subject buttons under a top bar titled remarks_item_05, with this activity as the
 * listener for every button. A click maps the button id to one AppData getter and starts
 * RemarksActivity with that address as "url" and 4 as "num", so every subject page keeps the same
 * title. The new page slides in from the left.
 */
package com.app.mxyx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.mxyx.R;
import com.app.mxyx.data.AppData;

/**
 * The exam subjects: each button opens its subject's stored page in RemarksActivity.
 */
public class ZhenTi extends Activity implements View.OnClickListener {

	/**
	 * Each id here needs a matching case in onClick, or its clicks reach the default branch and
	 * open nothing.
	 */
	private static final int[] buttons = { R.id.zhenti_01, R.id.zhenti_02, R.id.zhenti_03, R.id.zhenti_04,
			R.id.zhenti_05, R.id.zhenti_06, R.id.zhenti_07, R.id.zhenti_08, R.id.zhenti_09 };

	private AppData appData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhenti);

		// Created with this activity as its context; every click reads the address from it again
		// rather than from a saved value.
		appData = new AppData(this);
		RemarksActivity.initTitle(this, R.string.remarks_item_05);

		for (int id : buttons) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		String url;
		switch (v.getId()) {
		case R.id.zhenti_01:
			url = appData.getBiaoyan();
			break;
		case R.id.zhenti_02:
			url = appData.getBiandao();
			break;
		case R.id.zhenti_03:
			url = appData.getWudao();
			break;
		case R.id.zhenti_04:
			url = appData.getBoyin();
			break;
		case R.id.zhenti_05:
			url = appData.getMeishu();
			break;
		case R.id.zhenti_06:
			url = appData.getSheying();
			break;
		case R.id.zhenti_07:
			url = appData.getYinyue();
			break;
		case R.id.zhenti_08:
			url = appData.getFuzhuang();
			break;
		case R.id.zhenti_09:
			url = appData.getZonghe();
			break;
		// Clicks from any view not listed in buttons start nothing.
		default:
			return;
		}
		// As RemarksFragment.ToRemarksActivity does; num 4 is the row that opened this screen.
		Intent intent = new Intent(this, RemarksActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putInt("num", 4);
		intent.putExtras(bundle);
		startActivity(intent);
		// Called straight after startActivity so that the slide animation applies to this
		// transition.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
