/*
 * Binds a list of AccountCat entries to RecyclerView rows, one row per list element in list order.
 * Each row gets its category through data binding and its icon through Glide. When a click handler
 * was set, the row also gets tap and long-press listeners that report its position and category.
 */
package cn.ralverel.minespacex.utils.dialog.accountcatselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.databinding.AccountCatSelectorRelistItemBinding;

import com.bumptech.glide.Glide;

import java.util.List;

public class AccountCatSelectorAdapter extends RecyclerView.Adapter<AccountCatSelectorAdapter.MainViewHolder> {
    private final Context activity;
    private final List<AccountCat> accountCatList;

    /**
     * Read only at bind time, so a handler set after rows are bound reaches them only once they
     * are bound again.
     */
    private OnClickEvent onClickEvent;

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    public AccountCatSelectorAdapter(Context context, List<AccountCat> list) {
        this.activity = context;
        this.accountCatList = list;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.account_cat_selector_relist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        AccountCat accountCat = accountCatList.get(position);
        // A null element is skipped, and nothing is set on that row.
        if (accountCat == null)
            return;

        holder.binding.setCat(accountCat);

        // The icon is loaded only when the category has one. Otherwise the image view is
        // cleared.
        if (accountCat.getIcon() != null) {
            Glide.with(activity).load(accountCat.getIcon().drawable).into(holder.binding.icon);
        } else {
            // Clearing the Glide request first stops an earlier load for a recycled row from
            // filling the image view later.
            Glide.with(activity).clear(holder.binding.icon);
            holder.binding.icon.setImageDrawable(null);
        }

        if (onClickEvent != null) {
            // The lambdas capture the position and category as they were at bind time.
            holder.itemView.setOnClickListener(v -> {
                onClickEvent.onClick(position, accountCat);
            });
            holder.itemView.setOnLongClickListener(v -> {
                onClickEvent.onLongClick(position, accountCat);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return accountCatList.size();
    }

    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        AccountCatSelectorRelistItemBinding binding;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            // setCat in onBindViewHolder depends on this data binding of the inflated item layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnClickEvent {
        void onClick(int pos, AccountCat accountCat);
        void onLongClick(int pos, AccountCat accountCat);
    }
}
