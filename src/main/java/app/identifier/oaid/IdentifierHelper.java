/*
 * Groups several small helpers behind one class whose integer type field picks the behaviour of
 * each interface method. getOaid reads a device advertising identifier from one of several vendor
 * sources, createCollection returns a fresh container, isValid checks an object's class, and
 * logUncaught reports executor errors. Static helpers support an app-update flow: tagged logging,
 * replacing the shared DownloadManager, and building an install intent for a downloaded package.
 * finishRefresh closes a SmartRefreshLayout after a load. A constructor sets the type and every
 * switch reads it, so one instance serves one variant, and getInstance lazily builds a shared
 * type-0 instance.
 */
package app.identifier.oaid;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.manager.HttpDownloadManager;
import com.lorvovex.app.ui.base.BaseActivity;
import com.lorvovex.app.ui.base.BaseFragment;
import com.google.gson.internal.LinkedTreeMap;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.download.DownloadConfig;
import cache.RequestHandler;
import connection.ServiceConnector;
import deviceid.DeviceIdInterface;
import deviceid.DeviceIdProxy;
import download.BaseDownloader;
import executor.ErrorReporter;
import factory.IdentifierCallback;
import idmanager.IdentifierManagerReflector;
import kotlin.jvm.internal.Intrinsics;
import model.CacheRequest;
import openid.OpenIdCache;
import openid.OpenIdManager;
import openid.OpenIdResult;
import provider.OaidProvider;
import request.CallbackType;
import request.DefaultFactory;
import util.ActivityThreadHolder;
import validation.ValueValidator;
import vivo.VivoIdObserver;
import vivo.VivoIdentifier;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class IdentifierHelper implements OaidProvider, RequestHandler, ErrorReporter, ValueValidator, IdentifierCallback {

    /**
     * Lazily built by getInstance, and volatile so the double-checked lock publishes a fully
     * constructed object to other threads.
     */
    public static volatile IdentifierHelper instance;
    public static IdentifierHelper sharedInstance;
    // Selects which variant of each method's behaviour applies.
    public int type;

    /**
     * Starts at -1, which matches no case in any switch of the class, so every method takes its
     * default branch.
     */
    public IdentifierHelper() {
        this.type = -1;
    }

    /**
     * Prefixes the tag with "AppUpdate." so update messages share one tag family; a null msg fails
     * fast in the Kotlin intrinsic check before anything is logged.
     */
    public static void logDebug(String tag, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.d("AppUpdate.".concat(tag), msg);
    }

    /**
     * Same tag prefix and null check as logDebug, at error level.
     */
    public static void logError(String tag, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.e("AppUpdate.".concat(tag), msg);
    }

    private void assignType(int type) {
        this.type = type;
    }

    /**
     * Types 14 through 20 are stored as given and any other value becomes 13; for example, 21 or 0
     * ends as 13, overwriting the first assignment.
     */
    private void assignTypeAndVariant(int type, int variant) {
        this.type = type;
        switch (type) {
            case 14:
                assignType(14);
                return;
            case 15:
                assignType(15);
                return;
            case 16:
                assignType(16);
                return;
            case 17:
                assignType(17);
                return;
            case 18:
                assignType(18);
                return;
            case 19:
                assignType(19);
                return;
            case 20:
                assignType(20);
                return;
            default:
                assignType(13);
                return;
        }
    }

    /**
     * The cast to the type variable is erased at run time, so any Throwable, checked or not,
     * propagates unchanged without being wrapped. The RuntimeException return type only lets
     * callers write throw rethrowUnchecked(t).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    public IdentifierHelper(int type, int variant) {
        assignTypeAndVariant(type, variant);
    }

    public IdentifierHelper(int type) {
        assignType(type);
    }

    /**
     * The unsynchronized first test skips the lock once the instance exists, and the second test
     * inside the lock stops two racing threads from each creating one.
     */
    public static IdentifierHelper getInstance() {
        if (instance == null) {
            synchronized (IdentifierHelper.class) {
                if (instance == null) {
                    instance = new IdentifierHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null whenever the chosen source cannot be reached or yields nothing. Types 1 to 5
     * each query one vendor's identifier service or content provider, and any other type,
     * including the shared type-0 instance, uses reflected system methods.
     */
    @Override
    public String getOaid(Context context) {
        try {
            String oaid = null;
            switch (this.type) {
                case 1:
                    ServiceConnector serviceConnection = new ServiceConnector();
                    Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                    intent.setPackage("com.huawei.hwid");
                    // Binding fails when the service package is absent, and the method then
                    // returns null without unbinding.
                    if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                        return oaid;
                    }
                    try {
                        IBinder serviceBinder = serviceConnection.getBinder();
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            // The request carries only the interface token. readException rethrows
                            // any remote exception into the empty catch, which leaves oaid null.
                            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                            serviceBinder.transact(1, data, reply, 0);
                            reply.readException();
                            oaid = reply.readString();
                        } finally {
                            // Parcels come from a pool, so both are recycled even when the
                            // transaction throws.
                            reply.recycle();
                            data.recycle();
                        }
                    } catch (Exception e) {
                    } finally {
                        // Unbinding in finally releases the service whether or not the read
                        // succeeded.
                        context.unbindService(serviceConnection);
                    }
                    return oaid;
                case 2:
                    Context currentApp = null;
                    try {
                        // The reflected currentApplication method is cached in a static field, so
                        // the lookup runs once per process; setAccessible lets it be invoked
                        // although it is hidden.
                        if (ActivityThreadHolder.currentApplicationMethod == null) {
                            (ActivityThreadHolder.currentApplicationMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication")).setAccessible(true);
                        }
                        currentApp = (Context) ActivityThreadHolder.currentApplicationMethod.invoke(null);
                    } catch (Exception e) {
                        Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
                    }
                    // Without an application context or provider support, the method stops with
                    // null.
                    if (currentApp == null || !OpenIdManager.getInstance().isSupported(currentApp, false)) {
                        return oaid;
                    }
                    OpenIdManager manager = OpenIdManager.getInstance();
                    Context applicationContext = context.getApplicationContext();
                    OpenIdCache openIdCache = manager.cache;
                    if (openIdCache == null) {
                        return oaid;
                    }
                    // A cached value is reused until its expiry time in epoch milliseconds passes;
                    // for example, expireTime 5000 at time 4000 returns the cache without a query.
                    if (openIdCache.expireTime > System.currentTimeMillis()) {
                        return openIdCache.value;
                    }
                    if (!manager.isSupported(applicationContext, true)) {
                        return oaid;
                    }
                    Uri providerUri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                    Cursor cursor = null;
                    try {
                        // The cache key is the only selection argument, and the parsed value and
                        // expiry overwrite the cache even when the result code is not 1000.
                        cursor = applicationContext.getContentResolver().query(providerUri, null, null, new String[]{openIdCache.key}, null);
                        if (cursor != null) {
                            OpenIdResult result = OpenIdManager.parseCursor(cursor);
                            oaid = result.value;
                            openIdCache.value = oaid;
                            openIdCache.expireTime = result.expireTime;
                            // Any code other than 1000 makes the manager refresh its state, but
                            // the value just read is still returned.
                            if (result.code != 1000) {
                                manager.refresh(applicationContext);
                                if (!manager.isSupported(applicationContext, false)) {
                                    "not support, forceQuery isSupported: ".concat(String.valueOf(manager.isSupported(applicationContext, true)));
                                }
                            }
                        } else if (manager.isSupported(applicationContext, false)) {
                            "forceQuery isSupported : ".concat(String.valueOf(manager.isSupported(applicationContext, true)));
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    } finally {
                        // Closing in finally keeps a failed parse from leaking the cursor.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return oaid;
                case 3:
                    Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
                    // Only the first row is read, from the named column; a null cursor or an empty
                    // result leaves null.
                    Cursor queryCursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (queryCursor != null) {
                        if (queryCursor.moveToNext()) {
                            oaid = queryCursor.getString(queryCursor.getColumnIndex("device_ids_grndid"));
                        }
                        queryCursor.close();
                    }
                    return oaid;
                case 4:
                    // Follows the same bind, read and unbind sequence as type 1, but goes through
                    // a typed interface instead of raw parcels.
                    ServiceConnector samsungConnection = new ServiceConnector(null);
                    Intent svcIntent = new Intent();
                    svcIntent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
                    if (!context.bindService(svcIntent, samsungConnection, Context.BIND_AUTO_CREATE)) {
                        return oaid;
                    }
                    try {
                        IBinder binder = samsungConnection.getBinder();
                        DeviceIdInterface deviceIdService;
                        if (binder == null) {
                            deviceIdService = null;
                        } else {
                            IInterface localInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                            // A local interface of the expected type is used directly when the
                            // service runs in this process; otherwise a proxy wraps the remote
                            // binder.
                            deviceIdService = localInterface != null && localInterface instanceof DeviceIdInterface ? (DeviceIdInterface) localInterface : new DeviceIdProxy(binder);
                        }
                        oaid = ((DeviceIdProxy) deviceIdService).getOaid();
                    } catch (Exception e) {
                    } finally {
                        context.unbindService(samsungConnection);
                    }
                    return oaid;
                case 5:
                    // The return value is ignored; the call initialises the static supported flag
                    // and fields before they are read.
                    VivoIdentifier.getInstance(context);
                    if (VivoIdentifier.supported) {
                        VivoIdentifier.getInstance(context);
                        if (VivoIdentifier.supported) {
                            oaid = VivoIdentifier.oaid;
                            if (oaid == null) {
                                // When no identifier is held yet, load runs and a content observer
                                // is registered once on the identifier URI, so later changes reach
                                // the handler; the static value is then read again.
                                VivoIdentifier.load(0, null);
                                if (VivoIdentifier.observer == null) {
                                    Context appContext = VivoIdentifier.appContext;
                                    VivoIdentifier.observer = new VivoIdObserver(VivoIdentifier.handler, 0);
                                    appContext.getContentResolver().registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), true, VivoIdentifier.observer);
                                }
                                oaid = VivoIdentifier.oaid;
                            }
                        }
                    }
                    return oaid;
                default:
                    // Both the reflected service class and the service object must exist; a null
                    // result or a failed invoke leaves null.
                    boolean available = IdentifierManagerReflector.serviceClass != null && IdentifierManagerReflector.service != null;
                    if (!available) {
                        return oaid;
                    }
                    Object service = IdentifierManagerReflector.service;
                    if (service == null) {
                        return oaid;
                    }
                    Method getOaidMethod = IdentifierManagerReflector.getOaidMethod;
                    if (getOaidMethod == null) {
                        return oaid;
                    }
                    try {
                        Object returned = getOaidMethod.invoke(service, context);
                        if (returned != null) {
                            oaid = (String) returned;
                        }
                    } catch (Exception e) {
                        Log.e("IdentifierManager", "invoke exception!", e);
                    }
                    return oaid;
            }
        } catch (Throwable t) {
            // Checked exceptions from the content resolver and reflection leave without being
            // wrapped or declared.
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public void onHandle(CacheRequest cacheRequest, CallbackType callbackType) {
    }

    /**
     * Type 28 discards the throwable; every other type passes it to the error log.
     */
    @Override
    public void logUncaught(Throwable t) {
        switch (this.type) {
            case 28:
                return;
            default:
                // The message is written only when the error level is enabled for the tag.
                if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                    Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                    return;
                }
                return;
        }
    }

    /**
     * Every type accepts null. Type 10 requires a NetworkInfo and every other type a String, so
     * type 10 given a String returns false.
     */
    public Boolean isValid(Object obj) {
        boolean valid = true;
        switch (this.type) {
            case 9:
                if (!(obj instanceof String) && obj != null) {
                    valid = false;
                }
                return Boolean.valueOf(valid);
            case 10:
                if (!(obj instanceof NetworkInfo) && obj != null) {
                    valid = false;
                }
                return Boolean.valueOf(valid);
            case 11:
                if (!(obj instanceof String) && obj != null) {
                    valid = false;
                }
                return Boolean.valueOf(valid);
            default:
                if (!(obj instanceof String) && obj != null) {
                    valid = false;
                }
                return Boolean.valueOf(valid);
        }
    }

    /**
     * Each call returns a new DefaultFactory.
     */
    @Override
    public Object createDefault() {
        return new DefaultFactory();
    }

    @Override
    public File getFile(CacheRequest cacheRequest) {
        return null;
    }

    /**
     * Returns a new empty container on each call. Types 0 to 7 choose a map, set, deque or list,
     * and any other value, including -1 and 13, gets a ConcurrentSkipListMap; callers must cast to
     * the kind they expect.
     */
    @Override
    public Object createCollection() {
        switch (this.type) {
            case 0:
                return new ConcurrentHashMap();
            case 1:
                return new TreeMap();
            case 2:
                return new LinkedHashMap();
            case 3:
                return new LinkedTreeMap();
            case 4:
                return new TreeSet();
            case 5:
                return new LinkedHashSet();
            case 6:
                return new ArrayDeque();
            case 7:
                return new ArrayList();
            default:
                return new ConcurrentSkipListMap();
        }
    }

    /**
     * Passing a config replaces any existing manager: the old HTTP download is flagged to stop and
     * its listeners cleared before a fresh manager is built. Passing null returns the current
     * manager, or null when none exists.
     */
    public static DownloadManager getDownloadManager(DownloadConfig downloadConfig) {
        DownloadManager downloadManager = DownloadManager.instance;
        if (downloadManager != null && downloadConfig != null) {
            BaseDownloader httpManager = downloadManager.httpManager;
            if (httpManager != null) {
                ((HttpDownloadManager) httpManager).shutdown = true;
            }
            // Clearing the listeners keeps callers registered for the replaced download from
            // hearing about it.
            downloadManager.onDownloadListeners.clear();
            DownloadManager.instance = null;
        }
        if (DownloadManager.instance == null) {
            if (downloadConfig == null) {
                return null;
            }
            DownloadManager.instance = new DownloadManager(downloadConfig);
        }
        DownloadManager downloadManager2 = DownloadManager.instance;
        Intrinsics.checkNotNull(downloadManager2);
        return downloadManager2;
    }

    public static Intent createInstallIntent(Context context, String authorities, File apk) {
        Uri uriForFile;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apk, "apk");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // NEW_TASK lets the intent start from a context that is not an activity, such as a
        // service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        // From API 24, handing a file URI to another app throws FileUriExposedException, so a
        // FileProvider content URI with a temporary read grant is used; authorities must match a
        // provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= 24) {
            uriForFile = FileProvider.getUriForFile(context, authorities, apk);
            Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(context, authorities, apk)");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uriForFile = Uri.fromFile(apk);
            Intrinsics.checkNotNullExpressionValue(uriForFile, "fromFile(apk)");
        }
        // This MIME type routes the intent to the system package installer.
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * Uses the fixed tag "AppUpdate.DownloadService" at info level; a null msg fails the intrinsic
     * check.
     */
    public static void logInfo(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i("AppUpdate." + "DownloadService", msg);
    }

    /**
     * A null layout makes this a no-op and leaves any dialog showing. With hasMore false, the
     * layout enters its no-more-data state.
     */
    public void finishRefresh(boolean hasMore, boolean isRefresh, SmartRefreshLayout smartRefreshLayout, BaseActivity baseActivity, BaseFragment baseFragment) {
        if (smartRefreshLayout == null) {
            return;
        }
        // A refresh finishes the refresh, and the activity's dialog is dismissed in preference
        // to the fragment's.
        if (isRefresh) {
            // setNoMoreData(false) clears any no-more-data state left by an earlier load, so
            // loading more works again after the refresh.
            if (hasMore) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.setNoMoreData(false);
            } else {
                smartRefreshLayout.finishRefreshWithNoMoreData();
            }
            if (baseActivity != null) {
                baseActivity.dismissDialog();
                return;
            } else if (baseFragment != null) {
                baseFragment.dismissDialog();
                return;
            } else {
                return;
            }
        }
        // The layout itself delays the end of the load-more animation to at least 300 ms after it
        // opened.
        if (hasMore) {
            // A load-more leaves any dialog open, because only the refresh path dismisses it.
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

}
