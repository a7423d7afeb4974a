/*
 * Converts one Glide resource into another, given the load's options.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public abstract interface ResourceTranscoder {

    public abstract Resource transcode(final Resource toTranscode, final Options options);
}
