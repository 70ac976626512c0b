package unnamed;

/**
 * Declares two Flag defaults read through Flag.getValue: a string key and a debug switch that
 * defaults to false.
 */
public abstract class SafeBrowsingFlags {
    public static final Flag safeBrowsingApiKey = Flag.ofString("gads:safe_browsing:api_key", "YOUR_SAFE_BROWSING_API_KEY");
    public static final Flag safeBrowsingDebug = Flag.ofBoolean("gads:safe_browsing:debug", false);
}
