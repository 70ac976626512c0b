/*
 * Writes a "params" JSON object into a JsonWriter, with an error_description string inside it when
 * one is set.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

public final class ErrorParamsWriter implements JsonPayload {
    public final String errorDescription;

    public ErrorParamsWriter(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public final void write(JsonWriter jsonWriter) throws IOException {
        String errorDescription = this.errorDescription;
        JsonWriter writer = jsonWriter;
        // The writer must be inside an open object for name() to be valid. With "bad token" the
        // output is "params":{"error_description":"bad token"}, and with null it is "params":{}.
        writer.name("params").beginObject();

        if (errorDescription != null) {
            writer.name("error_description").value(errorDescription);
        }

        writer.endObject();
    }
}
