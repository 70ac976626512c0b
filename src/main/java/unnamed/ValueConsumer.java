/*
 * Callback that receives one Object value; CloseAction implements it to close resources.
 */
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
