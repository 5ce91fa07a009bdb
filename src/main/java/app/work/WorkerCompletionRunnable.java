/*
 * Runnable holding a ConstraintTrackingWorker and a ListenableFuture. run synchronizes on the
 * worker's b object, so the check of c and the following call on d are atomic with respect to
 * other code locking the same object. When c is set, a newly built result is handed to d.
 * Otherwise d receives the stored future, which the field calls callback.
 */
package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.common.util.concurrent.ListenableFuture;

public final class WorkerCompletionRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture callback;

    public WorkerCompletionRunnable(ConstraintTrackingWorker worker, ListenableFuture callback) {
        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public final void run() {
        synchronized (this.worker.b) {
            if (this.worker.c) {
                ConstraintTrackingWorker worker = this.worker;
                worker.getClass();
                ListenableWorker.a_2.b_2 result = new ListenableWorker.a_2.b_2();
                worker.d.h(result);
            } else {
                this.worker.d.j(callback);
            }
        }
    }
}
