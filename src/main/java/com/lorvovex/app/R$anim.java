package com.lorvovex.app;

/**
 * Holds generated animation resource ids. It is empty here.
 */
public final class R$anim {
}
