/*
 * Transformer that passes each operation to OperationAdjuster.adjust and returns the result.
 */
package unnamed;

public final class OperationWrapper implements OperationTransformer {
   @Override
   public final Operation transform(Operation operation) {
      return OperationAdjuster.adjust(operation);
   }
}
