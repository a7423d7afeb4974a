package app.identifier.oaid;

import adapter.ListenerAdapter;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;

import base.NetworkUtils;

import cache.DigestUpdater;

import com.alipay.sdk.m.u.g_2;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import compress.CompressBuilder;
import compress.CompressEngine;
import compress.CompressSource;
import compress.CompressTask;
import compress.InputProvider;

import core.VoidResult;

import function.Action;

import http.DefaultHandler;
import http.HttpHook;

import io.CloseAction;
import io.CloseableSource;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

import com.lorvovex.app.util.DateUtil;

/**
 * One class serves several callback roles, and the static instances give each use its own object.
 */
public final class PictureCompressor implements CloseAction, DigestUpdater, Action, HttpHook, CompressFileEngine {
    public static PictureCompressor lastInstance;
    public static volatile PictureCompressor instance;
    public static final PictureCompressor fileInstance;
    public static final PictureCompressor uriInstance;
    public static final PictureCompressor bitmapInstance;

    static {
        fileInstance = new PictureCompressor();
        uriInstance = new PictureCompressor();
        bitmapInstance = new PictureCompressor();
    }

    @Override
    public void updateDigest(byte[] p1, Object input, MessageDigest digest) {
    }

    public static g_2 getNetworkType(Context context) {
        g_2 networkType = g_2.NONE;
        try {
            NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(context);
            // Type 0 is mobile: the subtype is matched against each g_2 code, and NONE is kept
            // when nothing matches.
            if (networkInfo != null && networkInfo.getType() == 0) {
                int subTypes = networkInfo.getSubtype();
                int length = g_2.values().length;
                for (int i = 0; i < length; i++) {
                    g_2 netType = g_2.values()[i];
                    if (netType.a == subTypes) {
                        networkType = netType;
                        break;
                    }
                }
            } else if (networkInfo != null && networkInfo.getType() == 1) {
                return g_2.WIFI;
            }
        } catch (Exception ignored) {

        }
        return networkType;
    }


    /**
     * The method is already synchronized, so the inner lock and second null check change nothing;
     * one instance is still made lazily.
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

    public static String getToken() {
        return DateUtil.getString("token", "");
    }

    public static Boolean isLoggedIn() {


        // An empty stored token, which is also the default, counts as logged out.
        return (!getToken().isEmpty());
    }



    @Override
    public Object closeResource(Object resource) {
        CloseableSource output = (CloseableSource) resource;
        output.close();
        return VoidResult.INSTANCE;
    }



    @Override
    public void onStartCompress(Context context, ArrayList androidRepClass, OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        CompressBuilder compressEngine = new CompressBuilder(context);

        // Source kinds: 0 file, 1 path, 2 uri
        Iterator sources = androidRepClass.iterator();
        // The index starts at -1 so the first source gets 0, matching its position in the input
        // list and counted before the type check.
        int index = -1;
        while (sources.hasNext()) {
            Object source = sources.next();
            index++;
            ArrayList sourceList = compressEngine.sources;
            if (source instanceof String) {
                sourceList.add(new CompressSource(compressEngine, (String) source, index, 1));
                continue;
            }
            if (source instanceof File) {
                sourceList.add(new CompressSource(compressEngine, (File) source, index, 0));
                continue;
            }
            // A Bitmap is named in the message but is rejected here like any other unsupported
            // type.
            if (!(source instanceof Uri)) {
                throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
            }
            sourceList.add(new CompressSource(compressEngine, (Uri) source, index, 2));
        }

        // The threshold is handed to the builder unchanged.
        compressEngine.ignoreSize = 100;
        compressEngine.renameListener = new DefaultHandler();
        compressEngine.filter = new DefaultHandler();
        compressEngine.compressListener = new ListenerAdapter(this, onKeyValueResultCallbackListener, 11);
        CompressEngine shiftResultEngine = new CompressEngine(compressEngine);
        ArrayList arrayList = shiftResultEngine.providers;
        if (arrayList != null && arrayList.size() != 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                InputProvider iBridgeCompressResult = (InputProvider) it.next();
                // A serial executor runs the compressions one after another, in list order.
                Executor executor = AsyncTask.SERIAL_EXECUTOR;
                executor.execute(new CompressTask(shiftResultEngine, compressEngine.context, iBridgeCompressResult));
                // Each provider is removed once queued, so the list ends empty and nothing is
                // submitted twice.
                it.remove();
            }
            return;
        }
        // With nothing to compress, the listener is still called once with an empty key and null
        // value so the caller is not left waiting.
        ListenerAdapter callback = shiftResultEngine.compressListener;
        if (callback != null) {
            OnKeyValueResultCallbackListener resultCallbackListener = (OnKeyValueResultCallbackListener) callback.listener;
            if (resultCallbackListener != null) {
                resultCallbackListener.onCallback("", null);
            }
        }
    }
}
