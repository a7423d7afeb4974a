/*
 * Transcoder that turns a Bitmap resource into a byte-array resource by compressing it with the
 * format held in value and the quality held in index. The no-argument constructor sets JPEG at
 * quality 100. The other constructors, and hasNext and next, reuse the same two fields for a list
 * or array and a position.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import items.ListItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import sources.Source;

public final class BitmapEncoder implements ResourceTranscoder {

    // Compress format, list of items or array of sources, depending on the constructor
    public final Object value;
    // Compress quality, list position or count, depending on the constructor
    public int index;

    public BitmapEncoder() {
        super();
        value = Bitmap.CompressFormat.JPEG;
        index = 100;
    }

    public final boolean hasNext() {
        return index < ((List<ListItem>) value).size();
    }

    public final ListItem next() {
        if (hasNext()) return ((List<ListItem>) value).get(index++);
        throw new NoSuchElementException();
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) toTranscode.get();
        bitmap.compress((Bitmap.CompressFormat) value, this.index, os);
        // The source bitmap is recycled once its bytes are written, so the input resource must not
        // be used after this call.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }

    public BitmapEncoder(int format, Source... sources) {
        super();
        this.index = format;
        this.value = sources;
    }

    public BitmapEncoder(ArrayList sources) {
        super();
        this.value = sources;
    }
}
