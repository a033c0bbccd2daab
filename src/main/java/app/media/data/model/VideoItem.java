package app.media.data.model;

/**
 * One video of the device's media store.
 */
public class VideoItem {
    private String title;
    private String path;
    private String bucketName;
    private int bucketId;
    private String thumbnail;
    private boolean selected;

    /**
     * Leaves every field null, zero or false until the setters run.
     */
    public VideoItem() {
    }

    /**
     * The media store row as MediaUtils reads it; the DATA path comes in as path, thumbnail and
     * twice more.
     */
    public VideoItem(int id, String title, int duration, String path, String bucketName, int bucketId,
                     String thumbnail, String absolutePath, String fileName, String resolution, String date,
                     String sizeText, String weekday, String timeOfDay, long sizeBytes) {
        // Only title, path, bucketName, bucketId and thumbnail are kept; selected starts false.
        this.title = title;
        this.path = path;
        this.bucketName = bucketName;
        this.bucketId = bucketId;
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The folder's display name; may be null.
     */
    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * The folder key.
     */
    public int getBucketId() {
        // Zero for an item built with the no-arg constructor, since bucketId has no setter.
        return bucketId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
