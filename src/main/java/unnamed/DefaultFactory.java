/*
 * Dagger factory that builds a new DefaultProduct on every get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class DefaultFactory implements Factory {
  @Override
  public final Object get() {
    return new DefaultProduct();
  }
}
