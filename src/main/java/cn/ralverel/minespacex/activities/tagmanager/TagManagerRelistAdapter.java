/*
 * Paging adapter that binds each Tag to a data-bound list row and forwards taps and long presses
 * to a single listener, passing the row position, the row binding and the tag. TagComparator
 * drives the paging diff: rows with the same ID are treated as the same item, and an unchanged
 * name means the row is not redrawn.
 */
package cn.ralverel.minespacex.activities.tagmanager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.diary.Tag;
import cn.ralverel.minespacex.databinding.TagRelistItemBinding;

class TagManagerRelistAdapter extends PagingDataAdapter<Tag, TagManagerRelistAdapter.MainViewHolder> {
    private Activity activity;

    /**
     * Read at bind time: rows bound while it is null get no click listeners.
     */
    private OnTagListItemClick onTagListItemClick;

    public void setOnTagListItemClick(OnTagListItemClick onTagListItemClick) {
        this.onTagListItemClick = onTagListItemClick;
    }

    public interface OnTagListItemClick {
        public void onClick(int pos, TagRelistItemBinding binding, Tag tag);
        public void onLongClick(int pos, TagRelistItemBinding binding, Tag tag);
    }

    public TagManagerRelistAdapter(Activity activity, @NonNull DiffUtil.ItemCallback<Tag> diffCallback) {
        super(diffCallback);
        this.activity = activity;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(activity).inflate(R.layout.tag_relist_item, parent, false);
        return new MainViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        // Each bind sets the row's tag and, when a listener exists, fresh click handlers.
        Tag item = getItem(position);

        holder.binding.setTag(item);

        if(onTagListItemClick != null) {
            holder.itemView.setOnClickListener(view -> {
                // The position is captured when the row is bound, not when it is clicked.
                onTagListItemClick.onClick(position, holder.binding, item);
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    onTagListItemClick.onLongClick(position, holder.binding, item);
                    // Returning true consumes the long press, so no tap follows it.
                    return true;
                }
            });
        }
    }

    public static class TagComparator extends DiffUtil.ItemCallback<Tag> {

        @Override
        public boolean areItemsTheSame(@NonNull Tag oldItem, @NonNull Tag newItem) {
            // A row is identified by tag ID alone.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Tag oldItem, @NonNull Tag newItem) {
            // Only the name is compared, so a change to any other field keeps the old row on
            // screen.
            return oldItem.getTagName().equals(newItem.getTagName());
        }
    }

    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        private TagRelistItemBinding binding;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);

            // Attaches a binding to the inflated row; the row layout must be a data binding
            // layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
