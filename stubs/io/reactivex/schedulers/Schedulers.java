/*
 * Shadow of RxJava 2's io.reactivex.schedulers.Schedulers (final, so it can't be extended) adding
 * the obfuscated b() (io()) the code calls; the rest is the real class's behaviour, built on RxJava's
 * own scheduler classes and plugin hooks.
 */
package io.reactivex.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Executor;

public final class Schedulers {
    static final Scheduler SINGLE = RxJavaPlugins.initSingleScheduler(SingleScheduler::new);
    static final Scheduler COMPUTATION = RxJavaPlugins.initComputationScheduler(ComputationScheduler::new);
    static final Scheduler IO = RxJavaPlugins.initIoScheduler(IoScheduler::new);
    static final Scheduler TRAMPOLINE = TrampolineScheduler.instance();
    static final Scheduler NEW_THREAD = RxJavaPlugins.initNewThreadScheduler(NewThreadScheduler::new);

    private Schedulers() {
        throw new IllegalStateException("No instances!");
    }

    /** io() */
    public static Scheduler b() {
        // RxJava's Schedulers has no such method. This extra b() returns the same scheduler as
        // io(), with the io plugin hook applied.
        return io();
    }

    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(COMPUTATION);
    }

    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(IO);
    }

    public static Scheduler trampoline() {
        return TRAMPOLINE;
    }

    public static Scheduler newThread() {
        return RxJavaPlugins.onNewThreadScheduler(NEW_THREAD);
    }

    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(SINGLE);
    }

    public static Scheduler from(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    public static Scheduler from(Executor executor, boolean interruptibleWorker) {
        return new ExecutorScheduler(executor, interruptibleWorker);
    }

    public static void shutdown() {
        computation().shutdown();
        io().shutdown();
        newThread().shutdown();
        single().shutdown();
        trampoline().shutdown();
        SchedulerPoolFactory.shutdown();
    }

    public static void start() {
        computation().start();
        io().start();
        newThread().start();
        single().start();
        trampoline().start();
        SchedulerPoolFactory.start();
    }
}
