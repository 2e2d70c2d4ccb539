/*
 * Drives the app as a headless program: main runs the single Robolectric test through JUnitCore,
 * prints each failure's trace and exits with 0 or 1. The test takes the launcher class from the
 * package manager's launch intent, so it follows the manifest rather than naming MainActivity. It
 * brings the activity through setup, drains the main looper so that posted work such as the
 * fragment commit has run, then prints the decor view's tree through the recursive print and draws
 * the window into a PNG.
 */
package com.app.mxyx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: launches the manifest's launcher activity,
 * prints the screen's view tree and writes the window to target/screen.png. Run with
 * `mvn test-compile exec:java` (see README); surefire leaves it alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Launch.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Robolectric's main thread never ends by itself.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(start, intent).setup().get();
		// Without this the RemarksFragment transaction, which runs later on the main looper, would
		// not yet be in the tree.
		shadowOf(Looper.getMainLooper()).idle();

		View root = activity.getWindow().getDecorView();
		print(root, "");
		// The decor view has a size only after the layout done in setup; NATIVE graphics mode lets
		// the Canvas produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("window written to target/screen.png");
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		// Only ids whose top byte is 0x7f, the app's own package, are looked up by name; framework
		// ids are left as the class name alone.
		if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f) {
			line += " #" + view.getResources().getResourceEntryName(view.getId());
		}
		if (view instanceof TextView) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		if (view.getVisibility() != View.VISIBLE) {
			// A visibility that is neither VISIBLE nor INVISIBLE can only be GONE.
			line += view.getVisibility() == View.INVISIBLE ? " (invisible)" : " (gone)";
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Each level of depth adds two spaces, so the printout shows nesting by indent.
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
