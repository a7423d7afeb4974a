/*
 * Static helpers that mostly stand alone. The route helpers build a map-app URI and fire a VIEW
 * intent pinned to that app's package, and only the baidumap one converts coordinates first
 * through transformCoordinates. parseAlipayResult falls back when parseResultMap throws, and
 * getStorageManager fills the static singletons of PrefsStore and StorageManager. The coroutine
 * helpers run a scope body on the caller's thread and rethrow its failure through sneakyThrow. The
 * RxJava helpers normalize errors and scheduler suppliers.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.lorvovex.app.app.App;

import kotlin.coroutines.Continuation;
import java.util.concurrent.Callable;
import kotlinx.coroutines.JobSupportKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.prefs.PrefsStore;
import io.reactivex.Scheduler;
import app.storage.StorageManager;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;

public abstract class MiscUtils {
    /**
     * Marker objects compared by identity. The name is only what toString shows, so two Symbols
     * with equal names are still different markers.
     */
    public static final Symbol closeHandlerMarker = new Symbol("ON_CLOSE_HANDLER_INVOKED");

    public static final Symbol EMPTY = new Symbol("EMPTY");

    public static final Symbol OFFER_SUCCESS = new Symbol("OFFER_SUCCESS");

    public static final Symbol OFFER_FAILED = new Symbol("OFFER_FAILED");

    public static final Symbol POLL_FAILED = new Symbol("POLL_FAILED");

    public static final Symbol ENQUEUE_FAILED = new Symbol("ENQUEUE_FAILED");
    public static long lastPosition = -1;

    // Shifts a coordinate pair into the offset system used by Baidu Maps.
    public static double[] transformCoordinates(double latitude, double longitude) {
        double[] result = new double[2];
        // Treats the pair as a point in the plane. The radius and angle below are its polar form,
        // each nudged by a small sine or cosine term, then converted back and shifted by fixed
        // offsets.
        double radius = Math.sqrt((longitude * longitude) + (latitude * latitude));
        double z = (Math.sin(latitude * 52.35987755982988d) * 2.0E-5d) + radius;
        double angle = Math.atan2(latitude, longitude);
        double theta = (Math.cos(longitude * 52.35987755982988d) * 3.0E-6d) + angle;
        // Element 0 comes from the sine and element 1 from the cosine. For input (0, 0), z is 0
        // and theta is 3.0E-6, so the result is (0.006, 0.0065).
        result[0] = (Math.sin(theta) * z) + 0.006d;
        result[1] = (Math.cos(theta) * z) + 0.0065d;
        return result;
    }

    /**
     * Only the destination and the optional origin are converted with transformCoordinates before
     * going into the URI, and the names are appended as given. startActivity throws
     * ActivityNotFoundException when nothing in that package handles the intent.
     */
    public static void openBaiduMapRoute(Context context, double startLat, double startLng, String startName, double endLat, double endLng, String endName) {
        double[] bd09End = transformCoordinates(endLat, endLng);
        double bdEndLat = bd09End[0];
        double bdEndLng = bd09End[1];
        StringBuilder url = new StringBuilder("baidumap://map/direction?mode=driving&");
        // A start latitude of exactly 0.0 leaves the origin out of the URI; the start longitude is
        // not checked.
        if (startLat != 0.0d) {
            double[] bd09Start = transformCoordinates(startLat, startLng);
            url.append("origin=latlng:").append(bd09Start[0]).append(",").append(bd09Start[1]).append("|name:").append(startName);
        }
        url.append("&destination=latlng:").append(bdEndLat).append(",").append(bdEndLng).append("|name:").append(endName);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(url.toString()));
        context.startActivity(intent);
    }

    public static void openAmapRoute(Context context, double startLat, double startLng, String startName, double endLat, double endLng, String endName) {
        StringBuilder url = new StringBuilder("amapuri://route/plan?");
        // Same 0.0 start-latitude rule as above, but the coordinates go into the URI unconverted.
        if (startLat != 0.0d) {
            url.append("sname=").append(startName).append("&slat=").append(startLat).append("&slon=").append(startLng);
        }
        url.append("&dlat=").append(endLat).append("&dlon=").append(endLng).append("&dname=").append(endName).append("&dev=0&t=0");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(url.toString()));
        context.startActivity(intent);
    }

    public static void openTencentMapRoute(Context context, double startLat, double startLng, String startName, double endLat, double endLng, String endName) {
        StringBuilder url = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=YOUR_REFERER");
        if (startLat != 0.0d) {
            url.append("&from=").append(startName).append("&fromcoord=").append(startLat).append(",").append(startLng);
        }
        // The destination is written as raw lat,lng after the name, with no coordinate conversion.
        url.append("&to=").append(endName).append("&tocoord=").append(endLat).append(",").append(endLng);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(url.toString()));
        context.startActivity(intent);
    }

    /**
     * Returns first unchanged when no further values are given. For example, maxOf(1f, 3f, 2f)
     * moves from 1 to 3 and stays at 3. Math.max yields NaN when either argument is NaN, so one
     * NaN anywhere makes the result NaN.
     */
    public static final float maxOf(float first, float... others) {
        for (float value : others) {
            first = Math.max(first, value);
        }
        return first;
    }

    /**
     * Mirror of maxOf using Math.min, with the same NaN behaviour.
     */
    public static final float minOf(float first, float... others) {
        for (float value : others) {
            first = Math.min(first, value);
        }
        return first;
    }

    /**
     * Sorts null before any non-null value. Two nulls, or the same reference twice, are equal
     * without calling compareTo.
     */
    public static final int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * At least one selector is required. The comparator applies the selectors in order, and the
     * first one whose values differ decides, with null values sorting first.
     */
    public static final java.util.Comparator compareBy(Function1... selectors) {
        if (selectors.length <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return kotlin.comparisons.ComparisonsKt.compareBy(selectors);
    }

    // Returns the value of "key={...}" in a semicolon-separated string, or "?" if absent.
    public static String extractBracedValue(String input, String key) {
        try {
            // The key is placed into the regex as is, so characters such as '.' keep their regex
            // meaning. The value is the shortest run without '}'; for example, key memo in
            // "resultStatus={9000};memo={ok}" gives "ok".
            Matcher matcher = Pattern.compile("(^|;)" + key + "=\\{([^}]*?)\\}").matcher(input);
            if (matcher.find()) {
                return matcher.group(2);
            }
            return "?";
        } catch (Throwable e) {
            com.alipay.sdk.m.y.g.a(e);
            return "?";
        }
    }

    // Splits "key={value};key={value}" into a map.
    public static HashMap<String, String> parseResultMap(String rawResult) {
        // Parsing "a={1};b={x}" gives {a=1, b=x}. A ';' inside a value splits it into broken
        // segments, and a later duplicate key overwrites an earlier one.
        String[] pairs = rawResult.split(";");
        HashMap<String, String> map = new HashMap<>();
        for (String s : pairs) {
            // A segment without "={" makes indexOf return -1 and substring throw. An empty input
            // fails here too, because split yields one empty segment.
            String key = s.substring(0, s.indexOf("={"));
            String keyPrefix = key + "={";
            int start = s.indexOf(keyPrefix);
            // The value runs to the last '}' in the segment; a segment without one throws, which
            // parseAlipayResult turns into its fallback.
            map.put(key, s.substring(keyPrefix.length() + start, s.lastIndexOf("}")));
        }
        return map;
    }

    public static HashMap<String, String> parseAlipayResult(com.alipay.sdk.m.w.a bizMap, String rawResult) {
        // The fallback is built up front from the SDK entry for 6001 and is returned only when
        // parsing throws. resultStatus holds that entry's a value, memo its b value, and result is
        // empty.
        com.alipay.sdk.m.l.c formattedResult = com.alipay.sdk.m.l.c.a(6001);
        HashMap<String, String> fallback = new HashMap<>();
        fallback.put("resultStatus", Integer.toString(formattedResult.a));
        fallback.put("memo", formattedResult.b);
        fallback.put("result", "");
        try {
            return parseResultMap(rawResult);
        } catch (Throwable ex) {
            // The exception is recorded against bizMap under the tags biz and FormatResultEx
            // before the fallback is returned.
            com.alipay.sdk.m.m.a.a(bizMap, "biz", "FormatResultEx", ex);
            return fallback;
        }
    }

    public static byte[] encrypt3DES(String keyStr, String ivStr, byte[] body) {
        try {
            // getBytes uses the platform default charset, and a key length the DESede provider
            // rejects makes init fail, which ends as null.
            SecretKeySpec keySpec = new SecretKeySpec(keyStr.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // The IV bytes come from the SDK helper, given the cipher and ivStr, so encrypting and
            // decrypting need the same key and ivStr to round-trip.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(com.alipay.sdk.m.p.c.a(cipher, ivStr)));
            return cipher.doFinal(body);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] decrypt3DES(String keyStr, String ivStr, byte[] body) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(keyStr.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(com.alipay.sdk.m.p.c.a(cipher, ivStr)));
            return cipher.doFinal(body);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] gzipCompress(byte[] buf) throws IOException {
        ByteArrayInputStream is = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gos = null;
        try {
            is = new ByteArrayInputStream(buf);
            baos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(baos);
            // Copies the input in 4096-byte chunks. An empty input still produces a valid gzip
            // stream holding only a header and trailer.
            byte[] buffer = new byte[4096];
            while (true) {
                int read = is.read(buffer);
                int length = read;
                if (read == -1) {
                    break;
                }
                gos.write(buffer, 0, length);
            }
            gos.flush();
            // finish writes the gzip trailer into baos, so it must come before toByteArray or the
            // output would be cut short.
            gos.finish();
            byte[] byteArray = baos.toByteArray();
            try {
                is.close();
            } catch (Exception e) {
            }
            try {
                baos.close();
            } catch (Exception e) {
            }
            try {
                gos.close();
            } catch (Exception e) {
            }
            return byteArray;
        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
            if (gos != null) {
                try {
                    gos.close();
                } catch (Exception e) {
                }
            }
            throw th;
        }
    }

    public static byte[] gzipDecompress(byte[] gzipedBuf) throws IOException {
        ByteArrayInputStream is = null;
        GZIPInputStream gis = null;
        ByteArrayOutputStream baos = null;
        try {
            is = new ByteArrayInputStream(gzipedBuf);
            // The constructor reads the gzip header at once, so input that is not gzip fails here
            // with a ZipException, which is then closed and rethrown below.
            gis = new GZIPInputStream(is);
            byte[] buffer = new byte[4096];
            baos = new ByteArrayOutputStream();
            while (true) {
                // read returns -1 only once the stream's end and trailer are reached; a truncated
                // stream raises EOFException instead.
                int read = gis.read(buffer, 0, 4096);
                int length = read;
                if (read == -1) {
                    break;
                }
                baos.write(buffer, 0, length);
            }
            baos.flush();
            byte[] byteArray = baos.toByteArray();
            try {
                baos.close();
            } catch (Exception e) {
            }
            try {
                gis.close();
            } catch (Exception e) {
            }
            try {
                is.close();
            } catch (Exception e) {
            }
            return byteArray;
        } catch (Throwable th) {
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
            if (gis != null) {
                try {
                    gis.close();
                } catch (Exception e) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
            throw th;
        }
    }

    /**
     * The context and name matter only on the first call with a non-null context; later calls
     * return the existing StorageManager whatever they pass. A null context returns null and
     * touches neither singleton.
     */
    public static StorageManager getStorageManager(Context context, String name) {
        if (context == null) {
            return null;
        }
        if (StorageManager.instance == null) {
            PrefsStore store;
            // The PrefsStore is created under a lock on its class, so concurrent first calls share
            // one store. That store is assigned to StorageManager.store before the new
            // StorageManager is created and stored in instance.
            synchronized (PrefsStore.class) {
                if (PrefsStore.instance == null) {
                    PrefsStore.instance = new PrefsStore(context, name);
                }
                store = PrefsStore.instance;
            }
            StorageManager.store = store;
            StorageManager.instance = new StorageManager();
        }
        return StorageManager.instance;
    }

    public static boolean isPackageInstalled(String packageName) {
        // Uses the app-wide context rather than a caller's. The result is false only for
        // NameNotFoundException; any other exception propagates.
        PackageManager packageManager = App.getContext().getPackageManager();
        boolean isInstalled = true;
        try {
            // API 33 and later take a PackageInfoFlags object; lower levels use the int-flag
            // overload.
            if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
            } else {
                packageManager.getPackageInfo(packageName, 1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isInstalled = false;
        }
        return isInstalled;
    }

    public static final String identityHashHex(Object o) {
        // Uses System.identityHashCode, so an overridden hashCode does not change the text.
        return Integer.toHexString(System.identityHashCode(o));
    }

    public static final String safeToString(Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        Object described;
        try {
            // If the continuation's toString throws, the failure is captured as a Result.Failure.
            // The class name then takes its place, so the thrown error does not escape this
            // method.
            described = continuation + "@" + identityHashHex(continuation);
        } catch (Throwable th) {
            described = kotlin.ResultKt.createFailure(th);
        }
        Object fallback;
        if (described instanceof Result.Failure) {
            fallback = continuation.getClass().getName() + "@" + identityHashHex(continuation);
        } else {
            fallback = described;
        }
        return (String) fallback;
    }

    // Runs the block in place; returns COROUTINE_SUSPENDED while it is suspended or still waiting for children.
    public static final Object startCoroutineUndispatched(kotlinx.coroutines.internal.ScopeCoroutine coroutine, kotlinx.coroutines.internal.ScopeCoroutine receiver, Function2 block) {
        Object result;
        try {
            // Checks that block can be treated as a two-argument function before it is invoked.
            kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            // The block runs on the current thread with receiver as its receiver and coroutine as
            // its continuation. A throw becomes a CompletedExceptionally, so it completes the
            // coroutine like any other result.
            result = block.invoke(receiver, coroutine);
        } catch (Throwable e) {
            result = new CompletedExceptionally(e, false);
        }
        Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != outcome) {
            // A result that did not suspend completes the coroutine once. If children are still
            // running, the state is COMPLETING_WAITING_CHILDREN and the caller gets
            // COROUTINE_SUSPENDED.
            Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
            if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                if (state instanceof CompletedExceptionally) {
                    // An exceptional final state is rethrown unwrapped through sneakyThrow;
                    // otherwise unboxState strips the job's internal wrapper to give the plain
                    // value.
                    throw sneakyThrow(((CompletedExceptionally) state).cause);
                }
                outcome = JobSupportKt.unboxState(state);
            }
        }
        return outcome;
    }

    public static void reportUnhandledError(Throwable e) {
        // A null becomes a descriptive NullPointerException. The five listed exception types pass
        // on as they are, and every other throwable is wrapped in UndeliverableException.
        if (e == null) {
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(e instanceof OnErrorNotImplementedException) && !(e instanceof IllegalStateException) && !(e instanceof NullPointerException) && !(e instanceof IllegalArgumentException) && !(e instanceof CompositeException)) {
            e = new UndeliverableException(e);
        }
        e.printStackTrace();
        Thread thread = Thread.currentThread();
        // After printing, the error goes straight to the current thread's uncaught-exception
        // handler instead of being returned or thrown.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
    }

    public static void checkRunnable(Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("run is null");
        }
    }

    public static Scheduler callSchedulerSupplier(Callable supplier) {
        try {
            // A null result throws NullPointerException inside the try, so it reaches the catch as
            // well. ExceptionHelper.wrapOrThrow rethrows Errors, returns RuntimeExceptions such as
            // that one unchanged, and wraps checked exceptions in a RuntimeException, which is
            // then thrown.
            Scheduler scheduler = (Scheduler) supplier.call();
            if (scheduler != null) {
                return scheduler;
            }
            throw new NullPointerException("Scheduler Callable result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, leaves here
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(x), so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
