/*
 * Shows a list of image paths as cards, each loaded with Glide into the feature image of an
 * inflated item layout. Click and long-click callbacks given through the setters are attached to
 * each card's card view when its row is bound, and they receive the bound position together with
 * the row view.
 */
package cn.ralverel.minespacex.activities.diaryrandomfeatures.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.recyclerview.items.BaseRecyclerListItem;

import com.bumptech.glide.Glide;

import java.util.List;

public class DiaryRandomFeaturesListAdapter extends RecyclerView.Adapter<DiaryRandomFeaturesListAdapter.MainViewHolder> {
    /**
     * Paths handed straight to Glide; the list is held by reference, and its size is the item
     * count.
     */
    private List<String> features;
    private Activity activity;
    private BaseRecyclerListItem.OnItemClickEvent onItemClickEvent;
    private BaseRecyclerListItem.OnItemLongClickEvent onItemLongClickEvent;

    public void setOnItemLongClickEvent(BaseRecyclerListItem.OnItemLongClickEvent onItemLongClickEvent) {
        this.onItemLongClickEvent = onItemLongClickEvent;
    }

    public void setOnItemClickEvent(BaseRecyclerListItem.OnItemClickEvent onItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent;
    }

    public DiaryRandomFeaturesListAdapter(Activity activity, List<String> features) {
        this.activity = activity;
        this.features = features;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.relist_feature_img, parent, false);
        return new MainViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DiaryRandomFeaturesListAdapter.MainViewHolder holder, int position) {
        Glide.with(activity).load(features.get(position)).into((ImageView) holder.itemView.findViewById(R.id.feature));

        // Listeners are attached only while binding, so the setters must be called before rows are
        // bound (or the rows re-bound) for the cards to react; the position passed on is the one
        // captured at this bind.
        if (onItemClickEvent != null) {
            holder.itemView.findViewById(R.id.card).setOnClickListener(view -> onItemClickEvent.onClick(position, holder.itemView));
        }

        if (onItemLongClickEvent != null) {
            // Returning true consumes the long press, so the card's click callback does not also
            // fire for it.
            holder.itemView.findViewById(R.id.card).setOnLongClickListener(view -> {
                onItemLongClickEvent.onLongClick(position, holder.itemView);
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    /**
     * Plain holder; views are looked up by id from itemView on every bind.
     */
    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
