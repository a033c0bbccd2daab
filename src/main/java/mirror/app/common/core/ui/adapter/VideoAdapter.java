/*
 * Shows videos in two cell kinds. A null list entry becomes an item_header cell filled by
 * AdsBootstrap.bindHeader; any other entry becomes an item_video cell with a title and a thumbnail
 * that Glide loads. getItemViewType and onBindViewHolder both test the entry for null, so each
 * position gets the matching layout. Taps go to the context only when it implements
 * OnVideoClickListener; otherwise they do nothing, since the adapter takes no listener.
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

import app.media.data.model.VideoItem;
import calrivan.screenmirroring.castbrowser.screenmirror.R;
import mirror.cast.app.core.ads.AdsBootstrap;

/**
 * Videos with a thumbnail and title; a null item is the full-width header cell. A tap reaches the
 * context when it is an OnVideoClickListener.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0;
    private static final int VIDEO = 1;
    private final Context context;
    private final ArrayList<VideoItem> videos;

    public interface OnVideoClickListener {
        void onVideoClick(VideoItem video);
    }

    public VideoAdapter(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getItemViewType(int position) {
        return videos.get(position) == null ? HEADER : VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both kinds use a plain anonymous holder, so the layout is the only difference between
        // them.
        int layout = viewType == HEADER ? R.layout.item_header : R.layout.item_video;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoItem video = videos.get(position);
        View view = holder.itemView;
        // This check comes before any video field is read, because a header slot has no VideoItem.
        if (video == null) {
            AdsBootstrap.bindHeader(view.findViewById(R.id.header_text), context);
            return;
        }
        ((TextView) view.findViewById(R.id.video_title)).setText(video.getTitle());
        Glide.with(context).load(video.getThumbnail()).centerCrop().into((ImageView) view.findViewById(R.id.video_thumb));
        view.setOnClickListener(v -> {
            // Checked at tap time. If the context is not a listener, for example a wrapped or
            // application context, the tap does nothing.
            if (context instanceof OnVideoClickListener) {
                ((OnVideoClickListener) context).onVideoClick(video);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
