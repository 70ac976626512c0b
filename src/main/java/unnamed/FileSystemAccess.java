package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a game's names from the start of its script. A script names its game in a ";gameid <id>"
 * line, its save folder with savedir "<folder>" and its window title with caption "<title>". A text
 * game may spread its script over numbered .txt files; nscript.dat is the script with each byte
 * XOR 0x84.
 */
public class FileSystemAccess extends NameResolver {
    public static final Pattern GAME_ID = Pattern.compile("^;\\s*gameid\\s+(\\S.*?)\\s*$", Pattern.MULTILINE);
    public static final Pattern SAVE_DIR = Pattern.compile("^\\s*savedir\\s+\"([^\"]+)\"", Pattern.MULTILINE);
    public static final Pattern CAPTION = Pattern.compile("^\\s*caption\\s+\"([^\"]+)\"", Pattern.MULTILINE);
    public static final Pattern SCRIPT_FILES = Pattern.compile("^[0-9]+\\.txt$");
    // The engine saves slot n as save<n>.dat; each entry keeps its match, so getGroup(1) is the slot.
    public static final Pattern SAVE_FILES = Pattern.compile("^save([0-9]+)\\.dat$");
    // Only this many bytes of each file are read: the directives stand at the top of a script.
    public static final int HEAD_SIZE = 64 * 1024;

    public FileSystemAccess(Context context) {
        super(context);
    }

    @Override
    public NameResult findByEntry(StorageEntry script) {
        return parse(readHead(script));
    }

    @Override
    public NameResult findInFile(Context context, StorageEntry gameDir) {
        for (StorageEntry file : gameDir.listFilesMatching(context, SCRIPT_FILES)) {
            NameResult result = parse(readHead(file));
            if (result != null && result.identifier != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public String findNameOf(StorageEntry gameDir) {
        return gameDir.getFilePath();
    }

    @Override
    public String findNameInFile(Context context, StorageEntry gameDir) {
        for (StorageEntry file : gameDir.listFilesMatching(context, SCRIPT_FILES)) {
            Matcher caption = CAPTION.matcher(readHead(file));
            if (caption.find()) {
                return caption.group(1);
            }
        }
        return null;
    }

    @Override
    public Uri resolveUri(StorageEntry dir) {
        StorageEntry[] scripts = dir.listFilesMatching(this.context, AndroidScanner.GAME_FILES);
        return scripts.length > 0 ? scripts[0].getUri() : null;
    }

    @Override
    public List<StorageEntry> listSaves(StorageEntry saveDir) {
        StorageEntry[] saves = saveDir.listFilesMatching(this.context, SAVE_FILES);
        return saves.length > 0 ? Arrays.asList(saves) : null;
    }

    public static NameResult parse(String script) {
        Matcher id = GAME_ID.matcher(script);
        Matcher saveDir = SAVE_DIR.matcher(script);
        boolean hasId = id.find();
        boolean hasSaveDir = saveDir.find();
        if (!hasId && !hasSaveDir) {
            return null;
        }
        return new NameResult(hasId ? id.group(1) : null, hasSaveDir ? saveDir.group(1) : null);
    }

    /**
     * The start of the file as Shift_JIS text, nscript.dat decoded; "" when it cannot be read.
     */
    public String readHead(StorageEntry file) {
        byte[] buffer = new byte[HEAD_SIZE];
        int length = 0;
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(
                file.openDescriptor(this.context.getContentResolver(), "r"))) {
            int read;
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
        } catch (IOException e) {
            DebugLog.logException(e);
            return "";
        }
        if ("nscript.dat".equals(file.getFilePath())) {
            for (int i = 0; i < length; i++) {
                buffer[i] ^= (byte) 0x84;
            }
        }
        return new String(buffer, 0, length, Charset.forName("Shift_JIS"));
    }
}
