/*
 * Single-method callback told that something changed, with no details passed.
 */
package unnamed;

public interface ChangeNotifier {
    void notifyChanged();
}
