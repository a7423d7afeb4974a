/*
 * Link click handler for StartActivity that opens WebActivity, passing html_tag 2 for mode 0 and
 * html_tag 1 for any other mode; the two cases differ only in that value.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvovex.app.ui.StartActivity;
import com.lorvovex.app.ui.mine.activity.WebActivity;

import app.ui.text.OnLinkClickListener;

public final class WebTagClickListener implements OnLinkClickListener {
    public final int mode;
    public final StartActivity activity;

    public WebTagClickListener(StartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Context context = this.activity;
        switch (mode) {
            case 0: {
                // getClass() only forces a NullPointerException when the activity is null, before
                // the Intent is built.
                context.getClass();
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("html_tag", 2);
                context.startActivity(intent);
                return;
            }
            default: {
                context.getClass();
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("html_tag", 1);
                context.startActivity(intent);
                return;
            }
        }
    }
}
