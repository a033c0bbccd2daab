/*
 * Receives the adapter position of a tapped thumbnail.
 */
package app.media.cast.core.ui.gallery;

public interface ThumbnailClickListener {

    void onThumbnailClick(int position);
}
