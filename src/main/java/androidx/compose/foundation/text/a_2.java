package androidx.compose.foundation.text;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.app.api.ResultCodeCheck;
import com.lorvovex.app.api.ResultEntity;

/**
 * Small shared helpers the decompiled code reaches under this name: the result-code check, string
 * joins and inflating an item view.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * True for a successful result; otherwise the result's message is shown. exprText only names
     * the checked expression.
     */
    public static boolean x(ResultEntity entity, Context context, int code, String exprText) {
        return ResultCodeCheck.checkCode(context, code, entity.getMsg());
    }

    public static String h(String prefix, long value) {
        return prefix + value;
    }

    public static String j(String a, String b) {
        return a + b;
    }

    public static View d(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return ViewInflater.inflate(parent, layoutId, root, attachToRoot);
    }
}
