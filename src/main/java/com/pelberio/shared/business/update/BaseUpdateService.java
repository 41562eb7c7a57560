/*
 * Runs an update flow as an Android service, driven by the actions of start intents and reported
 * through a state stream. onStartCommand pushes each action into a subject, and the subscription
 * set up in onCreate handles it on the IO scheduler. Prepare moves IDLE to PREPARING, then to
 * READY_TO_INSTALL, READY_TO_INSTALL_INITIAL or back to IDLE. Install moves to INSTALLING and then
 * returns to IDLE or, for an initial install, prepares again. Subclasses supply the update manager
 * and schedulers, which onCreate reads before it subscribes.
 */
package com.pelberio.shared.business.update;

import android.app.Service;
import android.content.Intent;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.shared.business.service.base.BaseLocalService;
import com.pelberio.shared.scheduling.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseUpdateService extends BaseLocalService implements UpdateService {

    private SchedulerProvider schedulerProvider;
    private UpdateManager updateManager;
    private ProductPlatform currentProductPlatform;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts at IDLE and hands any new subscriber the latest state first; toSerialized makes
     * onNext calls from different threads take turns.
     */
    private final Subject<State> stateStream = BehaviorSubject.<State>createDefault(State.IDLE).toSerialized();
    private final BehaviorSubject<String> actionStream = BehaviorSubject.create();

    protected abstract UpdateManager getUpdateManager();

    protected abstract SchedulerProvider getSchedulerProvider();

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(this, "Update service created. Initial state: " + State.IDLE);

        updateManager = getUpdateManager();
        schedulerProvider = getSchedulerProvider();

        // Unknown actions complete at once. Each action's error is logged and swallowed, so one
        // failed action does not end the subscription and later intents are still handled.
        compositeDisposable.add(
                actionStream
                        .observeOn(schedulerProvider.getIOScheduler())
                        .flatMapCompletable(action -> {
                            switch (action) {
                                case ACTION_PREPARE_UPDATE:
                                    return checkAndPrepareUpdate().doOnError(throwable -> Log.e(this, "Action failed.", throwable)).onErrorComplete();
                                case ACTION_INSTALL_UPDATE:
                                    return installUpdate().doOnError(throwable -> Log.e(this, "Action failed.", throwable)).onErrorComplete();
                                default:
                                    return Completable.complete();
                            }
                        })
                        .subscribeOn(schedulerProvider.getIOScheduler())
                        .subscribe(
                                () -> Log.d(this, "Action completed successfully."), throwable -> Log.e(this, "Action stream stopped.", throwable)
                        )
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d(this, "Update service destroyed.");

        // Stops handling further actions and cancels work that is still running.
        compositeDisposable.dispose();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an intent without an action is ignored; START_NOT_STICKY keeps the
        // system from restarting the service once it is killed.
        if (intent != null && intent.getAction() != null) {
            Log.i(this, "Update Service received action: " + intent.getAction());
            actionStream.onNext(intent.getAction());
        }
        return Service.START_NOT_STICKY;
    }

    private Completable checkAndPrepareUpdate() {
        // Reads the current state once; a prepare that comes while not IDLE, such as during
        // PREPARING, completes with no effect.
        return stateStream.firstOrError().flatMapObservable(state -> {
            if (state == State.IDLE) {
                return Observable.just(state);
            } else {
                return Observable.empty();
            }
        }).flatMapCompletable(state -> prepareUpdate()).subscribeOn(schedulerProvider.getIOScheduler());
    }

    private Completable prepareUpdate() {
        return Completable.fromAction(() -> setState(State.PREPARING))
                .andThen(updateManager.prepareUpdate())
                .flatMapCompletable(pair -> Completable.fromAction(() -> {
                    // first tells whether an update is available and second gives the platform to
                    // install; an available update with a null platform is an initial install.
                    if (pair.first) {
                        currentProductPlatform = pair.second;
                        if (pair.second == null) {
                            setState(State.READY_TO_INSTALL_INITIAL);
                        } else {
                            setState(State.READY_TO_INSTALL);
                        }
                    } else {
                        currentProductPlatform = null;
                        setState(State.IDLE);
                    }
                }))
                .doOnError(throwable -> setState(State.IDLE));
    }

    private Completable installUpdate() {
        return stateStream.firstOrError().flatMapCompletable(state -> {
            if (state == State.READY_TO_INSTALL) {
                // doFinally puts the state back to IDLE after success and after failure alike.
                return performUpdate().doFinally(() -> setState(State.IDLE));
            } else if (state == State.READY_TO_INSTALL_INITIAL) {
                return performInitialUpdate();
            } else {
                return Completable.fromAction(() -> setState(State.IDLE));
            }
        }).subscribeOn(schedulerProvider.getIOScheduler());
    }

    private Completable performUpdate() {
        return Completable.fromAction(() -> setState(State.INSTALLING)).andThen(updateManager.performUpdate(currentProductPlatform));
    }

    private Completable performInitialUpdate() {
        // Once the initial install succeeds, it prepares again: INSTALLING, then PREPARING, then
        // READY_TO_INSTALL if the manager now reports a platform.
        return performUpdate().doOnError(throwable -> setState(State.IDLE)).andThen(prepareUpdate());
    }

    private void setState(State state) {
        Log.d(this, "Update service state changed to: " + state);
        stateStream.onNext(state);
    }

    @Override
    public Observable<State> getStateStream() {
        // The subject itself is returned as an Observable, so new subscribers get the current
        // state right away.
        return stateStream;
    }
}
