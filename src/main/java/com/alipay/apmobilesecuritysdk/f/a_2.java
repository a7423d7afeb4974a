/*
 * Reads and writes string values kept encrypted under the key from CryptoUtil.getKey(), either in
 * a named SharedPreferences file or as fields of a JSON config read through ConfigUtil.readConfig.
 * The readers return null on missing arguments, empty stored values or any exception, and the
 * writers catch and drop failures. The two JSON-config methods lock on the class object, so a read
 * cannot interleave with an update.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import util.ConfigUtil;
import util.CryptoUtil;
import util.PrefsUtil;
import util.StorageUtil;

public class a_2 {
    /**
     * Returns null for a null context or empty names, so callers cannot tell a missing entry from
     * a failed decryption.
     */
    public static String a(Context context, String sharedPrefName, String name) {
        if (context == null || ConfigUtil.isEmpty(sharedPrefName) || ConfigUtil.isEmpty(name)) {
            return null;
        }
        try {
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences mPref = context.getSharedPreferences(sharedPrefName, 0);
            String value = mPref.getString(name, "");
            // A missing key yields the "" default, which returns null here without attempting
            // decryption.
            if (ConfigUtil.isEmpty(value)) {
                return null;
            }
            return CryptoUtil.decrypt(CryptoUtil.getKey(), value);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * The result stays null unless every step succeeds; a missing JSON key makes getString throw,
     * and the catch turns that into null.
     */
    public static String a(String fileName, String name) {
        String str = null;
        synchronized (a_2.class) {
            if (ConfigUtil.isEmpty(fileName) || ConfigUtil.isEmpty(name)) {
            } else {
                try {
                    String content = ConfigUtil.readConfig(fileName);
                    if (ConfigUtil.isEmpty(content)) {
                    } else {
                        String value = new JSONObject(content).getString(name);
                        if (ConfigUtil.isEmpty(value)) {
                        } else {
                            str = CryptoUtil.decrypt(CryptoUtil.getKey(), value);
                        }
                    }
                } catch (Throwable th) {
                }
            }
        }
        return str;
    }

    public static void a(Context context, String sharedPrefName, String name, String value) {
        // A null context or an empty file or key name makes this a no-op.
        if (!(ConfigUtil.isEmpty(sharedPrefName) || ConfigUtil.isEmpty(name) || context == null)) {
            try {
                String finalValue = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
                HashMap map = new HashMap();
                // Passing a one-entry map to PrefsUtil.putAll writes only this key.
                map.put(name, finalValue);
                PrefsUtil.putAll(context, sharedPrefName, map);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Builds the updated encrypted JSON without storing it, then clears the cached
     * system property and deletes any copy under external storage.
     */
    public static void a(String fileName, String name, String value) {
        synchronized (a_2.class) {
            if (ConfigUtil.isEmpty(fileName) || ConfigUtil.isEmpty(name)) {
                return;
            }
            try {
                String origContent = ConfigUtil.readConfig(fileName);
                JSONObject jsonContent = new JSONObject();
                // Existing content that cannot be parsed is replaced by an empty object, so the
                // new entry then stands alone.
                if (ConfigUtil.isNotEmpty(origContent)) {
                    try {
                        jsonContent = new JSONObject(origContent);
                    } catch (Exception e) {
                        jsonContent = new JSONObject();
                    }
                }
                jsonContent.put(name, CryptoUtil.encrypt(CryptoUtil.getKey(), value));
                jsonContent.toString();
                try {
                    // This is wrapped in its own try so that a failure here, such as a
                    // SecurityException, does not skip the file deletion below.
                    System.clearProperty(fileName);
                } catch (Throwable th) {
                }
                if (StorageUtil.hasExternalStorage()) {
                    String fileStr = ".SystemConfig" + File.separator + fileName;
                    try {
                        if (StorageUtil.hasExternalStorage()) {
                            File persistent = new File(Environment.getExternalStorageDirectory(), fileStr);
                            // The copy is deleted only when it is a regular file, so a directory
                            // with that name is left alone.
                            if (persistent.exists() && persistent.isFile()) {
                                persistent.delete();
                            }
                        }
                    } catch (Exception e2) {
                    }
                }
            } catch (Throwable th2) {
            }
        }
    }
}
