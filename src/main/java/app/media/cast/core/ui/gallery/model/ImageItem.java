/*
 * A mutable record of an image's name, path, size and selected flag; only path and selected can be
 * read back.
 */
package app.media.cast.core.ui.gallery.model;

/**
 * One image of the device's media store.
 */
public class ImageItem {
    private String name;
    private String path;
    private String size;
    /**
     * False until set. ThumbnailAdapter reads it to choose full or faded opacity.
     */
    private boolean selected;

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
