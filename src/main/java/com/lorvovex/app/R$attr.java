package com.lorvovex.app;

/**
 * Holds generated attribute ids. It is empty here.
 */
public final class R$attr {
}
