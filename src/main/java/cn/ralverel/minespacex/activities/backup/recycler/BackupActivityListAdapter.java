/*
 * Feeds a list of Backup objects to a RecyclerView, one row per item, inflated from
 * backup_relist_item and filled through data binding. Taps and long presses on a row go to an
 * optional OnClickEvent along with the row's position and backup. The adapter keeps the caller's
 * list itself, so a caller that changes that list must notify the adapter.
 */
package cn.ralverel.minespacex.activities.backup.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.objects.Backup;
import cn.ralverel.minespacex.databinding.BackupRelistItemBinding;

import java.util.List;

public class BackupActivityListAdapter extends RecyclerView.Adapter<BackupActivityListAdapter.MainViewHolder> {
    public Context context = null;
    public List<Backup> backups;

    private OnClickEvent onClickEvent = null;

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    public BackupActivityListAdapter(Context context, List<Backup> backups) {
        this.context = context;
        this.backups = backups;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.backup_relist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        final Backup backup = backups.get(position);

        holder.binding.setObj(backup);

        // Listeners are attached only if an OnClickEvent was set when the row is bound, so rows
        // bound before setOnClickEvent get none until they are bound again.
        if (this.onClickEvent != null) {
            holder.itemView.setOnClickListener(view -> onClickEvent.onClick(position, backup));
            holder.itemView.setOnLongClickListener(view -> {
                onClickEvent.onLongClick(position, backup);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return backups.size();
    }

    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        public BackupRelistItemBinding binding;

        public MainViewHolder(View itemView) {
            super(itemView);
            // Links the generated binding to the inflated row so that onBindViewHolder can call
            // setObj on it.
            this.binding = DataBindingUtil.bind(itemView);
        }
    }

    public static interface OnClickEvent {
        void onClick(int position, Backup backup);
        void onLongClick(int position, Backup backup);
    }
}
