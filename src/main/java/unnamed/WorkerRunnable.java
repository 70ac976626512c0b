/*
 * Defers starting a piece of work: when run, it asks the WorkManager's processor to start the work
 * spec with the stored id, passing the runtime extras given at construction.
 */
package unnamed;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

public class WorkerRunnable implements Runnable {

    public WorkManagerImpl workManager;
    public String workSpecId;
    public WorkerParameters.RuntimeExtras params;

    public WorkerRunnable(WorkManagerImpl workManager, String workSpecId, WorkerParameters.RuntimeExtras params) {
        this.workManager = workManager;
        this.workSpecId = workSpecId;
        this.params = params;
    }

    @Override
    public void run() {
       workManager.getProcessor().startWork(workSpecId, params);
    }
}
