/*
 * Holds the cell's image_view so an adapter binds it without a lookup. Both ImageGridAdapter and
 * ThumbnailAdapter use it, so item_image and item_thumbnail must each contain that id.
 */
package app.media.cast.core.ui.gallery.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

/**
 * An image cell.
 */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image_view);
    }
}
