/*
 * Lists video folders of app.media.data.model. Each FolderItem fills an item_folder cell with its
 * name, count and a thumb that Glide loads. A tap passes the whole folder to
 * OnFolderClickListener. setFolders swaps in a new list and redraws every cell through
 * notifyDataSetChanged; otherwise the list is used by reference.
 */
package mirror.app.common.core.ui.adapter;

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

import app.media.data.model.FolderItem;
import calrivan.screenmirroring.castbrowser.screenmirror.R;

/**
 * The video folders, each with its name, video count and a thumbnail.
 */
public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Not final, unlike the other fields, because setFolders replaces it.
     */
    private ArrayList<FolderItem> folders;
    private final OnFolderClickListener listener;

    public interface OnFolderClickListener {
        void onFolderClick(FolderItem folder);
    }

    public FolderAdapter(Context context, ArrayList<FolderItem> folders, OnFolderClickListener listener) {
        this.context = context;
        this.folders = folders;
        this.listener = listener;
    }

    public void setFolders(ArrayList<FolderItem> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A bare anonymous holder, so every bind looks up the views with findViewById instead of
        // caching them.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FolderItem folder = folders.get(position);
        // String.valueOf below keeps setText from reading the int count as a resource id. That
        // count comes from getCount, which can differ from the size of the folder's videos list.
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.folder_name)).setText(folder.getName());
        ((TextView) view.findViewById(R.id.folder_count)).setText(String.valueOf(folder.getCount()));
        Glide.with(context).load(folder.getThumb()).centerCrop().into((ImageView) view.findViewById(R.id.folder_thumb));
        view.setOnClickListener(v -> listener.onFolderClick(folder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
