package app.util;

import java.util.regex.Pattern;

public abstract class StringHashes {

    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }

    /**
     * Same 31-multiplier polynomial as String.hashCode, with int overflow wrapping; an empty
     * string gives 0, and null throws.
     */
    public static int stringHash(String str) {
        int x_conf_order = 0;
        int length = str.length();
        if (length > 0) {
            char[] charArray = str.toCharArray();
            int length2 = charArray.length;
            for (int i = 0; i < length2; i++) {
                x_conf_order = (31 * x_conf_order) + charArray[i];
            }
        }
        return x_conf_order;
    }

    static {
        // The compiled pattern is discarded; only the compile runs when the class loads.
        Pattern.compile("([\t\r\n])+");
    }
}
