/*
 * Callback that LinkSpan invokes with the clicked view.
 */
package app.ui.text;

import android.view.View;

public interface OnLinkClickListener {
    void onClick(View widget);


}
