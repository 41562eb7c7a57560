/*
 * Returns RxJava's shared computation and I/O schedulers and the Android main-thread scheduler,
 * each fetched once when the instance is created and then handed out unchanged.
 */
package com.pelberio.shared.scheduling;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProviderImpl implements SchedulerProvider {

    private final Scheduler computationScheduler = Schedulers.computation();
    private final Scheduler ioScheduler = Schedulers.io();
    /**
     * Work observed on this scheduler runs on the Android main thread, where view updates must
     * happen.
     */
    private final Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();

    @Override
    public Scheduler getIOScheduler() {
        return ioScheduler;
    }

    @Override
    public Scheduler getMainThreadScheduler() {
        return mainThreadScheduler;
    }

    @Override
    public Scheduler getComputationScheduler() {
        return computationScheduler;
    }
}
