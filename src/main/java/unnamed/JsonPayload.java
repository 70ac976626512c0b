/*
 * Something that writes itself to an Android JsonWriter and may throw IOException.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonPayload {
    void write(JsonWriter writer) throws IOException;
}
