/*
 * Global holder with one public static App field, read by ShareAppClickListener when sharing.
 */
package com.talbero.toolbox.compass;

public final class AppHolder {

	public static App app;

}
