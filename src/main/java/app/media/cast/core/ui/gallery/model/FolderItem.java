/*
 * A mutable holder of an image folder's path, name, thumbnail path and image count, filled through
 * setters.
 */
package app.media.cast.core.ui.gallery.model;

/**
 * A folder of images.
 */
public class FolderItem {
    private String path;
    private String name;
    private String thumbnail;
    /**
     * Starts at 0 and changes only through incrementCount, since it has no setter.
     */
    private int count = 0;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getCount() {
        return count;
    }

    public void incrementCount() {
        count++;
    }
}
