/*
 * Empty class passed as the callback argument to JobService.execute.
 */
package unnamed;

public class JobCallback {}
