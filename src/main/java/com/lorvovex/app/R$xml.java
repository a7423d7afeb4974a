package com.lorvovex.app;

/**
 * Holds generated XML resource ids. It is empty here.
 */
public final class R$xml {
}
