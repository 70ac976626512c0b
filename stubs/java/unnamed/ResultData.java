package unnamed;

/**
 * Stand-in for the ads SDK's start-up result (the SDK is not served); it holds nothing.
 */
public class ResultData {
}
