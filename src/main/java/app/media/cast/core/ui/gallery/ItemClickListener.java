package app.media.cast.core.ui.gallery;

import java.util.ArrayList;

import app.media.cast.core.ui.gallery.adapter.ImageViewHolder;
import app.media.cast.core.ui.gallery.model.ImageItem;

/**
 * Taps on the gallery's folders and images.
 */
public interface ItemClickListener {

    /**
     * Receives the tapped folder's path and name exactly as its FolderItem holds them.
     */
    void onFolderClick(String folderPath, String folderName);

    /**
     * The list is the adapter's own, with its header slot (a null at 0) when it has one.
     */
    void onImageClick(ImageViewHolder holder, int position, ArrayList<ImageItem> images);
}
