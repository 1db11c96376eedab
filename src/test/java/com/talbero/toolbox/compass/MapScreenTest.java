/*
 * Robolectric tests of WapMapActivity: its location, sensor and timeout paths, its warning bar and
 * its navigation. Positions come from simulated LocationManager updates, and compass readings come
 * from a shadow SensorManager. Timeouts come from DelayedMessageThread, which
 * Screens.fireDelayedMessages cuts short. App.location is a static that the screen reads and
 * writes, so each test starts with it cleared. The map is drawn into a bitmap with native graphics
 * so that arrow pixels can be checked.
 */
package com.talbero.toolbox.compass;

import static com.talbero.toolbox.compass.Screens.fireDelayedMessages;
import static com.talbero.toolbox.compass.Screens.text;
import static com.talbero.toolbox.compass.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapScreenTest {
	/**
	 * Opaque ARGB colour expected at pixels covered by the compass arrow.
	 */
	private static final int ARROW = 0xFFE53935;
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void noKnownPoint() {
		// Cleared so that a point left by another test cannot let the screen skip waiting for a
		// location.
		App.location = null;
	}

	private static WapMapActivity open() {
		// setup() runs create, start, resume and visible, so the views are laid out and have sizes
		// when a test reads them.
		return Robolectric.buildActivity(WapMapActivity.class).setup().get();
	}

	private void noNetwork() {
		// With no active network info, the connectivity service reports no network.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private static Bitmap draw(View view) {
		// The view must already have a non-zero size, since createBitmap rejects a zero width or
		// height.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void aFixCentresTheMapAndDrawsTheArrowAtThePointTurnedByTheAzimuth() {
		WapMapActivity activity = open();
		// The loading dialog stays up until the first location arrives.
		assertTrue(activity.loadingDialog.isShowing());
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9);
		fix.setLongitude(116.4);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// The update is posted to the main looper, so the activity sees it only after idling.
		shadowOf(Looper.getMainLooper()).idle();
		// Degrees are kept in millionths: 39.9 becomes 39900000.
		assertEquals(39900000, activity.currentPoint.getLatitudeE6());
		assertEquals(116400000, activity.currentPoint.getLongitudeE6());
		assertSame(activity.currentPoint, App.location);
		assertFalse(activity.loadingDialog.isShowing());

		MapView map = (MapView) activity.rootLayout.getChildAt(0);
		// The compass overlay is last in the list, and MapView draws overlays in order, so it is
		// painted over the others.
		assertTrue(map.getOverlays().get(map.getOverlays().size() - 1) instanceof CompassOverlay);
		int x = map.getWidth() / 2;
		int y = map.getHeight() / 2;
		Bitmap north = draw(map);
		// Pixels are read at fixed offsets from the map's centre, where the received point is
		// centred.
		assertEquals(ARROW, north.getPixel(x, y));
		assertEquals(ARROW, north.getPixel(x + 3, y + 18));
		assertNotEquals(ARROW, north.getPixel(x + 3, y - 18));
		// An azimuth of 90 turns the arrow a quarter turn clockwise on screen: the covered pixel
		// at (3, 18) from the centre moves to (−18, 3), and the clear one at (3, −18) moves to
		// (18, 3).
		activity.azimuth = 90;
		Bitmap east = draw(map);
		assertEquals(ARROW, east.getPixel(x - 18, y + 3));
		assertNotEquals(ARROW, east.getPixel(x + 18, y + 3));

		int overlays = map.getOverlays().size();
		// Pressing the own-location button adds exactly one overlay.
		text(activity.rootLayout, "我的位置").performClick();
		assertEquals(overlays + 1, map.getOverlays().size());
	}

	@Test
	public void readingsFillTheDirectionBarAndNoneWithinThreeSecondsWarns() throws Exception {
		// The sensor is added before the screen opens, so it exists when the screen asks the
		// SensorManager for it.
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(App.sensorManager).addSensor(sensor);
		WapMapActivity reading = open();
		shadowOf(App.sensorManager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {200f, 0, 0}).build());
		assertEquals("我目前的方位:南200.0°", reading.directionText.getText().toString());
		assertEquals(200f, reading.azimuth, 0f);
		// The second screen gets no reading. Firing the delayed messages ends every screen's wait
		// at once, and only the screen that never got a reading shows the warning and unregisters
		// itself.
		WapMapActivity silent = open();
		fireDelayedMessages();
		assertEquals("我目前的方位:南200.0°", reading.directionText.getText().toString());
		assertEquals("抱歉，您的磁力传感器可能坏了！！", silent.directionText.getText().toString());
		assertFalse(shadowOf(App.sensorManager).hasListener(silent));
	}

	@Test
	public void noGpsAndNoNetworkWarnsAndTheButtonAsksAgain() throws Exception {
		// With GPS off and no network there is no source of position, so the warning appears when
		// the delayed messages fire.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		noNetwork();
		WapMapActivity activity = open();
		fireDelayedMessages();
		assertEquals(View.VISIBLE, activity.warningLayout.getVisibility());
		assertTrue(activity.warningText.getText().toString().startsWith("获取位置失败"));
		assertEquals("重试定位", activity.warningButton.getText().toString());
		assertFalse(activity.loadingDialog.isShowing());
		// The retry button hides the warning, shows the loading dialog again and starts a new
		// wait, which the second fireDelayedMessages ends with the same warning.
		activity.warningButton.performClick();
		assertEquals(View.GONE, activity.warningLayout.getVisibility());
		assertTrue(activity.loadingDialog.isShowing());
		fireDelayedMessages();
		assertEquals(View.VISIBLE, activity.warningLayout.getVisibility());
	}

	@Test
	public void noFixWithinAMinuteWarnsAndTheButtonRedrawsTheMap() throws Exception {
		// No location is simulated, so only the timeout ends the wait.
		WapMapActivity activity = open();
		fireDelayedMessages();
		assertEquals(View.VISIBLE, activity.warningLayout.getVisibility());
		assertTrue(activity.warningText.getText().toString().startsWith("获取位置失败"));
		assertFalse(activity.loadingDialog.isShowing());
		activity.warningButton.performClick();
		assertEquals(View.GONE, activity.warningLayout.getVisibility());
	}

	@Test
	public void noNetworkWithAKnownPointWarnsThatTheMapFailed() throws Exception {
		// With a known point the map load fails asynchronously, so the test polls the main looper
		// with waitFor rather than firing delayed messages.
		App.location = new GeoPoint(39900000, 116400000);
		noNetwork();
		WapMapActivity activity = open();
		waitFor(() -> activity.warningLayout.getVisibility() == View.VISIBLE);
		assertEquals("加载地图失败,请确认网络正常", activity.warningText.getText().toString());
		assertEquals("重新加载", activity.warningButton.getText().toString());
	}

	@Test
	public void standardTabOpensTheCompassAndFinishesTheMap() {
		WapMapActivity activity = open();
		// The tab is found by its label text anywhere under rootLayout.
		text(activity.rootLayout, "标准指南针").performClick();
		assertEquals(CompassActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backLeavesTheMap() {
		WapMapActivity activity = open();
		// onKeyDown returns true for back, so the key is consumed, and the screen finishes.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}
}
