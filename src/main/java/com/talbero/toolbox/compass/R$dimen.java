/*
 * Four dimension IDs spanning 2131165184 to 2131165187; ad_text, listed first, holds the highest.
 */
package com.talbero.toolbox.compass;

public final class R$dimen {
    public static final int ad_text = 2131165187;
    public static final int startup_bottom = 2131165184;
    public static final int startup_title = 2131165185;
    public static final int startup_title1 = 2131165186;
}
