/*
 * Checks how MainActivity, RemarksActivity and ZhenTi link up under Robolectric by starting a
 * screen, clicking its views and reading the next started intent from the activity's shadow. store
 * writes addresses straight into the "url" preferences before a screen starts, so no server reply
 * is needed. start drains the main looper so that RemarksFragment's list is attached and laid out.
 * assertOpens compares the target class and, when a url is given, the "url" and "num" extras as
 * well.
 */
package com.app.mxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.mxyx.R;
import com.app.mxyx.utils.ContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens as the app joins them: the remarks tab, its pages and the subjects. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Stores an address for each key in the "url" preferences, as GetInternetData does. */
	private void store(String... keys) {
		SharedPreferences.Editor editor = context.getSharedPreferences("url", Context.MODE_PRIVATE).edit();
		for (String key : keys) {
			editor.putString(key, "http://pages.test/" + key);
		}
		// commit writes synchronously, so the values are already stored when the screen reads
		// them.
		editor.commit();
	}

	private MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void assertOpens(Activity from, Class<?> screen, String url, int num) {
		// getNextStartedActivity takes each intent off the shadow's queue, so successive calls
		// check successive clicks; with nothing started the next line fails on null.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// A null url skips the extras, for ZhenTi, which is started without them.
		if (url != null) {
			assertEquals(url, next.getStringExtra("url"));
			// -1 as the default makes a missing "num" fail rather than pass as 0.
			assertEquals(num, next.getIntExtra("num", -1));
		}
	}

	@Test
	public void startShowsTheRemarksTab() {
		MainActivity activity = start();
		// MainActivity must have left ContextUtils holding the Application itself, the context the
		// fetch is given.
		assertSame(activity.getApplication(), ContextUtils.getContextUtils());
		assertEquals(activity.getString(R.string.mune_05), text(activity, R.id.main_top_mid));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.main_top_left).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.main_top_right).getVisibility());

		int[] names = { R.string.remarks_item_01, R.string.remarks_item_02, R.string.remarks_item_03,
				R.string.remarks_item_04, R.string.remarks_item_05 };
		// Rows 0, 1 and 3 share the first drawable, so the list must reuse it rather than use one
		// per row.
		int[] images = { R.drawable.remarks_item_01, R.drawable.remarks_item_01, R.drawable.remarks_item_02,
				R.drawable.remarks_item_01, R.drawable.remarks_item_03 };
		ListView list = activity.findViewById(R.id.list);
		// getChildCount counts only rows that were laid out, so all five must fit on the
		// Robolectric screen.
		assertEquals(5, list.getChildCount());
		for (int i = 0; i < 5; i++) {
			View row = list.getChildAt(i);
			assertEquals(activity.getString(names[i]), ((TextView) row.findViewById(R.id.remarks_item_mid)).getText().toString());
			ImageView image = row.findViewById(R.id.remarks_item_left);
			assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void rowsOpenTheirPagesAndTheSubjects() {
		String[] keys = { "TONGKAOINFO", "ZHAOSHENG", "YIKAOTIMER", "HEFATONGKAOSCHOOL" };
		store(keys);
		MainActivity activity = start();
		ListView list = activity.findViewById(R.id.list);
		for (int i = 0; i < 4; i++) {
			// Row i must open keys[i] with num i, so the row order in the list must match the key
			// order.
			list.performItemClick(list.getChildAt(i), i, 0);
			assertOpens(activity, RemarksActivity.class, "http://pages.test/" + keys[i], i);
		}
		// The fifth row opens the subject screen instead of a page.
		list.performItemClick(list.getChildAt(4), 4, 0);
		assertOpens(activity, ZhenTi.class, null, 0);
	}

	@Test
	public void remarksPageLoadsItsUrlUnderItsRowName() {
		Intent intent = new Intent(context, RemarksActivity.class).putExtra("url", "http://pages.test/ZHAOSHENG").putExtra("num", 1);
		RemarksActivity activity = Robolectric.buildActivity(RemarksActivity.class, intent).setup().get();
		WebView web = activity.findViewById(R.id.remarks_web);
		// The shadow records the last loadUrl, so this proves the "url" extra was loaded
		// unchanged.
		assertEquals("http://pages.test/ZHAOSHENG", shadowOf(web).getLastLoadedUrl());
		assertEquals(activity.getString(R.string.remarks_item_02), text(activity, R.id.main_top_mid));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.main_top_right).getVisibility());

		activity.findViewById(R.id.main_top_left).performClick();
		// Clicking the left label must finish the page.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void subjectButtonsOpenTheirPages() {
		String[] keys = { "BIAOYAN", "BIANDAO", "WUDAO", "BOYIN", "MEISHU", "SHEYING", "YINYUE", "FUZHUANG", "ZONGHE" };
		int[] buttons = { R.id.zhenti_01, R.id.zhenti_02, R.id.zhenti_03, R.id.zhenti_04, R.id.zhenti_05,
				R.id.zhenti_06, R.id.zhenti_07, R.id.zhenti_08, R.id.zhenti_09 };
		store(keys);
		ZhenTi activity = Robolectric.buildActivity(ZhenTi.class).setup().get();
		assertEquals(activity.getString(R.string.remarks_item_05), text(activity, R.id.main_top_mid));
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			// Every subject passes num 4, so each page gets the remarks_item_05 title.
			assertOpens(activity, RemarksActivity.class, "http://pages.test/" + keys[i], 4);
		}
	}
}
