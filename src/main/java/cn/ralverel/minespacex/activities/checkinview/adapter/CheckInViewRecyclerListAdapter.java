/*
 * Shows check-in log entries in a paged RecyclerView list. The paging machinery supplies each
 * CheckInLog, and onBindViewHolder hands it and the stored Context to the row's data binding. It
 * then optionally attaches an entry animation and forwards taps and long presses to a single
 * listener. The nested Comparator tells the paging diff which items changed. The listener must be
 * set before rows bind for it to reach them.
 */
package cn.ralverel.minespacex.activities.checkinview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.animations.MineSpaceAnimation;
import cn.ralverel.minespacex.database.checkin.CheckInLog;
import cn.ralverel.minespacex.databinding.RelistCheckInDetailItemBinding;

public class CheckInViewRecyclerListAdapter extends PagingDataAdapter<CheckInLog, CheckInViewRecyclerListAdapter.MainHolder> {
    /**
     * Used both to inflate rows and as a binding variable, so it must be able to resolve the app's
     * layouts and animations.
     */
    public Context mContext;
    private OnClickEvent onClickEvent;

    public CheckInViewRecyclerListAdapter(Context context, @NonNull DiffUtil.ItemCallback<CheckInLog> diffCallback) {
        super(diffCallback);
        mContext = context;
    }

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainHolder(LayoutInflater.from(mContext).inflate(R.layout.relist_check_in_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainHolder holder, int position) {
        // With placeholders enabled in the paging config, getItem returns null for rows not yet
        // loaded, and that null is passed straight to the binding and the click handlers.
        CheckInLog item = getItem(position);
        
        holder.binding.setLog(item);
        holder.binding.setContext(mContext);

        if (MineSpaceAnimation.isAnimationEnabled()) {
            // A fresh animation in the user's chosen style is attached on every bind, including
            // rebinds of recycled rows, whenever the app-wide switch is on.
            holder.binding.getRoot().setAnimation(
                    MineSpaceAnimation.getAnimation(mContext, R.anim.anim_check_in_log_la,
                            MineSpaceAnimation.getUserAnimationStyle(),
                            0
                    ));
        }

        // Listeners are attached only if a handler exists when the row binds. The position
        // captured is the one at bind time, not a later adapter position.
        if (onClickEvent != null) {
            holder.itemView.setOnClickListener(v -> onClickEvent.onClick(holder.binding, position, item));

            holder.itemView.setOnLongClickListener(v -> {
                onClickEvent.onLongClick(holder.binding, position, item);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
    }

    /**
     * Both checks use CheckInLog.equals, so when whatever equals compares differs, DiffUtil treats
     * the row as removed and re-inserted rather than changed in place.
     */
    public static class Comparator extends DiffUtil.ItemCallback<CheckInLog> {
        @Override
        public boolean areItemsTheSame(@NonNull CheckInLog oldItem, @NonNull CheckInLog newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CheckInLog oldItem, @NonNull CheckInLog newItem) {
            return oldItem.equals(newItem);
        }
    }

    protected static class MainHolder extends RecyclerView.ViewHolder {
        public MainHolder(@NonNull View itemView) {
            super(itemView);
            binding = RelistCheckInDetailItemBinding.bind(itemView);
        }

        public RelistCheckInDetailItemBinding binding;
    }

    public interface OnClickEvent {
        void onClick(RelistCheckInDetailItemBinding binding, int position, CheckInLog log);

        void onLongClick(RelistCheckInDetailItemBinding binding, int position, CheckInLog log);
    }
}
