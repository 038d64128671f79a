/*
 * Shows paged account books as list rows. Each row is inflated from the activity's layout
 * inflater, and its data binding receives the book. Glide then loads the book's feature image into
 * the row, or clears it when there is none. Clicks and long clicks go to the listener given
 * through the setter, if one was set before the row was bound. The diff callback passed to the
 * constructor decides how page updates change rows, and Comparator provides one that compares
 * books with equals.
 */
package cn.ralverel.minespacex.activities.accountbook.paging;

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
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.databinding.AccountBookRelistItemBinding;
import cn.ralverel.minespacex.interfaces.OnAccountBookItemClickEvent;

import com.bumptech.glide.Glide;

public class AccountBookListAdapter extends PagingDataAdapter<AccountBook, AccountBookListAdapter.MainViewHolder> {
    /**
     * The listener is read only when a row is bound, so setting it later affects only rows bound
     * after that.
     */
    private OnAccountBookItemClickEvent onAccountBookItemClickEvent;

    public void setOnAccountBookItemClickEvent(OnAccountBookItemClickEvent onAccountBookItemClickEvent) {
        this.onAccountBookItemClickEvent = onAccountBookItemClickEvent;
    }

    private Activity activity;

    public AccountBookListAdapter(Activity activity, @NonNull DiffUtil.ItemCallback<AccountBook> diffCallback) {
        super(diffCallback);
        this.activity = activity;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout parameters from the
        // RecyclerView and leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.account_book_relist_item, parent, false);
        return new MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        AccountBook book = getItem(position);
        holder.binding.setBook(book);
        // A null or empty feature path both take the else branch.
        if (book.getFeature() != null && !"".equals(book.getFeature())) {
            Glide.with(activity).load(book.getFeature()).into(holder.binding.feature);
        } else {
            // A recycled row may still have a pending load for a previous book, so clearing it
            // keeps an old image from arriving late, and the null drawable empties the view.
            Glide.with(activity).clear(holder.binding.feature);
            holder.binding.feature.setImageDrawable(null);
        }
        if (onAccountBookItemClickEvent != null) {
            holder.itemView.setOnClickListener(v -> {
                // Both the book and the position are captured when the row is bound, not when it
                // is clicked.
                onAccountBookItemClickEvent.onClick(book, position, holder.binding);
            });
            holder.itemView.setOnLongClickListener(v -> {
                onAccountBookItemClickEvent.onLongClick(book, position, holder.binding);
                // Returning true consumes the long press, so a plain click is not delivered for it
                // as well.
                return true;
            });
        }
    }

    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        AccountBookRelistItemBinding binding;
        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is created from the already inflated row view, so its fields point at
            // that row's views.
            this.binding = DataBindingUtil.bind(itemView);
        }
    }

    public static class Comparator extends DiffUtil.ItemCallback<AccountBook> {
        @Override
        public boolean areItemsTheSame(@NonNull AccountBook oldItem, @NonNull AccountBook newItem) {
            // Identity and contents are both decided by equals, so a book with any changed field
            // counts as a different item, not as the same item with new contents.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull AccountBook oldItem, @NonNull AccountBook newItem) {
            return oldItem.equals(newItem);
        }
    }
}
