/* Stand-in for dm.audiostreamer's MediaMetaData (the library is not served): one playable item. */
package dm.audiostreamer;

/**
 * Only the URL and duration can be read back in this stub; other fields are set only.
 */
public class MediaMetaData {
    private String mediaId, mediaUrl, mediaTitle, mediaDuration, mediaComposer, mediaArtist, mediaArt;
    private int playState;

    public void setMediaId(String mediaId) { this.mediaId = mediaId; }
    public String getMediaUrl() { return mediaUrl; }
    public void setMediaUrl(String mediaUrl) { this.mediaUrl = mediaUrl; }
    public void setMediaTitle(String mediaTitle) { this.mediaTitle = mediaTitle; }
    public String getMediaDuration() { return mediaDuration; }
    public void setMediaDuration(String mediaDuration) { this.mediaDuration = mediaDuration; }
    public void setMediaComposer(String mediaComposer) { this.mediaComposer = mediaComposer; }
    public void setMediaArtist(String mediaArtist) { this.mediaArtist = mediaArtist; }
    public void setMediaArt(String mediaArt) { this.mediaArt = mediaArt; }
    public void setPlayState(int playState) { this.playState = playState; }
}
