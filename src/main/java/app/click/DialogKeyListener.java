/*
 * Dialog key listener whose behavior is picked by an integer type; onKey returns false for each
 * type, so the dialog's own key handling still runs.
 */
package app.click;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.StartActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Set once in the constructor; only 0 has its own case, and any other value falls to default
     * with the same result.
     */
    public final int type;


    public DialogKeyListener(int type) {
        this.type = type;
    }


    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // The key is never consumed.
        switch (this.type) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
