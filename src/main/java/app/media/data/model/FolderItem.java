/*
 * A video folder whose fields are fixed apart from its count. It holds the videos list it was
 * built with, and equality and hash code use only id.
 */
package app.media.data.model;

import java.util.ArrayList;

/**
 * A folder of videos. Two folders are equal when their ids are.
 */
public class FolderItem {
    /**
     * This is the only field that equals and hashCode read, so a HashSet or HashMap keeps at most
     * one folder per id, whatever its name or videos.
     */
    private final int id;
    private final String name;
    /**
     * The count is settable on its own, so it can differ from getVideos().size().
     */
    private int count;
    private final String path;
    private final String thumb;
    private final ArrayList<VideoItem> videos;

    public FolderItem(int id, String name, int count, String path, String thumb, ArrayList<VideoItem> videos) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.path = path;
        this.thumb = thumb;
        this.videos = videos;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPath() {
        return path;
    }

    public String getThumb() {
        return thumb;
    }

    public ArrayList<VideoItem> getVideos() {
        return videos;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FolderItem && ((FolderItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
