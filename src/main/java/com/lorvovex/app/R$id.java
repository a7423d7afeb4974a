package com.lorvovex.app;

/**
 * Holds generated view id constants. It is empty here.
 */
public final class R$id {
}
