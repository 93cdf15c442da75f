/*
 * Value holder for one checkpoint of sliced file extraction: a status, an optional file path, an
 * offset, the remaining bytes and the previous chunk number. equals compares all five fields,
 * comparing the path in a null-safe way. hashCode mixes the same five fields and toString prints
 * them. Because the fields are public and mutable, changing one after the object is used as a hash
 * key changes its hash.
 */
package app.core;

import android.support.annotation.Nullable;

public final class SliceCheckpoint {

    public int fileExtractionStatus;
    public String filePath;
    public long fileOffset;
    public long remainingBytes;
    public int previousChunk;

    public SliceCheckpoint(int fileExtractionStatus, @Nullable String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    /**
     * Leaves every number at zero and the path null.
     */
    public SliceCheckpoint() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SliceCheckpoint)) {
            return false;
        } else {
            SliceCheckpoint other = (SliceCheckpoint)obj;
            return this.fileExtractionStatus == other.fileExtractionStatus && (this.filePath != null ? this.filePath.equals(other.filePath) : other.filePath == null) && this.fileOffset == other.fileOffset && this.remainingBytes == other.remainingBytes && this.previousChunk == other.previousChunk;
        }
    }

    @Override
    public final int hashCode() {
        int status = this.fileExtractionStatus;
        String path = this.filePath;
        long offset = this.fileOffset;
        // Starting from the status, each field is XORed in and the result multiplied by 1000003 in
        // turn. Longs are folded to an int by XORing their high and low 32 bits, and a null path
        // contributes 0.
        int hash = (status ^ 1000003) * 1000003;
        int pathHash;
        if (path == null) {
            pathHash = 0;
        } else {
            pathHash = path.hashCode();
        }

        hash = (hash ^ pathHash) * 1000003 ^ (int)(offset ^ offset >>> 32);
        long remaining = this.remainingBytes;
        return (hash * 1000003 ^ (int)(remaining >>> 32 ^ remaining)) * 1000003 ^ this.previousChunk;
    }

    @Override
    public final String toString() {
        int status = this.fileExtractionStatus;
        String path = this.filePath;
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        int chunk = this.previousChunk;
        // The capacity is only a size hint: room for the fixed text plus the path length, with a
        // null path counted as the four characters of "null".
        StringBuilder builder = new StringBuilder(String.valueOf(path).length() + 157);
        builder.append("SliceCheckpoint{fileExtractionStatus=").append(status);
        builder.append(", filePath=").append(path);
        builder.append(", fileOffset=").append(offset);
        builder.append(", remainingBytes=").append(remaining);
        builder.append(", previousChunk=").append(chunk);
        builder.append("}");
        return builder.toString();
    }
}
