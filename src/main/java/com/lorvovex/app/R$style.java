package com.lorvovex.app;

/**
 * Holds generated style resource ids. It is empty here.
 */
public final class R$style {
}
