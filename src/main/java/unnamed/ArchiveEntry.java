/*
 * Named entry whose contents are read by opening an input stream, which may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ArchiveEntry {
    InputStream openStream() throws IOException;

    String getFileName();
}
