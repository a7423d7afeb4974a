/*
 * Null-or-empty test plus a hash using the same 31-multiplier recurrence as String.hashCode, with
 * int overflow wrapping; "ab" gives 31*97+98 = 3105, and a null argument throws. The static block
 * compiles a whitespace pattern and drops it.
 */
package app.util;

import java.util.regex.Pattern;

public abstract class StringHashes {

    public static boolean isEmpty(String value) {
        return value == null || value.length() <= 0;
    }

    public static int stringHash(String value) {
        int hash = 0;
        int length = value.length();
        if (length > 0) {
            char[] charArray = value.toCharArray();
            int count = charArray.length;
            for (int i = 0; i < count; i++) {
                hash = (31 * hash) + charArray[i];
            }
        }
        return hash;
    }

    static {
        Pattern.compile("([\t\r\n])+");
    }
}
