/*
 * Stand-in for wseemann's FFmpegMediaMetadataRetriever, whose FFmpeg native code cannot load on the
 * JVM: it reads the metadata through android.media.MediaMetadataRetriever instead.
 */
package wseemann.media;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class FFmpegMediaMetadataRetriever {
    public static final String METADATA_KEY_DURATION = "duration";
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    /** Throws IllegalArgumentException, as the library does, when the source can't be opened. */
    public void setDataSource(String path) {
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public String extractMetadata(String key) {
        return METADATA_KEY_DURATION.equals(key)
                ? retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) : null;
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
