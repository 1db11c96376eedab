/*
 * Fits a view into a 500 by 800 design frame inside the screen, keeping the aspect ratio and
 * leaving equal margins on the spare axis, all through one shared instance. initWithContext must
 * run first: it creates the instance and records the width from the display and the height from
 * LayoutDimens.screenHeight. withDesignSize must then set the design size before fitView, which
 * reads all four values.
 */
package com.talbero.toolbox.compass.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

public final class ScreenFitter
{

    private ScreenFitter()
    {
    }

    public static ScreenFitter withDesignSize()
    {
        instance.designWidth = 500;
        instance.designHeight = 800;
        return instance;
    }

    public static ScreenFitter initWithContext(Context context)
    {
        if(instance == null)
            instance = new ScreenFitter();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        instance.screenWidth = displaymetrics.widthPixels;
        instance.screenHeight = LayoutDimens.screenHeight;
        return instance;
    }

    // Sizes the view to the design aspect ratio and centres it on the screen.
    public static ScreenFitter fitView(View view)
    {
        float f = (float)instance.screenHeight / (float)instance.screenWidth;
        float f1 = (float)instance.designHeight / (float)instance.designWidth;
        // Screen taller than the design ratio: at 1080 by 1870, 1.73 exceeds 1.6, so the view
        // becomes 1080 by 1728 with a top margin of (1870 - 1728) / 2 = 71.
        if(f - f1 > 0.0F)
        {
            instance.scaledWidth = instance.screenWidth;
            instance.scaledHeight = (int)(f1 * (float)instance.screenWidth);
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(instance.scaledWidth, instance.scaledHeight);
            layoutparams.topMargin = (instance.screenHeight - instance.scaledHeight) / 2;
            view.setLayoutParams(layoutparams);
        } else
        {
            instance.scaledHeight = instance.screenHeight;
            // Otherwise the height fills the screen: at 1200 by 1800 the width is 1800 * 500 / 800
            // = 1125, and the left margin is 37 after integer division. An equal ratio also lands
            // here.
            instance.scaledWidth = (instance.screenHeight * instance.designWidth) / instance.designHeight;
            RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(instance.scaledWidth, instance.scaledHeight);
            layoutparams1.leftMargin = (instance.screenWidth - instance.scaledWidth) / 2;
            view.setLayoutParams(layoutparams1);
        }
        return instance;
    }

    private static ScreenFitter instance;
    private int designHeight;
    private int designWidth;
    private int screenHeight;
    private int screenWidth;
    private int scaledHeight;
    private int scaledWidth;

}
