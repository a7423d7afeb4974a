package com.lorvovex.app;

/**
 * Holds generated string resource ids. It is empty here.
 */
public final class R$string {
}
