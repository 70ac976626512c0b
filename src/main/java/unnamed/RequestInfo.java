/*
 * Mutable holder of a single url string, null until assigned.
 */
package unnamed;

public class RequestInfo {
    public String url;
}
