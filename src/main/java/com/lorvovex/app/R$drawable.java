package com.lorvovex.app;

/**
 * Holds generated drawable resource ids. It is empty here.
 */
public final class R$drawable {
}
