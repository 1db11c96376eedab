/*
 * Keeps the latest azimuth and the decoded pointer and base bitmaps in fields. The activity only
 * changes those fields. The redraw thread started in the constructor posts invalidations, so
 * onDraw reads the fields on the UI thread.
 */
package com.talbero.toolbox.compass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import com.talbero.toolbox.compass.util.LayoutDimens;

/**
 * Draws the base scaled to compassViewWidth by compassViewHeight, then the pointer scaled to a
 * pointerSize square and rotated by the azimuth. Its own thread redraws it about ten times a
 * second until the view leaves its window.
 */
public class CompassView extends View implements Runnable{

	/**
	 * Degrees written from the sensor callback and read by onDraw at the next redraw.
	 */
	private float azimuth = 0; // 传感器方向
	private Matrix matrix = new Matrix(); // 变换矩阵
	private Paint paint = new Paint(); // 画笔
	
	private Bitmap compassBitmap;
	private Bitmap baseBitmap;
	private int initialImageId = R.drawable.pointer01;
	
	/**
	 * Taken from the pointer bitmap once in the constructor and used both for the pointer's scale
	 * and for its rotation centre.
	 */
	private int compassWidth;
	private int compassHeight;
	
	private int baseWidth;
	private int baseHeight;
	
	private PaintFlagsDrawFilter drawFilter;

	/**
	 * Started by each constructor and interrupted in onDetachedFromWindow, giving one redraw
	 * thread per view.
	 */
	private final Thread redrawThread = new Thread(this);
	
	/**
	 * Used when the view is inflated with attributes; it performs the same setup as the other
	 * constructor.
	 */
	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		drawFilter = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		compassBitmap = BitmapFactory.decodeResource(getResources(), initialImageId);
		baseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_base);
		paint.setAntiAlias(true);

		compassWidth = compassBitmap.getWidth();
		compassHeight =compassBitmap.getHeight();

		baseWidth = baseBitmap.getWidth();
		baseHeight =baseBitmap.getHeight();

		// 开启新线程
		redrawThread.start();
	}

	public CompassView(Context context) {
		super(context);
		
		drawFilter = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG); 
		compassBitmap = BitmapFactory.decodeResource(getResources(), initialImageId);
		baseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_base);
		paint.setAntiAlias(true);
		
		compassWidth = compassBitmap.getWidth();
		compassHeight =compassBitmap.getHeight();
		
		baseWidth = baseBitmap.getWidth();
		baseHeight =baseBitmap.getHeight();
		
		// 开启新线程
		redrawThread.start();
	}
	
	public final void setAzimuth(float azimuth) {
		this.azimuth = azimuth;  
	}
	
	/**
	 * The new pointer shows up at the next redraw by the background thread.
	 */
	public final void setCompassImage(int resid){
		this.compassBitmap = BitmapFactory.decodeResource(getResources(), resid);
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);  
		
		// 背景
		this.matrix.reset();
		// Stretches the base to the full compassViewWidth by compassViewHeight, whatever its
		// decoded size.
		this.matrix.postScale(
				(float)LayoutDimens.compassViewWidth / baseWidth, 
				(float)LayoutDimens.compassViewHeight / baseHeight);
		canvas.drawBitmap(this.baseBitmap, matrix, paint);

		// 计算偏移量
		int offsetLeft =(LayoutDimens.compassViewWidth - LayoutDimens.pointerSize) / 2
				- LayoutDimens.gapSmall;
		// Centres the pointerSize square, then shifts it up and left by gapSmall; with a width of
		// 400, a pointer of 300 and a gap of 5, offsetLeft is 100 / 2 - 5 = 45.
		int offsetTop =(LayoutDimens.compassViewHeight - LayoutDimens.pointerSize) / 2
				- LayoutDimens.gapSmall;


		// 重置矩阵
		matrix.reset();
		// 设置缩放比例
		matrix.postScale(
				(float)LayoutDimens.pointerSize / compassWidth, 
				(float)LayoutDimens.pointerSize / compassHeight);

		// 旋转
		matrix.preRotate(-this.azimuth, compassWidth/2, compassHeight/2);
		// Because the rotation was pre-applied, each pixel is first rotated about the unscaled
		// bitmap centre, then scaled, then moved to the offsets. Negating the azimuth turns the
		// pointer opposite to the device.
		matrix.postTranslate(offsetLeft, offsetTop);
		// 画图片
		canvas.drawBitmap(compassBitmap, matrix, paint);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The screen is gone: end the redraw loop.
		redrawThread.interrupt();
	}

	@Override
	public void run() {
		 // Sleeps 100 ms between invalidations, giving about ten redraws a second.
		 while (!Thread.currentThread().isInterrupted()) {
			    try {
			        Thread.sleep(100);
			    } catch (InterruptedException e) {
			        // sleep clears the interrupt flag when it throws, so it is set again here;
			        // otherwise the loop would never see the flag and would never end.
			        Thread.currentThread().interrupt();
			    }
			    this.postInvalidate();
			}
		
	}
}
