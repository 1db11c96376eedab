/*
 * Declares no attribute IDs; the class body is empty.
 */
package com.talbero.toolbox.compass;

public final class R$attr {
}
