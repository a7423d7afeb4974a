package com.lorvovex.app.utils;

import android.content.Context;
import android.content.Intent;

import com.lorvovex.app.ui.mine.activity.WebActivity;

/**
 * Page addresses and the opener of a titled web page.
 */
public final class ConstUtil {

    public static final String PRIVACY_AGREEMENT = "https://cdn.app.example/app-mp/privacyAgreementN.html";

    private ConstUtil() {
    }

    /**
     * WebActivity with the given title and url; param goes along as html_param.
     */
    public static void toLinkPage(Context context, String title, String url, String param) {
        // The intent has no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity. param may be
        // null.
        context.startActivity(new Intent(context, WebActivity.class).putExtra("html_title", title)
                .putExtra("html_url", url).putExtra("html_param", param));
    }
}
