package util;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * Small collection and JSON helpers: a fixed list from an array, and a JSON object to a bean.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items);
    }

    public static <T> T parseObject(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }
}
