package base;

/**
 * The network kinds that PictureCompressor.getNetworkType names; subtype is the mobile subtype code
 * a kind matches (NONE takes the unknown subtype 0).
 */
public enum NetworkType {
    NONE(0),
    /**
     * WIFI's subtype is -1, so it never takes the subtype 0 that NONE matches.
     */
    WIFI(-1);

    public final int subtype;

    NetworkType(int subtype) {
        this.subtype = subtype;
    }
}
