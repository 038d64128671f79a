/*
 * Binds paged authentication log entries to list rows, each showing a title, a timestamp, a
 * success color and an icon chosen by the entry's type. Colors and drawables are resolved once in
 * the constructor and reused for every row. Rows whose date differs from the row above get a date
 * header, so the list reads as groups by day. Optional click and long-click callbacks receive the
 * row's live adapter position and its entry, and the Comparator tells the paging diff when two
 * entries match.
 */
package cn.ralverel.minespacex.activities.secure.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.auth.AuthLog;
import cn.ralverel.minespacex.databinding.AuthlogsRelistItemBinding;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;

/**
 * Each row is laid out from authlogs_relist_item and bound through data binding.
 */
public class AuthLogsRecyclerAdapter extends PagingDataAdapter<AuthLog, AuthLogsRecyclerAdapter.MainViewHolder> {
    public Activity activity;
    private final int green;
    private final int orange;
    private final Drawable checkedIcon;
    private final Drawable unlockOutlineIcon;
    private final Drawable launcherIcon;
    private final Drawable eyeIcon;
    private final Drawable fingerPrintIcon;
    private final Drawable editIcon;
    private final Drawable blockedIcon;
    private final Drawable moneyIcon;
    private final Drawable checkInIcon;
    /**
     * Must be set before rows are bound; rows bound while it is null get no listeners.
     */
    private OnClickEvent onClickEvent;

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    public AuthLogsRecyclerAdapter(Activity activity, @NonNull DiffUtil.ItemCallback<AuthLog> diffCallback) {
        super(diffCallback);
        this.activity = activity;
        this.green = activity.getColor(R.color.md_green);
        this.orange = activity.getColor(R.color.md_deep_orange);
        this.checkedIcon = activity.getDrawable(R.drawable.ic_action_checked_outline);
        this.unlockOutlineIcon = activity.getDrawable(R.drawable.ic_action_unlock_outline);
        this.launcherIcon = activity.getDrawable(R.drawable.ic_short_cut_launcher);
        this.eyeIcon = activity.getDrawable(R.drawable.ic_action_eye);
        this.fingerPrintIcon = activity.getDrawable(R.drawable.ic_action_fingerprint);
        this.editIcon = activity.getDrawable(R.drawable.ic_action_edit);
        this.blockedIcon = activity.getDrawable(R.drawable.ic_action_blocked);
        this.moneyIcon = activity.getDrawable(R.drawable.ic_action_money);
        this.checkInIcon = activity.getDrawable(R.drawable.ic_action_checkin);
    }

    @NonNull
    @Override
    public AuthLogsRecyclerAdapter.MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(activity).inflate(R.layout.authlogs_relist_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AuthLogsRecyclerAdapter.MainViewHolder holder, int position) {
        AuthlogsRelistItemBinding binding = holder.binding;
        // getItem returns null for a placeholder that is not loaded yet, so the row is blanked
        // until it loads.
        AuthLog item = getItem(position);
        // getItem returns null for a placeholder that is not loaded yet. Such a row is cleared
        // until it loads.
        if (item == null) {
            binding.titleBar.setVisibility(View.GONE);
            binding.bottomSplit.setVisibility(View.GONE);
            binding.title.setText("");
            binding.summary.setText("");
            binding.icon.setImageDrawable(null);
            binding.card.setOnClickListener(null);
            binding.card.setOnLongClickListener(null);
            return;
        }
        // Timestamps are divided by 1000 and passed as a seconds string; a value of 86400000
        // becomes "86400". The day string is the key for day grouping.
        String todayDate = DateX.timeStamp2Date(String.valueOf(item.getTimestamp() / 1000), "yyyy-MM-dd");
        boolean isNeedToShowTopBar = false;
        // A header appears on the first row, or when the row above is from a different day, e.g.
        // the row above is late on one day and this row is early the next. If the row above is an
        // unloaded placeholder, no header is shown.
        if (position != 0) {
            AuthLog previous = getItem(position - 1);
            if (previous != null) {
                String preDate = DateX.timeStamp2Date(String.valueOf(previous.getTimestamp() / 1000), "yyyy-MM-dd");
                if (!preDate.equalsIgnoreCase(todayDate)) {
                    isNeedToShowTopBar = true;
                }
            }
        } else {
            // Is first item
            isNeedToShowTopBar = true;
        }
        binding.titleBar.setVisibility(isNeedToShowTopBar ? View.VISIBLE : View.GONE);
        if (isNeedToShowTopBar) {
            binding.titleBar.setText(todayDate);
        }


        // Bottom split is shown only when type is START
        if (item.getType() != null && item.getType().equals(MineSpaceAuth.Type.START)) {
            binding.bottomSplit.setVisibility(View.VISIBLE);
        } else {
            binding.bottomSplit.setVisibility(View.GONE);
        }
        String date = DateX.timeStamp2Date(String.valueOf(item.getTimestamp() / 1000), "yyyy-MM-dd HH:mm:ss");
        binding.summary.setText(date);
        // Green marks a succeeded attempt, deep orange a failed one.
        binding.title.setTextColor(item.isSucceed() ? green : orange);
        String title = "";
        if (item.getType() != null) {
            Drawable icon = null;
            switch (item.getType()) {
                case NONE -> {
                    title = activity.getString(R.string.activity_secure_start_directly);
                    icon = checkedIcon;
                }
                case TEXT -> {
                    title = activity.getString(R.string.activity_secure_text);
                    icon = unlockOutlineIcon;
                }
                case START -> {
                    title = activity.getString(R.string.activity_secure_start);
                    icon = launcherIcon;
                }
                case DIARY_VIEW -> {
                    // The title uses the part of the extra message before the first '#', so
                    // "abc#def" formats "abc" into the string. With no extra message the title
                    // stays empty and the type name is used below.
                    title = (item.getExtraMessage() != null && item.getExtraMessage().split("#").length != 0) ? String.format(activity.getString(R.string.activity_secure_diary_view), item.getExtraMessage().split("#")[0]) : "";
                    icon = eyeIcon;
                }
                case FINGERPRINT -> {
                    title = activity.getString(R.string.activity_secure_finger_print);
                    icon = fingerPrintIcon;
                }
                case DIARY_EDITOR -> {
                    title = activity.getString(R.string.activity_secure_diary_editor);
                    icon = editIcon;
                }
                case USER_CANCELED -> {
                    title = activity.getString(R.string.activity_secure_user_canceled);
                    icon = blockedIcon;
                }
                case ACCOUNT_BOOK_VIEW -> {
                    title = activity.getString(R.string.activity_secure_account_book_view);
                    icon = moneyIcon;
                }
                case CHECK_IN_VIEW -> {
                    title = activity.getString(R.string.activity_secure_check_in_view);
                    icon = checkInIcon;
                }
            }
            // If no case set an icon, the icon view is left as it was.
            if (icon != null) {
                binding.icon.setImageDrawable(icon);
            }
            // An empty title falls back to the enum constant's toString.
            binding.title.setText((title != null && !"".equals(title)) ? title : item.getType().toString());
        } else {
            // 类型为空时显示为未知，避免崩溃
            binding.title.setText(activity.getString(R.string.activity_secure_unknown));
            binding.icon.setImageDrawable(null);
        }

        // Listeners are attached only if onClickEvent was set before binding. They report the
        // row's current adapter position.
        if (this.onClickEvent != null) {
            binding.card.setOnClickListener(v -> {
                // The position is read at click time rather than captured from onBindViewHolder,
                // so it stays right after rows shift; NO_POSITION, seen while the row is being
                // removed, suppresses the callback.
                int current = holder.getBindingAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    this.onClickEvent.onClick(current, item);
                }
            });
            binding.card.setOnLongClickListener(v -> {
                int current = holder.getBindingAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    this.onClickEvent.onLongClick(current, item);
                }
                // Returning true consumes the long press so no normal click follows it.
                return true;
            });
        }

    }

    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        public AuthlogsRelistItemBinding binding;

        public MainViewHolder(View view) {
            super(view);
            // Binds to the view already inflated in onCreateViewHolder; the holder keeps the
            // binding so rebinds avoid view lookups.
            binding = DataBindingUtil.bind(view);
        }
    }

    public interface OnClickEvent {
        void onClick(int position, AuthLog item);

        void onLongClick(int position, AuthLog item);
    }

    /**
     * Both checks use AuthLog.equals, so an entry whose fields change is not matched as the same
     * item and is diffed as a removal plus an insertion rather than an in-place change.
     */
    public static class Comparator extends DiffUtil.ItemCallback<AuthLog> {
        @Override
        public boolean areItemsTheSame(@NonNull AuthLog oldItem, @NonNull AuthLog newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull AuthLog oldItem, @NonNull AuthLog newItem) {
            return oldItem.equals(newItem);
        }
    }
}
