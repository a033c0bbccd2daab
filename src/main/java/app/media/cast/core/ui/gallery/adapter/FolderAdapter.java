/*
 * Lists image folders. Each FolderItem fills an item_folder cell with its name, its count as text
 * and a thumbnail path that Glide loads. A cell tap passes the folder's path and name to
 * ItemClickListener.onFolderClick. The adapter keeps the caller's list by reference and has no
 * method to replace it.
 */
package app.media.cast.core.ui.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.media.cast.core.ui.gallery.ItemClickListener;
import app.media.cast.core.ui.gallery.model.FolderItem;
import calrivan.screenmirroring.castbrowser.screenmirror.R;

/**
 * The image folders, each with its name, image count and a thumbnail.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    private final ArrayList<FolderItem> folders;
    private final Context context;
    private final ItemClickListener listener;

    public FolderAdapter(ArrayList<FolderItem> folders, Context context, ItemClickListener listener) {
        this.folders = folders;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
        FolderItem folder = folders.get(position);
        holder.name.setText(folder.getName());
        // setText gets a String here; an int argument would be read as a string resource id.
        holder.count.setText(String.valueOf(folder.getCount()));
        Glide.with(context).load(folder.getThumbnail()).centerCrop().into(holder.thumb);
        // The lambda captures this position's folder. A recycled cell is bound again, so the
        // captured folder always matches what the cell shows.
        holder.itemView.setOnClickListener(v -> listener.onFolderClick(folder.getPath(), folder.getName()));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Looks up the three views once per inflated cell, so a bind does no findViewById.
     */
    static class FolderHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;
        final TextView count;

        FolderHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.folder_thumb);
            name = itemView.findViewById(R.id.folder_name);
            count = itemView.findViewById(R.id.folder_count);
        }
    }
}
