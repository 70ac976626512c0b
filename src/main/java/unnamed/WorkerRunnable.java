package unnamed;

import androidx.work.WorkerParameters;

public class WorkerRunnable implements Runnable {

    public WorkRuntime workerWrapper;
    public String workSpecId;
    public WorkerParameters.RuntimeExtras params;

    public WorkerRunnable(WorkRuntime workerWrapper, String workSpecId, WorkerParameters.RuntimeExtras params) {
        this.workerWrapper = workerWrapper;
        this.workSpecId = workSpecId;
        this.params = params;
    }

    @Override
    public void run() {
       // The fields are public and mutable, so their values are read when run() executes, not at
       // construction.
       workerWrapper.getProcessor().startWork(workSpecId, params);
    }
}
