package com.lorvovex.app;

/**
 * Holds generated mipmap resource ids. It is empty here.
 */
public final class R$mipmap {
}
