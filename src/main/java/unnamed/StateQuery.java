/*
 * Three boolean queries that report whether something is ready, failed or done.
 */
package unnamed;

public interface StateQuery {
  boolean isReady();
  
  boolean isFailed();
  
  boolean isDone();
}
