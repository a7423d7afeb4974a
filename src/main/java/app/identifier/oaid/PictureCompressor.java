/*
 * Gathers several unrelated helpers. Static methods read the network type from the active
 * NetworkInfo and derive login state from the stored "token" string. Instances close a
 * CloseableSource and return Kotlin's Unit, ignore digest updates, and run Luban compression for
 * PictureSelector, reporting each source through a key/value listener.
 */
package app.identifier.oaid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import base.NetworkUtils;

import cache.DigestUpdater;

import base.NetworkType;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import kotlin.Unit;

import function.Action;

import http.HttpHook;

import io.CloseAction;
import io.CloseableSource;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import com.lorvovex.app.util.DateUtil;

/**
 * One class serves several callback roles, and the static instances give each use its own object:
 * PictureSelector's compress engine (Luban) and the holder of the login token among them.
 */
public final class PictureCompressor implements CloseAction, DigestUpdater, Action, HttpHook, CompressFileEngine {
    public static PictureCompressor lastInstance;
    /**
     * Volatile so the double-checked creation in getInstance never publishes a half-built object
     * to another thread.
     */
    public static volatile PictureCompressor instance;
    /**
     * Built once at class load, these three instances stay distinct from each other and from the
     * lazy shared instance.
     */
    public static final PictureCompressor fileInstance;
    public static final PictureCompressor uriInstance;
    public static final PictureCompressor bitmapInstance;

    static {
        fileInstance = new PictureCompressor();
        uriInstance = new PictureCompressor();
        bitmapInstance = new PictureCompressor();
    }

    /**
     * Deliberately empty, so this object adds no bytes to any digest it is asked to update.
     */
    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest digest) {
    }

    /**
     * Gives WIFI for a Wi-Fi connection and a subtype match for mobile data; a null NetworkInfo,
     * any other connection type or any exception from the lookup leaves NONE.
     */
    public static NetworkType getNetworkType(Context context) {
        NetworkType networkType = NetworkType.NONE;
        try {
            NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(context);
            // On mobile data the subtype is matched against each NetworkType code, and NONE is kept
            // when nothing matches.
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subTypes = networkInfo.getSubtype();
                int length = NetworkType.values().length;
                for (int i = 0; i < length; i++) {
                    NetworkType netType = NetworkType.values()[i];
                    if (netType.subtype == subTypes) {
                        networkType = netType;
                        break;
                    }
                }
            } else if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            }
        } catch (Exception ignored) {

        }
        return networkType;
    }


    /**
     * The first caller creates the shared instance, and every later call returns that same object.
     */
    public static synchronized PictureCompressor getInstance() {
        if (instance == null) {
            synchronized (PictureCompressor.class) {
                if (instance == null) {
                    instance = new PictureCompressor();
                }
            }
        }
        return instance;
    }

    /**
     * Returns "" when no token is stored, which isLoggedIn reads as logged out.
     */
    public static String getToken() {
        return DateUtil.getString("token", "");
    }

    /**
     * True only for a non-empty token: "" gives false, "abc" gives true. The result is a boxed
     * Boolean.
     */
    public static Boolean isLoggedIn() {


        return (!getToken().isEmpty());
    }

    /**
     * Instance-level entry point for callers that hold an object instead of the class; it gives
     * the same answer as the static check.
     */
    public boolean isLogin() {
        return isLoggedIn();
    }



    /**
     * The resource must be a CloseableSource, or the cast throws ClassCastException; Unit.INSTANCE
     * is returned as the function's result.
     */
    @Override
    public Object closeResource(Object resource) {
        CloseableSource output = (CloseableSource) resource;
        output.close();
        return Unit.INSTANCE;
    }



    @Override
    public void onStartCompress(Context context, ArrayList sources, OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        // Luban compresses each source in list order on a serial executor and reports it by its
        // key; images under 100 KB and GIFs are passed through. With nothing to compress the
        // listener still gets one call, with an empty key and a null value.
        if (sources.isEmpty()) {
            onKeyValueResultCallbackListener.onCallback("", null);
            return;
        }
        // Output names come from the rename listener, and the filter passes a path when it is a
        // non-http image or is not a GIF.
        Luban.with(context).load(sources).ignoreBy(100)
                .setRenameListener(filePath -> {
                    // Keeps everything from the last dot and falls back to ".jpg" when there is no
                    // dot; "/x/photo.png" becomes a CMP_-prefixed generated name ending in ".png".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                })
                .filter(path -> PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)
                        || !PictureMimeType.isUrlHasGif(path))
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // Maps the original source key to the compressed file's absolute path.
                        onKeyValueResultCallbackListener.onCallback(source, compressFile.getAbsolutePath());
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        // A null value marks the failed source, so the listener still gets one
                        // call for every source.
                        onKeyValueResultCallbackListener.onCallback(source, null);
                    }
                }).launch();
    }
}
