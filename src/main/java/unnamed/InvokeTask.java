/*
 * Request that, when executed, calls a reflective static method with a supplied value and
 * publishes the Integer it returns as the request's result.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class InvokeTask extends BaseRequest {
  public final ValueSupplier source;
  
  public InvokeTask(Session pool, String reference, String method, Channel kind, int key, int extra, ValueSupplier supplier) {
    super(pool, "", "", kind, key, 94);
    this.source = supplier;
  }
  
  @Override
  public final void execute() throws IllegalAccessException, InvocationTargetException {
    // The null receiver means the inherited method must be static; a non-Integer return throws
    // ClassCastException and a null return throws NullPointerException on unboxing.
    int value = (Integer)method.invoke(null, this.source.get());
    // The write happens under the result's monitor, so other code locking the same object sees a
    // complete value.
    synchronized (result) {
      result.setValue(ResultFactory.create(value));
      return;
    } 
  }
}
