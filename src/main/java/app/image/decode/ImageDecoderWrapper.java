/*
 * Glide decoder that claims only animated WebP, and animated AVIF from API 31 on, and turns them
 * into resources through DecodeHelper's static decode. The type field fixes the input form for the
 * whole instance: 0 expects a ByteBuffer and any other value an InputStream, and both handles and
 * decode cast to that form. handles sniffs the header with the helper's parser list. decode wraps
 * the input in an ImageDecoder.Source and passes the requested width, height and options on.
 */
package app.image.decode;

import android.graphics.ImageDecoder;
import android.os.Build;

import animated.DecodeHelper;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.util.ByteBufferUtil;

public final class ImageDecoderWrapper implements ResourceDecoder {
    // 0 decodes from a ByteBuffer, anything else from an InputStream
    public final int type;
    public final DecodeHelper parsers;

    public ImageDecoderWrapper(DecodeHelper helper, int type) {
        this.type = type;
        this.parsers = helper;
    }

    @Override
    public final Resource decode(Object input, int width, int height, Options options) throws IOException {
        switch (this.type) {
            case 0:
                ImageDecoder.Source bufferSource = ImageDecoder.createSource((ByteBuffer) input);
                DecodeHelper decodeHelper = this.parsers;
                // getClass() here only forces a NullPointerException when parsers is null; the
                // decode call itself is static and does not use the instance.
                decodeHelper.getClass();
                return DecodeHelper.decode(bufferSource, width, height, options);
            default:
                // The stream is read fully into a buffer first, since this path builds its source
                // from the result of ByteBufferUtil.fromStream.
                ImageDecoder.Source streamSource = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) input));
                DecodeHelper helper = this.parsers;
                helper.getClass();
                return DecodeHelper.decode(streamSource, width, height, options);
        }
    }

    @Override
    public final boolean handles(Object input, Options options) throws IOException {
        switch (this.type) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) input;
                DecodeHelper decodeHelper = this.parsers;
                ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType((List) decodeHelper.headerParsers, buffer);
                // An animated AVIF counts only on API 31 or later; on older devices this returns
                // false for it, as it does for still images and every other format.
                return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
            default:
                InputStream source = (InputStream) input;
                DecodeHelper helper = this.parsers;
                // The stream variant of getType also takes the helper's ArrayPool, which Glide
                // uses for the buffers it reads the header into.
                ImageHeaderParser.ImageType imageType2 = ImageHeaderParserUtils.getType((List) helper.headerParsers, source, (ArrayPool) helper.arrayPool);
                return imageType2 == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType2 == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }
    }
}
