package com.lorvovex.app.ui;

import com.lorvovex.app.ui.home.HomeFragment;

/**
 * A posted step, picked by type: 4 continues the start screen after consent, 5 matches the
 * located city on the home screen.
 */
public final class PostedStep implements Runnable {
    public final Object target;
    public final int type;

    public PostedStep(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        // The target's class must fit the type: every type but 4 casts it to HomeFragment, so a
        // wrong pair throws ClassCastException.
        switch (this.type) {
            case 4:
                ((StartActivity) this.target).toMain();
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                homeFragment.setMHasLocationCity(true);
                homeFragment.evaluateCityLoc();
                return;
        }
    }
}
