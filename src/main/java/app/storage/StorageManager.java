/*
 * Holds a shared storage manager instance and a shared preferences store.
 */
package app.storage;

import app.prefs.PrefsStore;

public class StorageManager {
    public static StorageManager instance;
    public static PrefsStore store;
}
