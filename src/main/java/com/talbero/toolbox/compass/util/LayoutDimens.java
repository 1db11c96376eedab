package com.talbero.toolbox.compass.util;

import android.util.DisplayMetrics;

import cn.solratra.base.AppContextProvider;

/**
 * Static pixel sizes written for a 500 x 800 design and scaled to the real screen by
 * applyScreenScale. Every field keeps its default until that runs.
 */
public final class LayoutDimens
{

    public LayoutDimens()
    {
    }

    // Reads the status bar height through the hidden internal dimension resource.
    private static int getStatusBarHeight(AppContextProvider appcontext)
    {
        // Null is rejected up front. Any reflection or resource failure is caught and yields 0, so
        // screenHeight then includes the status bar.
        if(appcontext == null)
            throw new IllegalArgumentException("appContext must not be null!!");
        int i = 0;
        try
        {
            // The R$dimen field holds a resource id, read by reflection and parsed from its string
            // form before it is resolved to pixels.
            Class class1  = Class.forName("com.android.internal.R$dimen");
            Object obj = class1.newInstance();
            String field = class1 .getField("status_bar_height").get(obj).toString();
            int resId = Integer.parseInt(field);
            i = appcontext.getApplicationContext().getResources().getDimensionPixelSize(resId);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return i;
    }

    /**
     * Resets each layoutDimen field to its design value before scaling, so repeated calls do not
     * compound for those fields. gapSmall and gapLarge are not reset, so each call scales them
     * again from their current values. Fields are scaled by width or by height depending on the
     * axis they belong to. Results are truncated toward zero, and fields set to 0 stay 0.
     */
    public static void applyScreenScale(AppContextProvider appcontext)
    {
        layoutDimen31 = 654;
        layoutDimen32 = 92;
        layoutDimen29 = 209;
        layoutDimen30 = 65;
        layoutDimen24 = 387;
        layoutDimen35 = 381;
        layoutDimen25 = 310;
        layoutDimen33 = 390;
        layoutDimen34 = 381;
        layoutDimen26 = 94;
        layoutDimen28 = 244;
        layoutDimen23 = 31;
        layoutDimen19 = 372;
        layoutDimen20 = 352;
        layoutDimen21 = 119;
        layoutDimen22 = 206;
        layoutDimen15 = 450;
        layoutDimen16 = 34;
        layoutDimen17 = 25;
        layoutDimen18 = 709;
        layoutDimen11 = 47;
        layoutDimen12 = 378;
        layoutDimen13 = 439;
        layoutDimen14 = 184;
        layoutDimen7 = 500;
        layoutDimen8 = 60;
        layoutDimen9 = 0;
        layoutDimen10 = 685;
        layoutDimen3 = 500;
        layoutDimen4 = 60;
        layoutDimen5 = 0;
        layoutDimen6 = 685;
        layoutDimen55 = 251;
        layoutDimen56 = 60;
        layoutDimen57 = 0;
        layoutDimen1 = 251;
        layoutDimen2 = 71;
        layoutDimen37 = 61;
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
        layoutDimen49 = 168;
        layoutDimen50 = 54;
        layoutDimen51 = 747;
        layoutDimen52 = 0;
        layoutDimen53 = 168;
        layoutDimen54 = 336;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        appcontext.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        // Width factor: a 720-pixel-wide screen gives 720 / 500 = 1.44, so 390 becomes 561.
        float f = (float)screenWidth / (float)designWidth;
        layoutDimen33 = (int)((float)layoutDimen33 * f);
        layoutDimen29 = (int)((float)layoutDimen29 * f);
        layoutDimen26 = (int)((float)layoutDimen26 * f);
        layoutDimen24 = (int)((float)layoutDimen24 * f);
        layoutDimen25 = (int)((float)layoutDimen25 * f);
        gapSmall = (int)((float)gapSmall * f);
        // gapLarge is scaled here by width and again below by height. With factors 1.44 and
        // 1.5375, 32 becomes 46 and then 70.
        gapLarge = (int)((float)gapLarge * f);
        layoutDimen21 = (int)((float)layoutDimen21 * f);
        layoutDimen19 = (int)((float)layoutDimen19 * f);
        layoutDimen17 = (int)((float)layoutDimen17 * f);
        layoutDimen15 = (int)((float)layoutDimen15 * f);
        layoutDimen13 = (int)((float)layoutDimen13 * f);
        layoutDimen11 = (int)((float)layoutDimen11 * f);
        layoutDimen55 = (int)((float)layoutDimen55 * f);
        layoutDimen57 = (int)((float)layoutDimen57 * f);
        layoutDimen1 = (int)((float)layoutDimen1 * f);
        layoutDimen49 = (int)((float)layoutDimen49 * f);
        layoutDimen52 = (int)((float)layoutDimen52 * f);
        layoutDimen53 = (int)((float)layoutDimen53 * f);
        layoutDimen54 = (int)((float)layoutDimen54 * f);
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
        layoutDimen35 = (int)(f * (float)layoutDimen35);
        // Usable height excludes the status bar. 1280 pixels minus 50 gives 1230, and 1230 / 800
        // gives a factor of 1.5375.
        screenHeight = displaymetrics.heightPixels - getStatusBarHeight(appcontext);
        float f1 = (float)screenHeight / (float)designHeight;
        gapLarge = (int)((float)gapLarge * f1);
        layoutDimen34 = (int)((float)layoutDimen34 * f1);
        layoutDimen31 = (int)((float)layoutDimen31 * f1);
        layoutDimen32 = (int)((float)layoutDimen32 * f1);
        layoutDimen30 = (int)((float)layoutDimen30 * f1);
        layoutDimen28 = (int)((float)layoutDimen28 * f1);
        layoutDimen23 = (int)((float)layoutDimen23 * f1);
        layoutDimen20 = (int)((float)layoutDimen20 * f1);
        layoutDimen22 = (int)((float)layoutDimen22 * f1);
        layoutDimen16 = (int)((float)layoutDimen16 * f1);
        layoutDimen18 = (int)((float)layoutDimen18 * f1);
        layoutDimen12 = (int)((float)layoutDimen12 * f1);
        layoutDimen14 = (int)((float)layoutDimen14 * f1);
        layoutDimen56 = (int)((float)layoutDimen56 * f1);
        layoutDimen2 = (int)((float)layoutDimen2 * f1);
        layoutDimen40 = (int)((float)layoutDimen40 * f1);
        layoutDimen42 = (int)((float)layoutDimen42 * f1);
        layoutDimen37 = (int)((float)layoutDimen37 * f1);
        layoutDimen38 = (int)((float)layoutDimen38 * f1);
        layoutDimen44 = (int)((float)layoutDimen44 * f1);
        layoutDimen46 = (int)((float)layoutDimen46 * f1);
        layoutDimen50 = (int)((float)layoutDimen50 * f1);
        layoutDimen51 = (int)((float)layoutDimen51 * f1);
        layoutDimen4 = (int)((float)layoutDimen4 * f1);
        layoutDimen6 = (int)((float)layoutDimen6 * f1);
        layoutDimen8 = (int)((float)layoutDimen8 * f1);
        layoutDimen10 = (int)(f1 * (float)layoutDimen10);
    }

    public static int layoutDimen1;
    public static int layoutDimen2;
    public static int layoutDimen3;
    public static int layoutDimen4;
    public static int layoutDimen5;
    public static int layoutDimen6;
    public static int layoutDimen7;
    public static int layoutDimen8;
    public static int layoutDimen9;
    public static int layoutDimen10;
    public static int layoutDimen11;
    public static int layoutDimen12;
    public static int layoutDimen13;
    public static int layoutDimen14;
    public static int layoutDimen15;
    public static int layoutDimen16;
    public static int layoutDimen17;
    public static int layoutDimen18;
    public static int layoutDimen19;
    public static int layoutDimen20;
    public static int layoutDimen21;
    public static int layoutDimen22;
    public static int layoutDimen23;
    public static int layoutDimen24;
    public static int layoutDimen25;
    public static int layoutDimen26;
    /**
     * applyScreenScale never scales or resets this value.
     */
    public static int gapUnit = 10;
    public static int screenWidth;
    public static int layoutDimen28;
    public static int layoutDimen29;
    public static int layoutDimen30;
    public static int layoutDimen31;
    public static int layoutDimen32;
    public static int layoutDimen33;
    public static int layoutDimen34;
    public static int layoutDimen35;
    public static int screenHeight;
    public static int layoutDimen37;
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
    public static int layoutDimen49;
    public static int layoutDimen50;
    public static int layoutDimen51;
    public static int layoutDimen52;
    public static int layoutDimen53;
    public static int layoutDimen54;
    public static int layoutDimen55;
    public static int layoutDimen56;
    public static int layoutDimen57;


    /**
     * Divisors for both scale factors, so they must stay non-zero. They match the 500 x 800 design
     * size used by ScreenFitter.
     */
    public static int designWidth = 500;
    public static int designHeight = 800;
    /**
     * Defaults before scaling. After the first applyScreenScale call these no longer hold design
     * values.
     */
    public static int gapSmall = 4;
    public static int gapLarge = 32;

}
