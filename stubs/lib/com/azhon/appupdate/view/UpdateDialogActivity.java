// Stand-in for the AppUpdate library (com.azhon.appupdate, not served by any registry here):
// the library's own update dialog, which the app only names. It is shown only for a manager with
// apkVersionCode set, which the app never sets, so it just closes.
package com.azhon.appupdate.view;

import android.app.Activity;
import android.os.Bundle;

public final class UpdateDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
