/*
 * Serialises commands to a connected rifle scope and reports connection changes. Subclasses send
 * each DrsOperation through executeOperation and feed the reply back through
 * handleOperationResult. The running operation stays at the head of the queue, so at most one is
 * in flight, and the next starts only when a valid reply removes it. A 10-second timer armed for
 * each operation, and any switch to DISCONNECTED, empty the queue, calling processResponse(null)
 * on each dropped operation. Connection changes reach registered listeners asynchronously on the
 * supplied scheduler.
 */
package com.pelberio.drsconfigurator.business.rifleScope;

import android.content.Context;
import android.os.Parcel;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.application.contract.rifleScope.DeviceConnectionState;
import com.pelberio.drsconfigurator.business.drs.procedures.DrsOperation;
import com.pelberio.drsconfigurator.domain.configuration.DeviceInfo;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseRifleScope implements DigitalRifleScope {
    private static final String TAG = BaseRifleScope.class.getName();

    /**
     * Synchronized list: registration skips duplicates, and dispatch iterates a copy while holding
     * the list's own monitor.
     */
    protected final List<RifleScopeConnectionStateListener> stateListeners = Collections.synchronizedList(new ArrayList<>());
    /**
     * Guards only the replacement of the timer field; queue access uses the separate lock below.
     */
    private final Object operationTimerLock = new Object();
    private final Object operationQueueLock = new Object();
    /**
     * The head is the operation currently executing; it is removed only when its reply is handled.
     */
    private final Queue<DrsOperation> operationQueue = new LinkedList<>();
    protected DeviceInfo deviceInfo = null;
    protected DeviceConnectionState deviceConnectionState = DeviceConnectionState.DISCONNECTED;
    protected Scheduler scheduler;
    protected Context context;

    /**
     * Passed to listeners as the source scope of each state change.
     */
    private BaseRifleScope self = this;
    /**
     * Replaced after every cancel because a cancelled java.util.Timer rejects new tasks.
     */
    private Timer operationTimoutTimer = new Timer();

    public BaseRifleScope() {
    }

    /**
     * Restores only deviceInfo from the parcel; scheduler and context stay null here.
     */
    protected BaseRifleScope(final Parcel in) {
        deviceInfo = in.readParcelable(DeviceInfo.class.getClassLoader());
    }

    public BaseRifleScope(DeviceInfo deviceInfo, final Scheduler scheduler, final Context context) {
        this.deviceInfo = deviceInfo;
        this.scheduler = scheduler;
        this.context = context;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public synchronized void registerListener(RifleScopeConnectionStateListener listener) {
        // The contains check keeps each listener once, so registering twice still yields one
        // callback per change.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    @Override
    public synchronized void unregisterListener(RifleScopeConnectionStateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public DeviceConnectionState getConnectionState() {
        return deviceConnectionState;
    }

    protected void setConnectionState(DeviceConnectionState deviceConnectionState) {
        // Setting the same state again does nothing: no clearing and no notification.
        if (this.deviceConnectionState != deviceConnectionState) {
            if (deviceConnectionState == DeviceConnectionState.DISCONNECTED) {
                // Cleared before the field changes, so pending operations receive
                // processResponse(null) before listeners hear of the disconnect.
                clearOperationQueue();
            }
            this.deviceConnectionState = deviceConnectionState;
            dispatchConnectionState(deviceConnectionState);
        }
    }

    private synchronized void dispatchConnectionState(final DeviceConnectionState deviceConnectionState) {
        // Listeners run on the scheduler, not on the caller's thread, and each receives the state
        // captured here even if a later change occurs first.
        scheduler.scheduleDirect(() -> {
            synchronized (stateListeners) {
                // The copy lets a listener unregister inside its callback without disturbing the
                // loop.
                for (RifleScopeConnectionStateListener listener : new ArrayList<>(stateListeners)) {
                    listener.onConnectionStateChanged(deviceConnectionState, self);
                }
            }
        });
    }

    /**
     * Adds an operation to be executed on the remote device.
     *
     * @param operation the operation to enqueue; it is executed right away if the queue was empty.
     */
    protected void addOperation(DrsOperation operation) {
        synchronized (operationQueueLock) {
            operationQueue.add(operation);
            // A size of 1 means the queue was idle. For example, adding A then B starts A at once,
            // and B starts only when A's valid reply arrives.
            if (operationQueue.size() == 1) {
                executeNextOperation();
            }
        }
    }

    protected void clearOperationQueue() {
        // The timer is stopped before the queue lock is taken.
        stopOperationTimer();
        synchronized (operationQueueLock) {
            internalClearOperationQueue();
        }
    }

    private void internalClearOperationQueue() {
        while (!operationQueue.isEmpty()) {
            DrsOperation operation = operationQueue.remove();
            Log.w(this, "Removing operation from queue without executing it: " + operation);
            // A null response tells the operation it was never answered.
            operation.processResponse(null);
        }
    }

    private void executeNextOperation() {
        synchronized (operationQueueLock) {
            internalExecuteNextOperation();
        }
    }

    private void internalExecuteNextOperation() {
        if (!operationQueue.isEmpty()) {
            // element() leaves the operation at the head, so addOperation sees a non-empty queue
            // while it runs.
            DrsOperation operation = operationQueue.element();
            // Armed before sending, so a device that never answers still has the queue cleared
            // after 10 s.
            startOperationTimer();
            Log.i(this, "Executing next operation: " + operation);
            executeOperation(operation);
        }
    }

    /**
     * Process data from a characteristic operation.
     * This means the current operation in the queue will be validated
     * according the returned result data.
     * In case of a valid response, the operation result will be processed.
     * After handling the operation result, the next pending operation in the queue
     * will be executed.
     *
     * @param data the result data to be processed.
     */
    protected void handleOperationResult(byte[] data) {
        // Stopped first so the timeout cannot clear the queue while this reply is being processed.
        stopOperationTimer();
        synchronized (operationQueueLock) {
            if (!operationQueue.isEmpty()) {
                // process operation
                DrsOperation operation = operationQueue.remove();
                if (operation != null) {
                    // Stays false when data is null or fails validateResponse; either case fails
                    // the whole queue.
                    boolean dataOpCodeValid = false;
                    // validate result if data was sent
                    if (data != null) {
                        // process data if operation is valid
                        if (operation.validateResponse(data)) {
                            operation.processResponse(data);
                            dataOpCodeValid = true;
                        }
                    }
                    // send next operation
                    if (dataOpCodeValid) {
                        Log.d(TAG, String.format("Response for operation %s valid and successful handled.", operation.getRequestOpCode()));
                        internalExecuteNextOperation();
                    } else {
                        Log.d(TAG, String.format("Operation %s valid and successful handled.", operation.getRequestOpCode()));
                        // The failed operation gets null, and every remaining queued operation is
                        // then dropped the same way.
                        operation.processResponse(null);
                        internalClearOperationQueue();
                    }
                }
            } else {
                // A reply arriving after the queue was emptied, for example by the timeout, is
                // only logged.
                Log.e(TAG, "Unable to handle response. No operation found.");
            }
        }
    }

    /**
     * Starts the operation timer which will kill the operation queue in case the current
     * operation blocks for to long.
     */
    private void startOperationTimer() {
        synchronized (operationTimerLock) {
            // Fires once after 10000 ms and clears the whole queue, not just the current
            // operation.
            operationTimoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    clearOperationQueue();
                }
            }, 10000L);
        }
    }

    /**
     * Stops the operation timer (e.g. when the current operation has finished).
     */
    private void stopOperationTimer() {
        synchronized (operationTimerLock) {
            // Cancelling also discards the pending timeout task.
            operationTimoutTimer.cancel();
            operationTimoutTimer = new Timer();
        }
    }

    /**
     * The queue advances only when handleOperationResult is called with the reply or null;
     * otherwise the timeout clears it.
     */
    protected abstract void executeOperation(final DrsOperation operation);
}
