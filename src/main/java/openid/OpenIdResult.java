package openid;

/**
 * One row read from Meizu's open id provider.
 */
public final class OpenIdResult {
    /**
     * Stays 0 when the provider row has no code column.
     */
    public int code;
    public String value;
    public long expireTime;
}
