/*
 * Builds the launch screen: it starts the GetInternetData fetch from the server_url resource, then
 * adds RemarksFragment into fragment_container. A JSONException from connectServer is only
 * printed, so the tab still appears, and any failure of the fetch itself does not stop the screen
 * coming up.
 */
package com.app.mxyx.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.app.mxyx.R;
import com.app.mxyx.fragment.RemarksFragment;
import com.app.mxyx.utils.ContextUtils;
import com.app.mxyx.utils.GetInternetData;

import org.json.JSONException;

/**
 * The launcher activity: fetches the page addresses from the server and shows the remarks tab.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The application context, since the worker thread outlives this screen.
		try {
			new GetInternetData(ContextUtils.getContextUtils()).connectServer(getString(R.string.server_url));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new RemarksFragment()).commit();
	}
}
