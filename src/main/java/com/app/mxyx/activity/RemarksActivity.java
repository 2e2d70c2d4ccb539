package com.app.mxyx.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.mxyx.R;

/**
 * Shows the page "url" that RemarksFragment or ZhenTi hands on, titled with the name of row "num".
 */
public class RemarksActivity extends Activity {

	private static final int[] names = { R.string.remarks_item_01, R.string.remarks_item_02,
			R.string.remarks_item_03, R.string.remarks_item_04, R.string.remarks_item_05 };

	private TextView title_left;
	private TextView title_mid;
	private TextView title_right;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remarks);

		Bundle bundle = getIntent().getExtras();
		title_left = (TextView) findViewById(R.id.main_top_left);
		title_mid = (TextView) findViewById(R.id.main_top_mid);
		title_right = (TextView) findViewById(R.id.main_top_right);
		title_left.setText(R.string.back);
		title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title_right.setVisibility(View.INVISIBLE);
		title_mid.setText(names[bundle.getInt("num")]);

		webView = (WebView) findViewById(R.id.remarks_web);
		// With a WebViewClient set, links open in this WebView rather than in a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(bundle.getString("url"));
	}
}
