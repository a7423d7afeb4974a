/*
 * Pairs a data class and a resource class with the transcoder that converts between them; it holds
 * no logic.
 */
package app.transcode;

public final class TranscoderEntry {

    public final Class data;
    public final Class resource;
    public final ResourceTranscoder transcoder;

    public TranscoderEntry(Class data, Class resource, ResourceTranscoder transcoder) {
        super();
        this.data = data;
        this.resource = resource;
        this.transcoder = transcoder;
    }
}
