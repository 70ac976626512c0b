/*
 * Class with no members; it is the argument type of EventCallback and EventDispatcher.
 */
package unnamed;

public class CallbackEvent {}
