package com.lorvovex.app.rx;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's io scheduler, under the names the callers use.
 */
public final class IoScheduler {

    public static final Scheduler INSTANCE = Schedulers.io();
    public static final Scheduler instance = INSTANCE;
    public static final Scheduler IO = INSTANCE;

    private IoScheduler() {
    }
}
