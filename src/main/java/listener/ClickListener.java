package listener;

import android.view.View;

import com.lorvovex.app.ui.mine.fragment.RightsFragment;

import org.greenrobot.eventbus.EventBus;

import app.ui.event.EventMessage;

/**
 * Click listener of list screens. Without a target (the goods list's empty view) it asks the home
 * tab to open its city picker; on the rights list it closes the QR popup (0), fetches the code
 * again (1) or closes the instructions popup (2).
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Kind -1 with no target, used for the goods list's empty view.
     */
    public ClickListener() {
        this(null, -1);
    }

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 cast target to RightsFragment, so it must be one. Any other kind does
        // nothing.
        switch (kind) {
            // The goods list's empty view: HomeFragment shows the city popup on event 115.
            case -1:
                EventBus.getDefault().post(new EventMessage(115));
                return;
            case 0:
                ((RightsFragment) target).getQrPopup().dismiss();
                return;
            case 1:
                ((RightsFragment) target).showLoadingDialog();
                ((RightsFragment) target).verifyWriteOff();
                return;
            case 2:
                ((RightsFragment) target).getInstructionsPopup().dismiss();
                return;
            default:
        }
    }
}
