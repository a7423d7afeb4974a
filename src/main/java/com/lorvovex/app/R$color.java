package com.lorvovex.app;

/**
 * Holds generated color resource ids. It is empty here.
 */
public final class R$color {
}
