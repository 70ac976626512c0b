/*
 * Immutable wrapper that holds one ads result object and returns it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzqm;

public final class ResultHolder {
    public final zzqm result;

    public ResultHolder(zzqm result) {
        this.result = result;
    }

    public final zzqm getResult() {
        return this.result;
    }
}
