/*
 * Closes a resource without losing an earlier failure. When a cause is given, an error thrown by
 * close is attached to that cause as a suppressed exception. Without a cause, the close error is
 * rethrown unchecked.
 */
package unnamed;

import java.io.Closeable;

public abstract class Closeables {
  public static final void closeQuietly(Closeable closeable, Throwable cause) {
    try {
        if (closeable != null) {
          if (cause == null) {
            closeable.close();
          } else {
              try {
                  closeable.close();
                } catch (Throwable closeException) {
                  // addSuppressed throws if the close error is the cause itself, and the outer
                  // catch rethrows that error as well.
                  cause.addSuppressed(closeException);
              }
            }
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
}

  // Rethrows any throwable without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
