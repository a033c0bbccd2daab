/*
 * Binds each ImageItem of the caller's list to an item_thumbnail cell: Glide loads the item's
 * path, and the item's selected flag sets the cell's opacity. A tap sends the holder's current
 * adapter position to the ThumbnailClickListener. The adapter never changes selection flags or
 * notifies itself, so the caller must update the flags and notify.
 */
package app.media.cast.core.ui.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.media.cast.core.ui.gallery.adapter.ImageViewHolder;
import app.media.cast.core.ui.gallery.model.ImageItem;
import calrivan.screenmirroring.castbrowser.screenmirror.R;

/**
 * The thumbnail strip; the selected image is shown opaque, the others faded.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    /**
     * The caller's list is held by reference, so a change to it shows only after the caller
     * notifies the adapter.
     */
    private final ArrayList<ImageItem> images;
    private final Context context;
    private final ThumbnailClickListener listener;

    public ThumbnailAdapter(ArrayList<ImageItem> images, Context context, ThumbnailClickListener listener) {
        this.images = images;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ImageItem image = images.get(position);
        Glide.with(context).load(image.getPath()).centerCrop().into(holder.image);
        // A selected item gets full opacity and any other gets 0.4. Both branches set alpha
        // because a recycled holder keeps its last value.
        holder.image.setAlpha(image.isSelected() ? 1f : 0.4f);
        // The position is read at tap time, so it stays right after moves, but it is NO_POSITION
        // (-1) while the holder is being removed.
        holder.image.setOnClickListener(v -> listener.onThumbnailClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
