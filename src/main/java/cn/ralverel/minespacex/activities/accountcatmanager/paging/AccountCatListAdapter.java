/*
 * Binds paged AccountCat rows to list items: each row's layout is inflated with the activity's
 * inflater, data-bound to its category, and given the category's icon through Glide. Comparator
 * tells the paging diff when two categories are the same row and when that row must be redrawn. An
 * optional OnItemClickEvent receives taps and long presses with the category and its adapter
 * position.
 */
package cn.ralverel.minespacex.activities.accountcatmanager.paging;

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
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.databinding.AccountCatRelistItemBinding;

import com.bumptech.glide.Glide;

public class AccountCatListAdapter extends PagingDataAdapter<AccountCat, AccountCatListAdapter.MainViewHolder> {
    public Activity activity;
    private OnItemClickEvent onItemClickEvent;

    /**
     * The diff callback goes to PagingDataAdapter, which uses it to compare page snapshots;
     * Comparator below is one such callback.
     */
    public AccountCatListAdapter(Activity a, @NonNull DiffUtil.ItemCallback<AccountCat> diffCallback) {
        super(diffCallback);
        this.activity = a;
    }

    public void setOnItemClickEvent(OnItemClickEvent e) {
        this.onItemClickEvent = e;
    }

    @Override
    public AccountCatListAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.account_cat_relist_item, parent, false);
        return new AccountCatListAdapter.MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountCatListAdapter.MainViewHolder holder, int position) {
        // getItem can give null for a position whose page is not loaded yet when placeholders are
        // on; the icon is then skipped, but the binding still receives null.
        AccountCat p = getItem(position);
        if (p != null) {
            Glide.with(activity)
                    .load(p.getIcon().drawable)
                    .into(holder.binding.icon);
        }
        holder.binding.setCat(p);

        // Listeners are set only while a handler is registered, so a handler set later reaches
        // only rows bound afterwards. The lambdas keep p and position as they were at bind time.
        if (onItemClickEvent != null) {
            holder.itemView.setOnClickListener(v -> {
                onItemClickEvent.onClick(p, position);
            });
            holder.itemView.setOnLongClickListener(v -> {
                onItemClickEvent.onLongClick(p, position);
                // Returning true consumes the long press so no ordinary click follows it.
                return true;
            });
        }
    }

    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        public AccountCatRelistItemBinding binding;

        public MainViewHolder(View itemView) {
            super(itemView);
            // The binding is kept on the holder so each rebind reuses it instead of binding the
            // views again.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class Comparator extends DiffUtil.ItemCallback<AccountCat> {
        @Override
        public boolean areItemsTheSame(@NonNull AccountCat oldItem, @NonNull AccountCat newItem) {
            // Rows are matched by id alone, so an edited category keeps its row and is only
            // redrawn.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull AccountCat oldItem, @NonNull AccountCat newItem) {
            // Contents count as equal only when name, both predictions, icon and colors all match;
            // a change in any one of them rebinds the row.
            return oldItem.getName().equals(newItem.getName())
                    && oldItem.getIncomePrediction() == newItem.getIncomePrediction()
                    && oldItem.getExpendPrediction() == newItem.getExpendPrediction()
                    && oldItem.getIcon().equals(newItem.getIcon())
                    && oldItem.getColors().equals(newItem.getColors());
        }
    }

    public interface OnItemClickEvent {
        public void onClick(AccountCat p, int i);

        public void onLongClick(AccountCat p, int i);
    }
}
