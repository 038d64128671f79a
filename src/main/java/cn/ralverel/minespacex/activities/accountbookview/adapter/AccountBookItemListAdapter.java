/*
 * Renders a paged list of account items as rows. A date header appears on the first row and
 * wherever an item's day differs from the row above. During each bind the item's category and its
 * parent category are read from the shared database, the icon is loaded with Glide, an optional
 * entry animation is applied, and taps are forwarded to a listener. The listener must be set
 * before rows bind, because handlers are attached only while binding.
 */
package cn.ralverel.minespacex.activities.accountbookview.adapter;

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
import cn.ralverel.minespacex.animations.MineSpaceAnimation;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountItem;
import cn.ralverel.minespacex.databinding.AccountItemRelistItemBinding;
import cn.ralverel.minespacex.utils.DateX;

import com.bumptech.glide.Glide;

public class AccountBookItemListAdapter extends PagingDataAdapter<AccountItem, AccountBookItemListAdapter.MainViewHolder> {
    private Activity activity;
    private MineSpaceDatabase mineSpaceDatabase;
    /**
     * Stays null until setOnItemClickEvent is called; rows bound while it is null get no click
     * handlers.
     */
    private OnItemClickEvent onItemClickEvent;

    public void setOnItemClickEvent(OnItemClickEvent onItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent;
    }

    public AccountBookItemListAdapter(Activity activity, @NonNull DiffUtil.ItemCallback<AccountItem> diffCallback) {
        super(diffCallback);
        this.activity = activity;
        this.mineSpaceDatabase = MineSpaceDatabase.getInstance(activity.getApplicationContext());
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new MainViewHolder(LayoutInflater.from(activity).inflate(R.layout.account_item_relist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        final AccountItem accountItem = getItem(position);
        // Paging can return null for a row that is not loaded yet; the holder then keeps whatever
        // it showed last.
        if (accountItem == null) {
            return;
        }
        // Only the day is kept, so two items on the same day compare equal whatever their times.
        final String time = DateX.getDateStr(accountItem.getTimeToCalendar(), "yyyy-MM-dd", 0);
        boolean showBar = false;

        // The header shows on position 0 and when the loaded previous item falls on another day;
        // if the previous item is not loaded yet, showBar stays false.
        if (position != 0) {
            final AccountItem accountItem1 = getItem(position - 1);
            if (accountItem1 != null) {
                // Check date
                final String time1 = DateX.getDateStr(accountItem1.getTimeToCalendar(), "yyyy-MM-dd", 0);
                showBar = !time1.equalsIgnoreCase(time);
            }
        } else {
            showBar = true;
        }

        holder.binding.timeBar.setVisibility(showBar ? View.VISIBLE : View.GONE);
        if (showBar) {
            // A "yyyy-MM-dd" string splits into year, month and day; the header shows "MM-dd"
            // followed by the weekday from DateX.getWeekOfDate.
            final String[] split = time.split("-");
            if (split != null && split.length == 3) {
                holder.binding.timeBar.setText(String.format("%s-%s %s", split[1], split[2], DateX.getWeekOfDate(accountItem.getTimeToCalendar(), activity)));
            }
        }

        // The category and its parent are read from the database during bind. When the category is
        // missing, the icon, category and parent bindings are cleared.
        mineSpaceDatabase.runInTransaction(() -> {
            final AccountCat cat = mineSpaceDatabase.accountCatDAO().getCatById(accountItem.getCatId());
            // Cancels any pending Glide load on this recycled view so an earlier row's icon cannot
            // land here.
            Glide.with(activity).clear(holder.binding.icon);
            holder.binding.setCat(cat);
            // Resets the parent first so a recycled row never keeps the previous row's parent when
            // this category has none.
            holder.binding.setCatParent(null);
            if (cat != null) {
                if (cat.getIcon() != null)
                    Glide.with(activity).load(cat.getIcon().drawable).into(holder.binding.icon);

                final AccountCat parent = mineSpaceDatabase.accountCatDAO().getCatById(cat.getParentCatId());
                if (parent != null) {
                    holder.binding.setCatParent(parent);
                }
            }
            holder.binding.setItem(accountItem);
            holder.binding.setActivity(activity);
        });
        if (MineSpaceAnimation.isAnimationEnabled()) {
            holder.binding.getRoot().setAnimation(MineSpaceAnimation.getAnimation(
                    activity,
                    R.anim.anim_account_item_la,
                    MineSpaceAnimation.getUserAnimationStyle(),
                    0
            ));
        }
        // Handlers are attached only if a listener was set before binding. The position is
        // read when the row is tapped.
        if (onItemClickEvent != null) {
            holder.binding.container.setOnClickListener(view -> {
                // The position is read at tap time, not bind time, because rows can shift; it is
                // NO_POSITION while the row is being removed or laid out.
                final int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION)
                    onItemClickEvent.onClick(accountItem, pos);
            });
            holder.binding.container.setOnLongClickListener(view -> {
                final int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION)
                    onItemClickEvent.onLongClick(accountItem, pos);
                // Returning true consumes the long press so a click is not also delivered.
                return true;
            });
        }

    }

    public interface OnItemClickEvent {
        void onClick(AccountItem accountItem, int pos);
        void onLongClick(AccountItem accountItem, int pos);
    }

    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        public AccountItemRelistItemBinding binding;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            // Requires the layout to be a data-binding layout; the binding holds every view and
            // variable used in onBindViewHolder.
            this.binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Both checks use equals, so an item with any changed field counts as a different item and is
     * animated as a removal plus an insertion rather than a change.
     */
    public static class Comparator extends DiffUtil.ItemCallback<AccountItem> {

        @Override
        public boolean areItemsTheSame(@NonNull AccountItem oldItem, @NonNull AccountItem newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull AccountItem oldItem, @NonNull AccountItem newItem) {
            return oldItem.equals(newItem);
        }
    }
}
