package util;

import com.google.gson.Gson;

/**
 * Turns a JSON object into a bean.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static <T> T parseObject(Class<T> type, String json) {
        // Makes a new Gson on each call. A null json gives null, and malformed json throws
        // JsonSyntaxException.
        return new Gson().fromJson(json, type);
    }
}
