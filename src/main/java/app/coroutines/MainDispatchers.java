/*
 * Chooses, once at class load, the Delay implementation stored in the static mainDispatcher field.
 * The loaded main dispatcher is chosen when the kotlinx.coroutines.main.delay system property
 * parses as true and that dispatcher implements Delay. In every other case the field holds
 * DefaultExecutor.INSTANCE.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class MainDispatchers {
    public static final Delay mainDispatcher;

    static {
        int systemProp = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String property = null;
        try {
            // When the security manager refuses the read, property stays null, which the check
            // below treats as disabled.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        // The main dispatcher serves as the delay source only when the property enables it.
        Delay selected;
        // Boolean.parseBoolean is true only for "true" in any letter case, so a value such as "1"
        // or "yes" counts as disabled.
        if (property != null ? Boolean.parseBoolean(property) : false) {
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher main = MainDispatcherLoader.dispatcher;
            HandlerContext immediate = ((HandlerContext) main).getImmediate();
            // When the property is true but the main dispatcher does not implement Delay, this
            // falls back to the same DefaultExecutor as the disabled case.
            if (main instanceof Delay) {
                selected = (Delay) main;
            } else {
                selected = DefaultExecutor.INSTANCE;
            }
        } else {
            selected = DefaultExecutor.INSTANCE;
        }
        mainDispatcher = selected;
    }
}
