/*
 * Adapts a list of NamedToggle items to a RecyclerView of age rows. Each row is inflated from
 * item_age and shows its item's name. It also carries its adapter position as an Integer tag, and
 * is drawn bold only when that position equals the shared static MediaUtils.selectedAgePosition.
 * The field keeps the caller's list reference, so later changes to that list show after a notify
 * call.
 */
package mirror.cast.app.core.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.media.util.MediaUtils;
import app.media.util.NamedToggle;
import calrivan.screenmirroring.castbrowser.screenmirror.R;

/**
 * The wheel of ages. Each item view is tagged with its Integer position, and the item at
 * MediaUtils.selectedAgePosition is marked.
 */
public class NamedToggleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<NamedToggle> items;

    public NamedToggleAdapter(Context context, ArrayList<NamedToggle> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onBindViewHolder casts itemView to TextView, so the item_age root must be a TextView or
        // binding throws ClassCastException.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_age, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(items.get(position).getName());
        // The tag is set again on every bind because a recycled view may still hold another row's
        // position.
        text.setTag(position);
        // NORMAL is set explicitly to clear bold left on a recycled view. The static field is read
        // only at bind time, so changing it needs a notify before rows repaint.
        text.setTypeface(null, position == MediaUtils.selectedAgePosition ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
