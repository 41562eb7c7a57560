/*
 * Base for a connectable rifle scope that tracks connection state, notifies listeners and runs
 * device operations strictly one at a time. Operations wait in a FIFO queue whose head is the one
 * in flight. addOperation sends a request only when the queue was empty, and handleOperationResult
 * removes the head, validates and processes it, then sends the next or fails the rest. A 10-second
 * timer fails every queued operation if no response arrives. Subclasses send bytes in
 * executeRequest and must route each device reply into handleOperationResult.
 */
package com.pelberio.drsconfigurator.business.device;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.drsconfigurator.DeviceConnectionState;
import com.pelberio.drsconfigurator.DigitalRifleScope;
import com.pelberio.drsconfigurator.business.drs.procedures.DrsOperation;
import com.pelberio.drsconfigurator.models.DeviceInfo;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("WeakerAccess")
public abstract class BaseRifleScope implements DigitalRifleScope, Parcelable {

    private static final String TAG = BaseRifleScope.class.getCanonicalName();
    protected final List<DeviceConnectionStateListener> stateListeners = Collections.synchronizedList(new ArrayList<>());
    private final Object operationTimerLock = new Object();
    private final Object operationQueueLock = new Object();
    /**
     * Guarded by operationQueueLock; the head stays queued until its response arrives, a failure
     * clears the queue, or the timeout fires.
     */
    private final Queue<DrsOperation> operationQueue = new LinkedList<>();
    protected DeviceInfo deviceInfo = null;
    protected DeviceConnectionState deviceConnectionState = DeviceConnectionState.DISCONNECTED;
    /**
     * Passed to listeners as the scope whose state changed.
     */
    BaseRifleScope self = this;
    protected Scheduler scheduler;
    protected Context context;
    private Timer operationTimoutTimer = new Timer();

    @SuppressWarnings("unused")
    protected BaseRifleScope(Parcel in) {
        // Only the device info is restored, matching writeToParcel; scheduler and context stay
        // unset and the state starts as DISCONNECTED.
        deviceInfo = in.readParcelable(DeviceInfo.class.getClassLoader());
    }

    @SuppressWarnings("unused")
    public BaseRifleScope() {
        // Required empty public constructor
    }

    public BaseRifleScope(DeviceInfo deviceInfo, Scheduler scheduler, Context context) {
        this.deviceInfo = deviceInfo;
        this.scheduler = scheduler;
        this.context = context;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(deviceInfo, flags);
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public synchronized void registerListener(DeviceConnectionStateListener listener) {
        // The contains check keeps a listener from being registered twice, so each one is called
        // once per state change.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    @Override
    public synchronized void unregisterListener(DeviceConnectionStateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public DeviceConnectionState getConnectionState() {
        return deviceConnectionState;
    }

    protected void setConnectionState(final DeviceConnectionState deviceConnectionState) {
        // Setting the current state again is a no-op, so listeners only hear real transitions.
        if (this.deviceConnectionState != deviceConnectionState) {
            switch (deviceConnectionState) {
                case DISCONNECTED: {
                    // Going to DISCONNECTED fails every pending operation before the new state is
                    // stored and announced.
                    clearOperationQueue();
                    break;
                }
                default: {
                    // do nothing
                }
            }

            this.deviceConnectionState = deviceConnectionState;

            if (stateListeners != null) {
                synchronized (stateListeners) {
                    // Listeners run on the scheduler rather than the caller's thread, and each
                    // receives the state passed to this call.
                    scheduler.scheduleDirect(() -> {
                        for (DeviceConnectionStateListener listener : stateListeners) {
                            listener.onConnectionStateChanged(deviceConnectionState, self);
                        }
                    });
                }
            }
        }
    }

    protected void addOperation(DrsOperation operation) {
        synchronized (operationQueueLock) {
            operationQueue.add(operation);
            // A size of 1 means the queue was empty, so nothing is in flight: adding A sends it at
            // once, while adding B next leaves it waiting until A's response triggers
            // executeNextOperation.
            if (operationQueue.size() == 1) {
                executeNextOperation();
            }
        }
    }

    protected void clearOperationQueue() {
        synchronized (operationQueueLock) {
            while (!operationQueue.isEmpty()) {
                // process with null value because we are not sure which one did fail
                // so we process all with null. The status of them is failed due to non processing
                DrsOperation operation = operationQueue.remove();
                operation.processResponse(null);
            }
        }
    }

    private void executeNextOperation() {
        synchronized (operationQueueLock) {
            if (!operationQueue.isEmpty()) {
                // element only peeks, leaving the operation at the head so the response handler
                // can find it.
                byte[] request = operationQueue.element().getOperationRequest();
                // The timeout is armed before the request goes out, so a request that never gets a
                // reply still ends the wait.
                startOperationTimer();
                executeRequest(request);
            }
        }
    }

    protected void handleOperationResult(byte[] valueBytes) {
        // Any reply, valid or not, cancels the pending timeout first.
        stopOperationTimer();
        byte[] response = null;
        DrsOperation operation = null;
        synchronized (operationQueueLock) {
            if (!operationQueue.isEmpty()) {
                operation = operationQueue.remove();
                response = valueBytes;
            } else {
                // A reply with no queued operation is logged and dropped.
                Log.e(TAG, "Unable to handle response. No operation found.");
            }
        }
        // Validation and processing run outside the queue lock.
        if (operation != null) {
            boolean successful = false;
            // Success needs a non-null response that the operation itself accepts; only then is
            // the next queued operation sent.
            if (response != null && operation.validateResponse(response)) {
                operation.processResponse(valueBytes);
                successful = true;
            }
            if (successful) {
                Log.d(TAG, String.format("Response for operation %s valid and successful handled.", operation.getRequestOpCode()));
                executeNextOperation();
            } else {
                Log.d(TAG, String.format("Operation %s valid and successful handled.", operation.getRequestOpCode()));
                // process with null cause of failed validation
                operation.processResponse(null);
                clearOperationQueue();
            }
        }
    }


    private void startOperationTimer() {
        synchronized (operationTimerLock) {
            operationTimoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Fires only if no response cancelled the timer within 10 seconds; it fails
                    // all queued operations and does not send anything else.
                    clearOperationQueue();
                }
            }, 10000L); // operation timeout in milliseconds
        }
    }

    private void stopOperationTimer() {
        synchronized (operationTimerLock) {
            operationTimoutTimer.cancel();
            // A cancelled java.util.Timer accepts no new tasks, so a fresh timer is made for the
            // next operation; cancelling also drops the pending timeout.
            operationTimoutTimer = new Timer();
        }
    }

    /**
     * Must send the request to the device; the reply has to come back through
     * handleOperationResult to complete it.
     */
    protected abstract void executeRequest(byte[] request);
}
