/*
 * Factory whose getEmptySet returns the JDK's shared immutable empty set on every call; the
 * session state passed in is only stored.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetSupplier2 implements Factory {
  public final SessionState owner;
  
  public EmptySetSupplier2(SessionState runtimeInfo) {
    this.owner = runtimeInfo;
  }
  
  @Override
  public final Object getEmptySet() {
    Set<Object> set = Collections.emptySet();
    Checks.checkNotNull(set);
    return set;
  }
}
