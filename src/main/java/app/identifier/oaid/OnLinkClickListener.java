package app.identifier.oaid;

import android.view.View;

/**
 * Lets LinkSpan pass its clicks on without subclassing it.
 */
public interface OnLinkClickListener {
    void onClick(View widget);


}
