/*
 * Robolectric tests of pure layout and direction rules. They cover how DirectionUtils writes a
 * heading into a TextView, how LayoutDimens scales design sizes from the screen, how ScreenFitter
 * fits a view to a fixed design shape and centres it, and how long DelayedMessageThread waits
 * before posting. The fitting test sets LayoutDimens.screenHeight itself before each fit, so its
 * expected values do not depend on the scaling test.
 */
package com.talbero.toolbox.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbero.toolbox.compass.util.LayoutDimens;
import com.talbero.toolbox.compass.util.ScreenFitter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LayoutAndDirectionRulesTest {

	@Test
	public void eachSectorKeepsItsNameForTwentyThreeDegrees() {
		TextView view = new TextView(RuntimeEnvironment.getApplication());
		// Each pair is a heading and the expected name, with cases on both sides of each boundary:
		// 22 still gives the first name and 23 the next, 112 and 113 likewise, 338 wraps back to
		// the first name, and 360 gives an empty name while the number is still printed.
		String[][] cases = {{"0", "北"}, {"22", "北"}, {"23", "东北"}, {"68", "东"}, {"112", "东"},
				{"113", "东南"}, {"180", "南"}, {"248", "西"}, {"315", "西北"}, {"338", "北"}, {"360", ""}};
		for (String[] c : cases) {
			DirectionUtils.showDirection(Integer.parseInt(c[0]), view);
			// The number is shown as a float with one decimal after the name, so 23 becomes
			// "23.0°".
			assertEquals("我目前的方位:" + c[1] + c[0] + ".0°", view.getText().toString());
		}
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-mdpi")
	public void sizesScaleByWidthOrHeightAndDoNotCompound() {
		// The scaling is called twice and must still give single-scaled values, so the second call
		// has to start from the design sizes and not from already-scaled ones.
		LayoutDimens.applyScreenScale((App) RuntimeEnvironment.getApplication());
		LayoutDimens.applyScreenScale((App) RuntimeEnvironment.getApplication());
		assertEquals(360, LayoutDimens.screenWidth);
		// Widths scale by screenWidth / 500: a 360 dp-wide mdpi screen gives 0.72, so 387 becomes
		// (int) 278.64 = 278.
		assertEquals((int) (387 * 0.72f), LayoutDimens.compassViewWidth);
		assertEquals((int) (168 * 0.72f), LayoutDimens.topButtonWidth);
		// Heights scale by screenHeight / 800 instead; screenHeight is only bounded by 640 here,
		// so the expected heights are derived from the measured value rather than fixed.
		float height = LayoutDimens.screenHeight / 800f;
		assertTrue(LayoutDimens.screenHeight <= 640);
		assertEquals((int) (685 * height), LayoutDimens.mapHeight);
		assertEquals((int) (61 * height), LayoutDimens.tabHeight);
	}

	@Test
	public void screensAreFittedToTheDesignRatioAndCentred() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		RelativeLayout view = new RelativeLayout(activity);
		// Twice the width is taller than the 500 by 800 design shape, so the fit keeps the full
		// width, uses a height of width × 1.6 and centres it with equal bands; e.g. width 320
		// gives height 512 and top margin (640 − 512) / 2 = 64.
		LayoutDimens.screenHeight = width * 2;
		ScreenFitter.initWithContext(activity);
		ScreenFitter.withDesignSize();
		ScreenFitter.fitView(view);
		RelativeLayout.LayoutParams tall = (RelativeLayout.LayoutParams) view.getLayoutParams();
		assertEquals(width, tall.width);
		assertEquals((int) (1.6f * width), tall.height);
		assertEquals((width * 2 - tall.height) / 2, tall.topMargin);
		// A square screen is wider than the design shape, so the height is kept, the width shrinks
		// to width × 500 / 800 in integer arithmetic, and a left margin centres it.
		LayoutDimens.screenHeight = width;
		// initWithContext runs again after screenHeight changes and before the second fit; the
		// design size is not set a second time.
		ScreenFitter.initWithContext(activity);
		ScreenFitter.fitView(view);
		RelativeLayout.LayoutParams wide = (RelativeLayout.LayoutParams) view.getLayoutParams();
		assertEquals(width, wide.height);
		assertEquals(width * 500 / 800, wide.width);
		assertEquals((width - wide.width) / 2, wide.leftMargin);
	}

	@Test
	public void aDelayOfZeroWaitsOneSecond() throws Exception {
		List<Integer> received = new ArrayList<>();
		// Messages reach the main looper, which Robolectric only runs when idled, so every check
		// idles it first.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message message) {
				received.add(message.what);
			}
		};
		// A delay of 0 must mean a one-second wait: nothing may arrive by 600 ms, and once the
		// thread ends exactly one message with what 1 has been posted.
		DelayedMessageThread thread = new DelayedMessageThread(handler, 0);
		thread.start();
		Thread.sleep(600);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(received.isEmpty());
		thread.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(1), received);
	}
}
