package unnamed;

/**
 * Intent extra keys shared between screens.
 */
public final class IntentExtras {
    /**
     * True when a screen is opened from the settings.
     */
    public static final String EXTRA_FROM_SETTINGS = "from.settings.extra";
}
