package com.lorvovex.app;

/**
 * Holds generated dimension resource ids. It is empty here.
 */
public final class R$dimen {
}
