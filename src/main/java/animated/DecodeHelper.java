/*
 * Pairs a list of image header parsers with an array pool, and decodes an ImageDecoder source into
 * a drawable wrapped as a Glide resource. The decode step is static and reads neither field. Its
 * header listener fits the result to the requested width and height under the given options.
 */
package animated;

import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import java.io.IOException;
import java.util.List;

import app.image.decode.ManagedDrawableResource;

/**
 * The header parsers and array pool of an animated-image decoder, and its decode step.
 */
public final class DecodeHelper {
    public final List<ImageHeaderParser> headerParsers;
    public final ArrayPool arrayPool;

    public DecodeHelper(List<ImageHeaderParser> headerParsers, ArrayPool arrayPool) {
        this.headerParsers = headerParsers;
        this.arrayPool = arrayPool;
    }

    public static Resource<Drawable> decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // A failed decode throws IOException to the caller, and no resource is made.
        Drawable decoded = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        return new ManagedDrawableResource(decoded, 0);
    }
}
