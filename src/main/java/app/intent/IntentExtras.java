/*
 * Reads typed Parcelable extras from an Intent: a StagePayBean under "stage_bean" and a SlideBean
 * under "ad_bean".
 */
package app.intent;

import android.content.Intent;

import com.lorvovex.app.ui.bean.SlideBean;
import com.lorvovex.app.ui.mine.bean.StagePayBean;

public abstract class IntentExtras {

    public static Object stageBean(Intent intent) {
        return intent.getParcelableExtra("stage_bean", StagePayBean.class);
    }

    public static Object adBean(Intent intent) {
        return intent.getParcelableExtra("ad_bean", SlideBean.class);
    }
}
