/*
 * Opens WebActivity from the agreement screen on click, and the mode fixed at construction sets
 * the "html_tag" extra: mode 0 sends 1, and any other mode sends 2.
 */
package mine;

import android.content.Intent;
import android.view.View;

import com.lorvovex.app.ui.mine.activity.AgreementActivity;
import com.lorvovex.app.ui.mine.activity.WebActivity;

public final class AgreementClickListener implements View.OnClickListener {

    public final int mode;
    public final AgreementActivity activity;

    public AgreementClickListener(AgreementActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched here, so every other mode, including a negative one, falls through to
        // the branch that sends html_tag 2.
        switch (this.mode) {
        case 0: {

            AgreementActivity agreementActivity = activity;

            agreementActivity.startActivity(new Intent(agreementActivity, WebActivity.class).putExtra("html_tag", 1));
            return;
        }
        default: {

            AgreementActivity agreementActivity = activity;

            agreementActivity.startActivity(new Intent(agreementActivity, WebActivity.class).putExtra("html_tag", 2));
            return;
        }
        }
    }
}
