/*
 * Exposes the RxJava schedulers for I/O, main-thread and computation work behind one interface.
 */
package com.pelberio.shared.scheduling;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler getIOScheduler();

    Scheduler getMainThreadScheduler();

    Scheduler getComputationScheduler();

}
