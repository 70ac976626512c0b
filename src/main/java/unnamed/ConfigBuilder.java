/*
 * Builds a Config from values that start as -1 defaults or are copied from an existing Config, can
 * be changed through chained setters, and are read when build is called.
 */
package unnamed;

public final class ConfigBuilder
{
    public int mode, level, status;
    public byte[] data;

    public ConfigBuilder()
    {
        // -1 marks each int as unset, and data stays null.
        mode = level = status = -1;
    }

    public ConfigBuilder(Config other, Options source)
    {
        mode = other.mode;
        level = other.level;
        status = other.status;
        // Only the array reference is copied, so the builder and the source Config share one byte
        // array.
        data = other.data;
    }

    public final ConfigBuilder withMode(int mode)
    {
        this.mode = mode;
        return this;
    }

    public final ConfigBuilder withLevel(int level)
    {
        this.level = level;
        return this;
    }

    public final ConfigBuilder withStatus(int status)
    {
        this.status = status;
        return this;
    }

    public final Config build()
    {
        return new Config(mode, level, status, data);
    }
}
