/*
 * Robolectric tests of the update check, answered by Screens.serve from stubs/data with the
 * version file replaced where needed. A newer version gives a dialog whose positive button opens
 * the download address. The same version stays silent unless the user asks, and then gives only a
 * toast. settle runs after each test so that no check still under way answers the next one.
 */
package com.talbero.toolbox.compass;

import static com.talbero.toolbox.compass.Screens.idleFor;
import static com.talbero.toolbox.compass.Screens.serve;
import static com.talbero.toolbox.compass.Screens.text;
import static com.talbero.toolbox.compass.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	private HttpServer server;

	@After
	public void stopServer() throws InterruptedException {
		Screens.settle();
		server.stop(0);
	}

	@Test
	public void aNewerVersionIsOfferedAndItsButtonOpensTheDownload() throws Exception {
		server = serve();
		WapMapActivity activity = Robolectric.buildActivity(WapMapActivity.class).setup().get();
		// The check starts from the button with this label. Its answer arrives in the background,
		// so the test polls until a dialog with the expected title is showing.
		text(activity.rootLayout, "更新检测").performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "发现新版本".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("指针更灵敏,新增两套皮肤", shadowOf(dialog).getMessage().toString());
		// The positive button opens the download address as an ACTION_VIEW intent, delivered after
		// the main looper idles.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://appstore.example/upload/compass.apk", download.getDataString());
	}

	@Test
	public void theSameVersionIsReportedOnlyWhenAskedFor() throws Exception {
		// The version file is replaced with versionCode 1, which this test treats as the installed
		// version.
		server = serve("version={\"versionCode\":1,\"downloadUrl\":\"http://appstore.example/upload/compass.apk\"}");
		CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
		// Window focus and two seconds of idling give any check that starts on its own time to
		// answer; it must show neither a toast nor a dialog.
		activity.onWindowFocusChanged(true);
		idleFor(2000);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// When the check is asked for directly, the same answer gives only the up-to-date toast,
		// still with no dialog.
		text(activity.rootLayout, "更新检测").performClick();
		waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
