/*
 * Single-method callback that receives a TargetHolder result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(TargetHolder result);
}
