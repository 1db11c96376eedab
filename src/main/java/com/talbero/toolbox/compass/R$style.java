/*
 * Holds one style ID as a compile-time int constant.
 */
package com.talbero.toolbox.compass;

public final class R$style {
    public static final int AlertDialogCustom = 2131230720;
}
