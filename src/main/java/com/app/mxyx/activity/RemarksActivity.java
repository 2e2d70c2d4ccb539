/*
 * Displays a web page under the shared top bar: the intent's "num" picks the title from names and
 * its "url" is loaded into the WebView. initTitle is static so that ZhenTi builds its bar the same
 * way, and so every layout passed to it must hold main_top_left, main_top_mid and main_top_right.
 */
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

	/**
	 * Indexed by the "num" extra, so num must lie in 0 to 4; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[] names = { R.string.remarks_item_01, R.string.remarks_item_02,
			R.string.remarks_item_03, R.string.remarks_item_04, R.string.remarks_item_05 };

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remarks);

		Bundle bundle = getIntent().getExtras();
		// The intent must carry extras, since getExtras gives null without them; a missing "num"
		// reads as 0 and shows the first name.
		initTitle(this, names[bundle.getInt("num")]);

		webView = findViewById(R.id.remarks_web);
		// With a WebViewClient set, links open in this WebView rather than in a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(bundle.getString("url"));
	}

	/**
	 * The top bar of a page: its title in the middle, R.string.back on the left to close the page,
	 * nothing on the right.
	 */
	static void initTitle(final Activity activity, int title) {
		TextView title_left = activity.findViewById(R.id.main_top_left);
		title_left.setText(R.string.back);
		title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		((TextView) activity.findViewById(R.id.main_top_mid)).setText(title);
		activity.findViewById(R.id.main_top_right).setVisibility(View.INVISIBLE);
	}
}
