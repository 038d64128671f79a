/*
 * Adapter that renders each exception record as a formatted time, the thread name, the message,
 * and the content with the message text removed. It reads the list its owner passes in, by
 * reference, so the owner changes that list and notifies the adapter. Click handling is optional
 * and applies only to rows bound after a listener is set.
 */
package cn.ralverel.minespacex.activities.emergency.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.exception.ExceptionObject;
import cn.ralverel.minespacex.databinding.RelistExceptionsBinding;
import cn.ralverel.minespacex.utils.DateX;

import java.util.List;

public class ExceptionsRecyclerListAdapter extends RecyclerView.Adapter<ExceptionsRecyclerListAdapter.ViewHolder> {

    private final Activity activity;

    @Nullable
    private OnClickListener onClickListener;

    private final List<ExceptionObject> exceptionObjectList;

    /**
     * Receives the bound row's position and record on a tap or a long press.
     */
    public interface OnClickListener {
        void onClick(int pos, ExceptionObject exceptionObject);
        void onLongClick(int pos, ExceptionObject exceptionObject);
    }

    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ExceptionsRecyclerListAdapter(Activity activity, List<ExceptionObject> exceptionObjects) {
        this.activity = activity;
        this.exceptionObjectList = exceptionObjects;
    }

    @NonNull
    @Override
    public ExceptionsRecyclerListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against the parent without being attached, so RecyclerView does the
        // attaching while still using the parent's layout params.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.relist_exceptions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExceptionsRecyclerListAdapter.ViewHolder holder, int position) {
        RelistExceptionsBinding binding = holder.binding;

        ExceptionObject exceptionObject = this.exceptionObjectList.get(position);
        // The stored timestamp is divided by 1000 with integer division before formatting, so 1500
        // becomes "1" and the leftover milliseconds are dropped.
        binding.time.setText(DateX.timeStamp2Date(String.valueOf(exceptionObject.getTimestamp() / 1000), "yyyy-MM-dd HH:mm:ss"));

        // A null field clears the text, so a recycled holder does not keep the previous row's
        // text.
        if (exceptionObject.getThreadName() != null) {
            binding.thread.setText(exceptionObject.getThreadName());
        } else {
            binding.thread.setText("");
        }

        if (exceptionObject.getMessage() != null) {
            binding.reason.setText(exceptionObject.getMessage());
        } else {
            binding.reason.setText("");
        }

        if (exceptionObject.getContent() != null) {
            if (exceptionObject.getMessage() != null) {
                // Every occurrence of the message is removed from the content, so the reason is
                // not shown twice. For example, content "Error: boom" with message "boom" becomes
                // "Error: ".
                binding.content.setText(exceptionObject.getContent().replace(exceptionObject.getMessage(), ""));
            } else {
                binding.content.setText(exceptionObject.getContent());
            }
        } else {
            binding.content.setText("");
        }

        // Listeners are attached only while one is set, and they capture the position and record
        // from this bind. The long click returns true, which consumes the event so that no tap
        // follows it.
        if (this.onClickListener != null) {
            holder.itemView.setOnClickListener((View v) -> {
                this.onClickListener.onClick(position, exceptionObject);
            });

            holder.itemView.setOnLongClickListener((View v) -> {
                this.onClickListener.onLongClick(position, exceptionObject);
                return true;
            });
        }

    }

    @Override
    public int getItemCount() {
        return this.exceptionObjectList.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        public RelistExceptionsBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binding the inflated view requires relist_exceptions to be a data-binding layout.
            this.binding = DataBindingUtil.bind(itemView);
        }
    }
}
