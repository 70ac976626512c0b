/*
 * Single-slot channel state that keeps at most one pending value, with every read and write of the
 * slot made under one ReentrantLock. An offer hands its value straight to a waiting receiver when
 * the slot is empty; otherwise it overwrites the slot and reports the replaced value to the
 * undelivered-element callback. A poll takes the value and resets the slot to EMPTY.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.internal.UndeliveredElementException;

public class LockedValueState extends BaseChannel {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * EMPTY is the sentinel for no pending value, so a stored null still counts as a value and
     * isEmpty returns false.
     */
    public Object value = ChannelSymbols.EMPTY;

    public LockedValueState(ElementCallback callback) {
        super(callback);
    }

    @Override
    public String describeValue() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return "(value=" + this.value + ")";
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object awaitValue() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Object object = this.value;
            SymbolToken empty = ChannelSymbols.EMPTY;
            if (object == empty) {
                // With nothing stored, the closed marker is returned if there is one, else
                // POLL_FAILED.
                object = closedForSend();
                if (object == null) {
                    return ChannelSymbols.POLL_FAILED;
                }
                return object;
            }
            // Resetting the slot means each stored value is taken by exactly one poll.
            this.value = empty;
            return object;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isEmpty() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return this.value == ChannelSymbols.EMPTY;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean tryAddHandler(ReceiveRequest handler) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return super.tryAddHandler(handler);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public Object resumeValue(Object value) {
        ReentrantLock lock = this.lock;
        ReceiveWaiter waiter;
        lock.lock();
        try {
            // A closed channel rejects the offer by returning its marker before the slot is
            // touched.
            ClosedMarker token = closedForSend();
            if (token != null) {
                return token;
            }

            waiter = null;

            if (this.value == ChannelSymbols.EMPTY) {
                // Receivers are taken in order; a null from tryResume means that receiver could
                // not take the value, so the loop moves on to the next one.
                do {
                    waiter = takeFirstReceiver();
                    if (waiter == null) {
                        break;
                    }
                    if ((waiter instanceof ClosedMarker)) {
                        return waiter;
                    }
                } while (waiter.tryResume(value, null) == null);
            }

            // no waiter took the value, so it is stored instead
            if (waiter == null) {
                // Example: the slot holds A and B is offered; no receiver is searched, A goes to
                // the callback, B is stored and OFFER_SUCCESS is returned.
                UndeliveredElementException exception = updateValue(value);
                if (exception != null) {
                    throw exception;
                }

                return ChannelSymbols.OFFER_SUCCESS;
            }
        } finally {
            lock.unlock();
        }

        // the waiter is completed outside of the lock
        waiter.completeResume(value);
        return waiter.getOfferResult();
    }

    public final UndeliveredElementException updateValue(Object value) {
        Object old = this.value;
        UndeliveredElementException undeliveredException = null;

        if (old != ChannelSymbols.EMPTY) {
            ElementCallback onUndeliveredElement = this.onUndeliveredElement;
            if (onUndeliveredElement != null) {
                // A failing callback yields an exception that is returned rather than thrown, so
                // the new value is still stored before resumeValue throws it.
                undeliveredException = UndeliveredElementCalls.invokeCatching(onUndeliveredElement, old, null, 2, null);
            }
        }

        this.value = value;
        return undeliveredException;
    }
}
