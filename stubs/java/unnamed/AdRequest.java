package unnamed;

/**
 * Stand-in for the ads SDK's ad request (the SDK is not served); it holds nothing.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
