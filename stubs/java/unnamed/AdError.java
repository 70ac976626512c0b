package unnamed;

/**
 * Stand-in for the ads SDK's error of a full-screen ad (the SDK is not served).
 */
public class AdError {
}
