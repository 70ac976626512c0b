/*
 * Defers a job: run() calls service.execute with the callback and parameters stored at
 * construction.
 */
package unnamed;

import android.app.job.JobParameters;

public final class ScheduledJobTask implements Runnable {
    public final JobService service;
    public final JobCallback callback;
    public final JobParameters parameters;

    public ScheduledJobTask(JobService service, JobCallback callback, JobParameters parameters) {
        this.service = service;
        this.callback = callback;
        this.parameters = parameters;
    }

    @Override
    public final void run() {
        // Passes the stored arguments on unchanged; the task adds no logic of its own.
        this.service.execute(this.callback, this.parameters);
    }
}
