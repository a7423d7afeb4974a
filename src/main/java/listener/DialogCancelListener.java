package listener;

import android.content.DialogInterface;

/**
 * A dialog's cancel button: it cancels the dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DialogCancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Calls cancel rather than dismiss, so a registered OnCancelListener runs as well.
        dialog.cancel();
    }
}
