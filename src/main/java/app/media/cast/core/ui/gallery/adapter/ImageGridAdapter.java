/*
 * Shows a folder's images in two cell kinds. A null list entry becomes an item_header cell filled
 * by AdsBootstrap.bindHeader; any other entry becomes an ImageViewHolder whose path Glide loads.
 * getItemViewType picks the kind per position, and onCreateViewHolder and onBindViewHolder follow
 * that choice. A tap hands onImageClick the holder, its current position and the whole list with
 * its header nulls, so those positions count the header too.
 */
package app.media.cast.core.ui.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.media.cast.core.ui.gallery.ItemClickListener;
import app.media.cast.core.ui.gallery.model.ImageItem;
import calrivan.screenmirroring.castbrowser.screenmirror.R;
import mirror.cast.app.core.ads.AdsBootstrap;

/**
 * The images of a folder; a null item is the full-width header cell.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0;
    private static final int IMAGE = 1;
    private final ArrayList<ImageItem> images;
    private final Context context;
    private final ItemClickListener listener;

    public ImageGridAdapter(ArrayList<ImageItem> images, Context context, ItemClickListener listener) {
        this.images = images;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return images.get(position) == null ? HEADER : IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == HEADER) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract, and the
            // header keeps no view fields.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_header, parent, false)) {
            };
        }
        return new ImageViewHolder(inflater.inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the branch. It matches the item because both come from
        // getItemViewType for the same entry.
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            Glide.with(context).load(images.get(position).getPath()).centerCrop().into(imageHolder.image);
            imageHolder.image.setOnClickListener(v ->
                    listener.onImageClick(imageHolder, imageHolder.getAdapterPosition(), images));
            return;
        }
        AdsBootstrap.bindHeader(holder.itemView.findViewById(R.id.header_text), context);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
