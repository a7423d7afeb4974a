/*
 * Reads the OAID from vivo's id content provider into static fields that its change observer
 * shares. getInstance is synchronized and creates the single instance once, keeping the
 * application context and whether the provider resolves; load then queries the provider and stores
 * the value column of the first row in oaid. load reads appContext, so getInstance must have run
 * before it.
 */
package vivo;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * vivo's id provider (content://com.vivo.vms.IdProvider): whether it is there, and the OAID read
 * from it.
 */
public final class VivoIdentifier {
    public static boolean supported;
    public static String oaid;
    public static Context appContext;
    public static VivoIdObserver observer;
    public static Handler handler = new Handler(Looper.getMainLooper());
    private static VivoIdentifier instance;

    public static synchronized VivoIdentifier getInstance(Context context) {
        if (instance == null) {
            instance = new VivoIdentifier();
            appContext = context.getApplicationContext();
            supported = appContext.getPackageManager().resolveContentProvider("com.vivo.vms.IdProvider", 0) != null;
        }
        return instance;
    }

    public static void load(int type, String packageName) {
        Cursor cursor = appContext.getContentResolver().query(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null);
        if (cursor != null) {
            // With a null cursor or no rows, oaid keeps whatever value it had before.
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }
            cursor.close();
        }
    }
}
