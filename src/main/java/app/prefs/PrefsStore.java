/*
 * A named preferences store with a shared instance; its constructor keeps nothing of its
 * arguments.
 */
package app.prefs;

import android.content.Context;

public class PrefsStore {
    public static PrefsStore instance;

    public PrefsStore(Context context, String name) {
    }
}
