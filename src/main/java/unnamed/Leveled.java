package unnamed;

// Summary: Applies a level or returns a leveled instance.
public interface Leveled extends LevelBase {

    void applyLevel(int level);

    /**
     * Unlike applyLevel, returns a Leveled that may be another instance.
     */
    Leveled withLevel(int level);
}
