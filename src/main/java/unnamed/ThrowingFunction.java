package unnamed;

/**
 * Maps an input object to an AsyncResult and may throw any checked Exception.
 */
public interface ThrowingFunction {
    AsyncResult apply(Object input) throws Exception;
}
