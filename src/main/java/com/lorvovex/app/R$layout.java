package com.lorvovex.app;

/**
 * Holds generated layout resource ids. It is empty here.
 */
public final class R$layout {
}
