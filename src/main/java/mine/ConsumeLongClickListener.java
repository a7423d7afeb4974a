/*
 * Long-click listener that reports every long press as handled, so nothing further reacts to it.
 */
package mine;

import android.view.View;

// 长按点击监听器，消费长按事件
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public ConsumeLongClickListener() {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
