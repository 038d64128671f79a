/*
 * Shows every constant of the Icons enum as RecyclerView items, in declaration order, loading each
 * drawable with Glide. The item position doubles as the enum ordinal. A tap on the image reports
 * the Icons constant and its position to the handler set through setOnClickEvent.
 */
package cn.ralverel.minespacex.utils.dialog.iconselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.enums.Icons;
import cn.ralverel.minespacex.databinding.RelistIconSelectorItemBinding;

import com.bumptech.glide.Glide;

public class IconSelectorAdapter extends RecyclerView.Adapter<IconSelectorAdapter.MainHolder> {
    public Context mContext;

    private OnClickEvent onClickEvent;

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    public IconSelectorAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainHolder(LayoutInflater.from(mContext).inflate(R.layout.relist_icon_selector_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainHolder holder, int position) {

        // Position maps straight to an ordinal, which holds because getItemCount returns the same
        // values() length.
        Icons icon = Icons.values()[position];

        Glide.with(this.mContext).load(icon.drawable).into(holder.binding.icon);

        if (onClickEvent != null) {
            // The listener sits on the image view rather than the whole row. It is attached only
            // when a handler was set before binding.
            holder.binding.icon.setOnClickListener(v -> onClickEvent.onClick(icon, position));
        }
    }

    @Override
    public int getItemCount() {
        return Icons.values().length;
    }

    public interface OnClickEvent {
        void onClick(Icons icon, int position);
    }

    protected static class MainHolder extends RecyclerView.ViewHolder {
        public RelistIconSelectorItemBinding binding;
        public MainHolder(@NonNull View itemView) {
            super(itemView);
            binding = RelistIconSelectorItemBinding.bind(itemView);
        }
    }
}
