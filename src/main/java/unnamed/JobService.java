/*
 * Interface that runs a job, given a callback and Android JobParameters.
 */
package unnamed;

import android.app.job.JobParameters;

public interface JobService {
    void execute(JobCallback callback, JobParameters parameters);
}
