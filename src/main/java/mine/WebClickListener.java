/*
 * Click listener for the web screen: index 0 acts as back, stepping back through the WebView
 * history and showing the close button, or finishing when there is no history; any other index
 * finishes at once.
 */
package mine;

import android.view.View;

import com.lorvovex.app.ui.mine.activity.WebActivity;

// WebView的点击事件监听器
public final class WebClickListener implements View.OnClickListener {
    public final int index;
    public final WebActivity activity;

    public WebClickListener(WebActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack();
                    // After the first step back, the close button is shown so the screen can be
                    // left in one tap.
                    activity.closeButton.setVisibility(View.VISIBLE);
                } else {
                    activity.finish();
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
