package click;

/**
 * Time of the last accepted-or-ignored click, for the 500 ms debounce of the banner.
 */
public final class ClickUtil {
    /**
     * Stays 0 until the first click is recorded. It is static, so every caller shares it.
     */
    public static long lastClickTime;

    private ClickUtil() {
    }
}
