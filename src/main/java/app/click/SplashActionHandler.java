/*
 * Reacts to AdSplashView actions for MainActivity. A click with a non-null url opens WebActivity
 * with that url and the name of activity.adBean as title, or a null title when there is no bean; a
 * null url is ignored. Dismissal posts a sticky EventMessage.
 */
package app.click;

import android.content.Intent;

import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.bean.SlideBean;
import com.lorvovex.app.ui.mine.activity.WebActivity;
import com.lorvovex.app.widget.AdSplashView;

import app.ui.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public final class SplashActionHandler implements AdSplashView.OnSplashViewActionListener {
    public final MainActivity activity;

    public SplashActionHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSplashImageClick(String url) {
        if (url != null) {
            MainActivity mainActivity = this.activity;
            Intent intent = new Intent(mainActivity, WebActivity.class);
            SlideBean slideBean = mainActivity.adBean;
            intent.putExtra("html_title", slideBean != null ? slideBean.getName() : null);
            intent.putExtra("html_url", url);
            mainActivity.startActivity(intent);
        }
    }

    @Override
    public final void onSplashViewDismiss(boolean byUser) {
        // Posts a EventMessage with code 107 whether or not the splash was dismissed by the user.
        EventBus.getDefault().postSticky(new EventMessage(107));
    }
}
