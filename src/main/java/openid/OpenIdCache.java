package openid;

/**
 * A cached Meizu open id with its query key and expiry time.
 */
public final class OpenIdCache {
    public String key;
    public String value;
    public long expireTime;

    /**
     * Only the key is set here. value starts null and expireTime starts at 0.
     */
    public OpenIdCache(String key) {
        this.key = key;
    }
}
