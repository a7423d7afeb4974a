package com.lorvovex.app.api;

import android.content.Context;

import com.lorvovex.app.util.ToastUtil;

/**
 * Checks a server answer's code: true for success (0), else shows the server's message.
 */
public final class ResultCodeCheck {

    public static final int SUCCESS = 0;

    private ResultCodeCheck() {
    }

    /**
     * Any code other than 0 shows msg as a toast and returns false.
     */
    public static Boolean checkCode(int code, String msg) {
        if (code == SUCCESS) {
            return true;
        }
        ToastUtil.show(msg);
        return false;
    }

    /**
     * The context is not used. This gives the same result as the two-argument form.
     */
    public static boolean checkCode(Context context, int code, String msg) {
        return checkCode(code, msg);
    }
}
