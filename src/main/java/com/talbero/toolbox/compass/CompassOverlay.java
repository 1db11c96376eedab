/*
 * Map overlay that draws an arrow bitmap centred on the activity's currentPoint and rotated by its
 * azimuth. The bitmap is decoded once in the constructor. Each draw converts the point to screen
 * pixels and rebuilds the activity's shared rotationMatrix before drawing.
 */
package com.talbero.toolbox.compass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;

import com.baidu.mapapi.MapView;
import com.baidu.mapapi.Overlay;

@SuppressWarnings("deprecation")
public final class CompassOverlay extends Overlay {

	Bitmap compassBitmap;
	private PaintFlagsDrawFilter drawFilter;
    Paint paint = new Paint();
    final WapMapActivity activity;
	public CompassOverlay(WapMapActivity wapMapActivity) {
		activity=wapMapActivity;
		compassBitmap = BitmapFactory.decodeResource(wapMapActivity.getResources(),
				R.drawable.compassarrow);
		paint.setAntiAlias(true);
		// The draw filter turns on anti-aliasing and bitmap filtering for the canvas, which
		// smooths the edges of the rotated bitmap.
		drawFilter = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}
	


	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		canvas.setDrawFilter(drawFilter);
		Point p = mapView.getProjection().toPixels(activity.currentPoint,
				null);
		int bitmapHeight = compassBitmap.getHeight();
		int bitmapWidth = compassBitmap.getWidth();
		// Example: a 40x60 bitmap at pixel (200, 300) gets left 180 and top 270, and it rotates
		// about the pivot (20, 30).
		int left = p.x - bitmapWidth / 2;
		int top = p.y - bitmapHeight / 2;
		// rotate the arrow around its centre, then move it onto the location
		activity.rotationMatrix.reset();
		activity.rotationMatrix.preRotate(activity.azimuth,
				bitmapWidth / 2, bitmapHeight / 2);
		activity.rotationMatrix.postTranslate(left, top);
		canvas.drawBitmap(compassBitmap, activity.rotationMatrix, paint);
	}
}
