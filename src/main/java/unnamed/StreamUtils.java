/*
 * Writes archive entries into a directory as gzip-compressed files. writeAllArchives opens each
 * entry, checks that its target path stays inside the directory and passes the stream to
 * writeGzip. A failure affects only that entry, which is skipped. Streams and gzip writers are
 * closed with close errors suppressed.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public abstract class StreamUtils {
    public static void writeGzip(InputStream stream, File outputFile) throws IOException {
        if (stream == null) {
            return;
        }

        byte[] buffer = new byte[8192];
        GZIPOutputStream gzipStream = null;

        try {
            gzipStream = new GZIPOutputStream(new FileOutputStream(outputFile));

            int bytesRead;
            // A read returning 0 ends the copy as well as -1 at end of stream.
            while ((bytesRead = stream.read(buffer)) > 0) {
                gzipStream.write(buffer, 0, bytesRead);
            }

            // finish writes the gzip trailer inside the try, so a failure there throws instead of
            // being hidden by closeQuietly.
            gzipStream.finish();
        } finally {
            // Closing the gzip stream also closes the file stream it wraps; the input stream is
            // left open for the caller to close.
            closeQuietly(gzipStream);
        }
    }

    public static void writeAllArchives(File outputDir, List archives) {
        for (ArchiveEntry archive : (List<ArchiveEntry>) archives) {
            InputStream stream = null;

            try {
                stream = archive.openStream();
                if (stream != null) {
                    File outputFile = new File(outputDir, archive.getFileName());
                    // Canonical paths resolve "..", so a name such as "../x" lands outside the
                    // directory, and that entry is skipped by the catch below.
                    if (!isInsideDirectory(outputDir, outputFile)) {
                        throw new IOException("Entry is outside the target directory: " + archive.getFileName());
                    }

                    writeGzip(stream, outputFile);
                }
            } catch (IOException e) {
                // Entries that cannot be written are skipped.
            } finally {
                // The entry's stream is closed here whether or not writing succeeded.
                closeQuietly(stream);
            }
        }
    }

    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String directoryPath = directory.getCanonicalPath();
        // The trailing separator stops a sibling such as /out2 from matching the prefix /out.
        if (!directoryPath.endsWith(File.separator)) {
            directoryPath = directoryPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(directoryPath);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Ignored.
            }
        }
    }
}
