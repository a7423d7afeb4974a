package app.transcode;

import f1.k_2;

import h1.d0_2;

/**
 * Turns one resource into another; options are passed through unchanged.
 */
public abstract interface ResourceTranscoder {

    public abstract d0_2 transcode(final d0_2 toTranscode, final k_2 options);
}
