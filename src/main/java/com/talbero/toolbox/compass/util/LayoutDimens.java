/*
 * Computes pixel sizes for the app's layouts by scaling fixed values from a 500 by 800 design to
 * the current screen. The results go into public static fields for other code to read.
 * applyScreenScale is the only method here that writes them, so the size fields hold 0 until it
 * runs. It takes the width from the display metrics and the height from the display minus the
 * status bar, which getStatusBarHeight finds by reflection. ScreenFitter reads screenHeight, so it
 * depends on this scaling having run first.
 */
package com.talbero.toolbox.compass.util;

import android.util.DisplayMetrics;

import cn.solratra.base.AppContextProvider;

public final class LayoutDimens
{

    /**
     * Does no work; every member is static.
     */
    public LayoutDimens()
    {
    }

    // Reads the status bar height through the hidden internal dimension resource.
    private static int getStatusBarHeight(AppContextProvider appcontext)
    {
        // A null context fails before any reflection is tried.
        if(appcontext == null)
            throw new IllegalArgumentException("appContext must not be null!!");
        int i = 0;
        try
        {
            // If this internal class or its field cannot be reached, the catch below leaves the
            // result at 0.
            Class class1  = Class.forName("com.android.internal.R$dimen");
            Object obj = class1.newInstance();
            // The field is static, so the instance only serves as the argument to get. Its value
            // is a resource id, turned into text and parsed back to int.
            String field = class1 .getField("status_bar_height").get(obj).toString();
            int resId = Integer.parseInt(field);
            // Converts the dimension to pixels for the current display density.
            i = appcontext.getApplicationContext().getResources().getDimensionPixelSize(resId);
        }
        catch(Exception exception)
        {
            // Any failure is printed and swallowed, so callers get 0 and count the whole display
            // height as usable.
            exception.printStackTrace();
        }
        return i;
    }

    /**
     * Resets each size field to its design value before scaling, so repeated calls do not
     * compound for those fields. gapSmall and gapLarge are not reset, so each call scales them
     * again from their current values. Fields are scaled by width or by height depending on the
     * axis they belong to. Results are truncated toward zero, and fields set to 0 stay 0.
     */
    public static void applyScreenScale(AppContextProvider appcontext)
    {
        layoutDimen31 = 654;
        layoutDimen32 = 92;
        warningButtonWidth = 209;
        warningButtonHeight = 65;
        compassViewWidth = 387;
        compassViewHeight = 381;
        pointerSize = 310;
        layoutDimen33 = 390;
        layoutDimen34 = 381;
        layoutDimen26 = 94;
        layoutDimen28 = 244;
        directionBarHeight = 31;
        layoutDimen19 = 372;
        layoutDimen20 = 352;
        layoutDimen21 = 119;
        layoutDimen22 = 206;
        indicatorWidth = 450;
        indicatorHeight = 34;
        indicatorLeft = 25;
        indicatorTopMargin = 709;
        layoutDimen11 = 47;
        layoutDimen12 = 378;
        layoutDimen13 = 439;
        layoutDimen14 = 184;
        layoutDimen7 = 500;
        mapTopMargin = 60;
        layoutDimen9 = 0;
        mapHeight = 685;
        layoutDimen3 = 500;
        layoutDimen4 = 60;
        layoutDimen5 = 0;
        layoutDimen6 = 685;
        layoutDimen55 = 251;
        linkRowHeight = 60;
        layoutDimen57 = 0;
        layoutDimen1 = 251;
        layoutDimen2 = 71;
        tabHeight = 61;
        layoutDimen38 = 60;
        layoutDimen39 = 290;
        layoutDimen40 = 293;
        layoutDimen41 = 105;
        layoutDimen42 = 245;
        layoutDimen43 = 106;
        layoutDimen44 = 43;
        layoutDimen45 = 64;
        layoutDimen46 = 695;
        layoutDimen47 = 200;
        layoutDimen48 = 334;
        topButtonWidth = 168;
        topButtonHeight = 54;
        topButtonTopMargin = 747;
        leftButtonLeft = 0;
        middleButtonLeft = 168;
        rightButtonLeft = 336;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        appcontext.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        // Width ratio: on a 1080 pixel wide screen f = 1080 / 500 = 2.16, so warningButtonWidth
        // 209 becomes 451.44, truncated to 451.
        float f = (float)screenWidth / (float)designWidth;
        layoutDimen33 = (int)((float)layoutDimen33 * f);
        warningButtonWidth = (int)((float)warningButtonWidth * f);
        layoutDimen26 = (int)((float)layoutDimen26 * f);
        compassViewWidth = (int)((float)compassViewWidth * f);
        pointerSize = (int)((float)pointerSize * f);
        // gapSmall carries over between calls: 4 becomes 8 on the first call at f = 2.16, and 17
        // on a second call.
        gapSmall = (int)((float)gapSmall * f);
        // gapLarge is multiplied here by the width ratio and again below by the height ratio; at
        // 2.16 and 2.3375 it goes from 32 to 69 to 161.
        gapLarge = (int)((float)gapLarge * f);
        layoutDimen21 = (int)((float)layoutDimen21 * f);
        layoutDimen19 = (int)((float)layoutDimen19 * f);
        indicatorLeft = (int)((float)indicatorLeft * f);
        indicatorWidth = (int)((float)indicatorWidth * f);
        layoutDimen13 = (int)((float)layoutDimen13 * f);
        layoutDimen11 = (int)((float)layoutDimen11 * f);
        layoutDimen55 = (int)((float)layoutDimen55 * f);
        layoutDimen57 = (int)((float)layoutDimen57 * f);
        layoutDimen1 = (int)((float)layoutDimen1 * f);
        topButtonWidth = (int)((float)topButtonWidth * f);
        leftButtonLeft = (int)((float)leftButtonLeft * f);
        middleButtonLeft = (int)((float)middleButtonLeft * f);
        rightButtonLeft = (int)((float)rightButtonLeft * f);
        layoutDimen41 = (int)((float)layoutDimen41 * f);
        layoutDimen39 = (int)((float)layoutDimen39 * f);
        layoutDimen43 = (int)((float)layoutDimen43 * f);
        layoutDimen45 = (int)((float)layoutDimen45 * f);
        layoutDimen47 = (int)((float)layoutDimen47 * f);
        layoutDimen48 = (int)((float)layoutDimen48 * f);
        layoutDimen5 = (int)((float)layoutDimen5 * f);
        layoutDimen3 = (int)((float)layoutDimen3 * f);
        layoutDimen9 = (int)((float)layoutDimen9 * f);
        layoutDimen7 = (int)((float)layoutDimen7 * f);
        // compassViewHeight uses the width ratio like compassViewWidth, so the pair keeps close to
        // its design proportion of 387 to 381.
        compassViewHeight = (int)(f * (float)compassViewHeight);
        // The status bar is left out: a 1920 pixel tall display with a 50 pixel bar gives 1870. If
        // getStatusBarHeight fails, the full 1920 is used.
        screenHeight = displaymetrics.heightPixels - getStatusBarHeight(appcontext);
        // Height ratio: 1870 / 800 = 2.3375, so mapHeight 685 becomes about 1601.19, truncated to
        // 1601, and topButtonTopMargin 747 becomes 1746.
        float f1 = (float)screenHeight / (float)designHeight;
        gapLarge = (int)((float)gapLarge * f1);
        layoutDimen34 = (int)((float)layoutDimen34 * f1);
        layoutDimen31 = (int)((float)layoutDimen31 * f1);
        layoutDimen32 = (int)((float)layoutDimen32 * f1);
        warningButtonHeight = (int)((float)warningButtonHeight * f1);
        layoutDimen28 = (int)((float)layoutDimen28 * f1);
        directionBarHeight = (int)((float)directionBarHeight * f1);
        layoutDimen20 = (int)((float)layoutDimen20 * f1);
        layoutDimen22 = (int)((float)layoutDimen22 * f1);
        indicatorHeight = (int)((float)indicatorHeight * f1);
        indicatorTopMargin = (int)((float)indicatorTopMargin * f1);
        layoutDimen12 = (int)((float)layoutDimen12 * f1);
        layoutDimen14 = (int)((float)layoutDimen14 * f1);
        linkRowHeight = (int)((float)linkRowHeight * f1);
        layoutDimen2 = (int)((float)layoutDimen2 * f1);
        layoutDimen40 = (int)((float)layoutDimen40 * f1);
        layoutDimen42 = (int)((float)layoutDimen42 * f1);
        tabHeight = (int)((float)tabHeight * f1);
        layoutDimen38 = (int)((float)layoutDimen38 * f1);
        layoutDimen44 = (int)((float)layoutDimen44 * f1);
        layoutDimen46 = (int)((float)layoutDimen46 * f1);
        topButtonHeight = (int)((float)topButtonHeight * f1);
        topButtonTopMargin = (int)((float)topButtonTopMargin * f1);
        layoutDimen4 = (int)((float)layoutDimen4 * f1);
        layoutDimen6 = (int)((float)layoutDimen6 * f1);
        mapTopMargin = (int)((float)mapTopMargin * f1);
        mapHeight = (int)(f1 * (float)mapHeight);
    }

    /**
     * Pixel sizes set by applyScreenScale; each holds 0 until the first call and afterwards its
     * design value times the width or height ratio.
     */
    public static int layoutDimen1;
    public static int layoutDimen2;
    public static int layoutDimen3;
    public static int layoutDimen4;
    public static int layoutDimen5;
    public static int layoutDimen6;
    public static int layoutDimen7;
    public static int mapTopMargin;
    public static int layoutDimen9;
    public static int mapHeight;
    public static int layoutDimen11;
    public static int layoutDimen12;
    public static int layoutDimen13;
    public static int layoutDimen14;
    public static int indicatorWidth;
    public static int indicatorHeight;
    public static int indicatorLeft;
    public static int indicatorTopMargin;
    public static int layoutDimen19;
    public static int layoutDimen20;
    public static int layoutDimen21;
    public static int layoutDimen22;
    public static int directionBarHeight;
    public static int compassViewWidth;
    public static int pointerSize;
    public static int layoutDimen26;
    /**
     * applyScreenScale never touches gapUnit, so it keeps its initial 10.
     */
    public static int gapUnit = 10;
    /**
     * Raw display width in pixels, not a scaled design value.
     */
    public static int screenWidth;
    public static int layoutDimen28;
    public static int warningButtonWidth;
    public static int warningButtonHeight;
    public static int layoutDimen31;
    public static int layoutDimen32;
    public static int layoutDimen33;
    public static int layoutDimen34;
    public static int compassViewHeight;
    /**
     * Display height minus the status bar height; ScreenFitter.initWithContext copies this value.
     */
    public static int screenHeight;
    public static int tabHeight;
    public static int layoutDimen38;
    public static int layoutDimen39;
    public static int layoutDimen40;
    public static int layoutDimen41;
    public static int layoutDimen42;
    public static int layoutDimen43;
    public static int layoutDimen44;
    public static int layoutDimen45;
    public static int layoutDimen46;
    public static int layoutDimen47;
    public static int layoutDimen48;
    public static int topButtonWidth;
    public static int topButtonHeight;
    public static int topButtonTopMargin;
    public static int leftButtonLeft;
    public static int middleButtonLeft;
    public static int rightButtonLeft;
    public static int layoutDimen55;
    public static int linkRowHeight;
    public static int layoutDimen57;


    /**
     * Reference design size; both scaling ratios divide by these, so a zero would give an infinite
     * or NaN ratio.
     */
    public static int designWidth = 500;
    public static int designHeight = 800;
    /**
     * Initial gap values; applyScreenScale overwrites them with scaled values and never restores
     * them, so they hold the design size only before the first call.
     */
    public static int gapSmall = 4;
    public static int gapLarge = 32;

}
