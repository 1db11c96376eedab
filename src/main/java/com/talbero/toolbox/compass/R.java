package com.talbero.toolbox.compass;

public final class R {
}
