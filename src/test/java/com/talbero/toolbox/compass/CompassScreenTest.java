/*
 * Robolectric tests of the compass and map screens through their views, sensors, touches and
 * started intents. A fake orientation sensor, when needed, must be added to App.sensorManager
 * before the activity is built, because the screen looks for one as it starts. Helpers give the
 * drawable behind a view and fire a swipe. Other checks cover the redraw thread's life, skin order
 * and saved index, tab and share intents, and the back key.
 */
package com.talbero.toolbox.compass;

import static com.talbero.toolbox.compass.Screens.fireDelayedMessages;
import static com.talbero.toolbox.compass.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompassScreenTest {

	/**
	 * Added before building the activity so that it finds a sensor to register with.
	 */
	private static Sensor addOrientationSensor() {
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(App.sensorManager).addSensor(sensor);
		return sensor;
	}

	@Test
	public void headingTurnsIntoTheHint() {
		Sensor sensor = addOrientationSensor();
		CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
		shadowOf(App.sensorManager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {100.7f, 0, 0}).build());
		// A heading of 100.7 shows in the hint as 100.0, while the compass view keeps the raw
		// 100.7.
		assertEquals("我目前的方位:东100.0°", activity.hintView.getText().toString());
		View compass = ((ViewGroup) activity.rootLayout.getChildAt(5)).getChildAt(0);
		assertEquals(100.7f, (float) ReflectionHelpers.getField(compass, "azimuth"), 0f);
	}

	@Test
	public void aCompassViewFromALayoutDrawsAndTheScreenStopsItsRedrawOnLeaving() throws Exception {
		// Built with an attribute set, as layout inflation would, and must draw onto a 100 by 100
		// bitmap without failing.
		new CompassView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
				.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
		// Threads present before setup; any new one with CompassView on its stack counts as the
		// redraw thread.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
		List<Thread> redraws = new ArrayList<>();
		Thread.getAllStackTraces().forEach((thread, stack) -> {
			if (!before.contains(thread) && Arrays.stream(stack).anyMatch(e -> e.getClassName().equals(CompassView.class.getName()))) {
				redraws.add(thread);
			}
		});
		assertEquals(1, redraws.size());
		// After leaving the screen, the one redraw thread must end within a second.
		controller.pause().stop().destroy();
		redraws.get(0).join(1000);
		assertFalse(redraws.get(0).isAlive());
	}

	@Test
	public void noReadingWithinThreeSecondsWarnsAndStopsListening() throws Exception {
		addOrientationSensor();
		CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
		assertTrue(shadowOf(App.sensorManager).hasListener(activity));
		// Firing the delayed messages runs the three-second check, with no reading having arrived.
		fireDelayedMessages();
		assertEquals("抱歉，您的磁力传感器可能坏了！！", activity.hintView.getText().toString());
		assertFalse(shadowOf(App.sensorManager).hasListener(activity));
	}

	@Test
	public void withoutAnOrientationSensorNothingListens() {
		CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
		assertFalse(shadowOf(App.sensorManager).hasListener(activity));
	}

	/**
	 * Resource id that the view's background drawable was made from.
	 */
	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/**
	 * A press and release at y 300; only the horizontal distance and direction count.
	 */
	private static void swipe(CompassActivity activity, float fromX, float toX) {
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	@Test
	public void swipesWrapThroughTheSkinsAndTheIndexIsKept() {
		ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
		CompassActivity activity = controller.get();
		View indicator = activity.rootLayout.getChildAt(1);
		// A 40 px move leaves the skin at background01, while 51 px does switch, so the threshold
		// is above 40 and at most 51.
		swipe(activity, 200, 160);
		assertEquals(R.drawable.background01, background(activity.rootLayout));
		// Moving left from the first skin wraps to the last, background06, and the indicator shows
		// base_last.
		swipe(activity, 200, 149);
		assertEquals(R.drawable.background06, background(activity.rootLayout));
		assertEquals(R.drawable.base_last, background(indicator));
		swipe(activity, 100, 151);
		assertEquals(R.drawable.background01, background(activity.rootLayout));
		assertEquals(R.drawable.base, background(indicator));
		// A second rightward swipe reaches background02, index 1, which pause stores as resid and
		// the next screen opens with.
		swipe(activity, 100, 151);
		controller.pause();
		assertEquals(1, activity.getSharedPreferences("compass", Context.MODE_PRIVATE).getInt("resid", -1));
		CompassActivity next = Robolectric.buildActivity(CompassActivity.class).setup().get();
		assertEquals(R.drawable.background02, background(next.rootLayout));
	}

	@Test
	public void mapTabOpensTheMapAndFinishesTheCompass() {
		CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
		// The map tab starts WapMapActivity and finishes the compass, so only one of the two stays
		// open.
		text(activity.rootLayout, "地图指南").performClick();
		assertEquals(WapMapActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void feedbackOpensTheFeedbackDialog() {
		CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
		text(activity.rootLayout, "提交意见").performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void shareOnEitherScreenSendsTheOwnApkThroughAChooserOrToBluetooth() {
		// With no Bluetooth package installed, sharing falls back to a chooser wrapping the
		// ACTION_SEND intent.
		CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
		Uri apk = Uri.fromFile(new File(activity.getApplicationInfo().sourceDir));
		text(activity.rootLayout, "蓝牙分享").performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("application/vnd.android.package-archive", send.getType());
		assertEquals(apk, send.getParcelableExtra(Intent.EXTRA_STREAM));

		PackageInfo bluetooth = new PackageInfo();
		bluetooth.packageName = "com.android.bluetooth";
		// Once com.android.bluetooth is installed, sharing from the map screen targets it
		// directly, still with the same APK Uri.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bluetooth);
		WapMapActivity map = Robolectric.buildActivity(WapMapActivity.class).setup().get();
		text(map.rootLayout, "蓝牙分享").performClick();
		send = shadowOf(map).getNextStartedActivity();
		assertEquals("com.android.bluetooth", send.getPackage());
		assertEquals(apk, send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void backLeavesTheScreen() {
		CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
		// The back key is consumed and finishes the screen.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}
}
