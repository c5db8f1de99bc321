/*
 * Describes a local file as a decodable image source without reading it. The File becomes a
 * FilePath, which is paired with the system file store in a FileImageSource. It is returned with a
 * MIME type guessed from the file's extension and with DataOrigin.DISK.
 */
package app.image3;

import android.webkit.MimeTypeMap;

import bytes.FilePath;
import bytes.FileStore;
import bytes.IO;
import continuation.Continuation;
import files.FileNames;
import app.media.TypedFactory;
import source.DataOrigin;
import source.FileImageSource;

import java.io.File;

public final class FileFetcher implements Fetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        String separator = FilePath.SEPARATOR;
        FilePath path = TypedFactory.fromFile(this.file);
        FileStore fileSystem = IO.SYSTEM;
        // MimeTypeMap returns null for an extension it has no mapping for, so the result then
        // carries no MIME type.
        return new SourceFetchResult(new FileImageSource(path, fileSystem, null, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileNames.extension(this.file)), DataOrigin.DISK);
    }
}
