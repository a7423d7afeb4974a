package provider;

import android.content.Context;

/**
 * A source of the device's open anonymous id (OAID).
 */
public interface OaidProvider {
    /**
     * The Context is how an implementation reaches the device's id source.
     */
    String getOaid(Context context);
}
