package com.lorvovex.app.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.lorvovex.app.MainScreen;
import com.lorvovex.app.databinding.FragmentMineBinding;
import com.lorvovex.app.ui.MainActivity;
import com.lorvovex.app.ui.mine.MineFragment;

import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.identifier.oaid.IdentifierHelper;

/** Shared steps of the mine tests: the app past its start screen, and screens opened from the mine tab. */
final class MineTestSupport {

    /**
     * Shared by every mine test and matched in request bodies.
     */
    static final String PHONE = "13800001234";

    private MineTestSupport() {
    }

    /** As after the start screen: screens open normally instead of returning to it. */
    static void appStarted() {
        IdentifierHelper.getInstance().type = 0;
    }

    static ActivityController<MainActivity> main;

    /** Opens the app on the mine tab, taps one of its items and opens the screen that starts. */
    static <T extends Activity> T fromMineTab(Class<T> screen, Function<FragmentMineBinding, View> item) {
        main = MainScreen.open(2);
        item.apply(MainScreen.tab(main.get(), MineFragment.class).binding).performClick();
        return Robolectric.buildActivity(screen, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    static void closeMain() {
        if (main != null) {
            // Cleared so a later closeMain call does nothing.
            main.pause().stop().destroy();
            main = null;
        }
    }
}
