package com.lorvovex.app;

/**
 * Holds generated array resource ids. It is empty here.
 */
public final class R$array {
}
