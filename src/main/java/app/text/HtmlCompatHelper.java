package app.text;

import android.text.Html;
import android.text.Spanned;

/**
 * Html.fromHtml in legacy mode (API 24+) with an image getter for the img tags.
 */
public final class HtmlCompatHelper {

    private HtmlCompatHelper() {
    }

    public static Spanned fromHtml(String html, Html.ImageGetter imageGetter) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
    }
}
