package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvovex.app.ui.StartActivity;
import com.lorvovex.app.ui.mine.activity.WebActivity;

import app.identifier.oaid.OnLinkClickListener;

/**
 * Opens WebActivity from the start screen. Mode 0 sends html_tag 2, and every other mode sends
 * html_tag 1, so any value other than 0 picks the same page.
 */
public final class WebTagClickListener implements OnLinkClickListener {
    public final int mode;
    public final StartActivity activity;

    public WebTagClickListener(StartActivity startActivity, int initValue) {
        this.mode = initValue;
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Context startActivity = this.activity;
        switch (mode) {
            case 0: {
                Context startActivity2 = startActivity;
                startActivity2.getClass();
                Intent intent = new Intent(startActivity2, WebActivity.class);
                intent.putExtra("html_tag", 2);
                startActivity2.startActivity(intent);
                return;
            }
            default: {
                Context startActivity3 = startActivity;
                startActivity3.getClass();
                Intent intent2 = new Intent(startActivity3, WebActivity.class);
                intent2.putExtra("html_tag", 1);
                startActivity3.startActivity(intent2);
                return;
            }
        }
    }
}
