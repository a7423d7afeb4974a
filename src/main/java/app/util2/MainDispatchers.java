package app.util2;

public abstract class MainDispatchers {
    public static final DelayProvider mainDispatcher;

    static {
        int systemProp = kotlinx.coroutines.internal.t_2.a;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        // The main dispatcher serves as the delay source only when the property enables it.
        DelayProvider selected;
        if (property != null ? Boolean.parseBoolean(property) : false) {
            kotlinx.coroutines.scheduling.e defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            MainDispatcher main = kotlinx.coroutines.internal.l_2.a;
            kotlinx.coroutines.android.a_2 immediate = ((kotlinx.coroutines.android.a_2) main).d;
            if (main instanceof DelayProvider) {
                selected = (DelayProvider) main;
            } else {
                selected = kotlinx.coroutines.e.g;
            }
        } else {
            selected = kotlinx.coroutines.e.g;
        }
        mainDispatcher = selected;
    }
}
