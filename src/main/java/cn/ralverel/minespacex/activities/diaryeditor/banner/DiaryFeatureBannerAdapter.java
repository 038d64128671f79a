/*
 * Feeds a horizontal image banner in the diary editor from a list of Url entries, each either a
 * drawable resource or an address handed to Glide. The adapter keeps a reference to the caller's
 * list rather than a copy: Reset clears that same list, update swaps in a new one, and both redraw
 * the whole banner. Callers take the layout manager from getLayoutManager. They can register tap
 * handlers and a callback that runs when the last page binds.
 */
package cn.ralverel.minespacex.activities.diaryeditor.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.databinding.DiaryFeaturesBannerRelistBinding;

import com.bumptech.glide.Glide;

import java.util.List;

public class DiaryFeatureBannerAdapter extends RecyclerView.Adapter<DiaryFeatureBannerAdapter.MainViewHolder> {
    private Context mContext;
    private List<Url> urlList;
    private ItemEvents itemEvents;
    private AfterLoadedImage afterLoadedImage;

    /**
     * Empties the caller's list in place, so any other holder of that list sees it empty too.
     */
    public void Reset() {
        urlList.clear();
        notifyDataSetChanged();
    }

    public void update(List<Url> urlList) {
        this.urlList = urlList;
        notifyDataSetChanged();
    }

    public ItemEvents getItemEvents() {
        return itemEvents;
    }

    public void setAfterLoadedImage(AfterLoadedImage afterLoadedImage) {
        this.afterLoadedImage = afterLoadedImage;
    }

    public AfterLoadedImage getAfterLoadedImage() {
        return afterLoadedImage;
    }

    public void setItemEvents(ItemEvents itemEvents) {
        this.itemEvents = itemEvents;
    }

    public DiaryFeatureBannerAdapter(Context context, List<Url> urlList) {
        this.mContext = context;
        this.urlList = urlList;
    }

    /**
     * Builds a new horizontal, non-reversed manager on each call.
     */
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.diary_features_banner_relist, parent, false);
        return new MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        if(this.urlList != null && urlList.size() > position) {
            Url url = urlList.get(position);
            // Incomplete entries get no image, label or listeners. At the last position this
            // return also skips the loaded callback.
            if(url == null || url.getType() == null || url.getUrl() == null) return;
            if(url.getType() == Url.Type.DRAWABLE) {
                // For DRAWABLE entries the url text holds a resource id in decimal digits;
                // non-numeric text makes parseInt throw NumberFormatException.
                Glide.with(mContext).load(mContext.getDrawable(Integer.parseInt(url.getUrl()))).into(holder.binding.img);
            } else {
                Glide.with(mContext).load(url.getUrl()).into(holder.binding.img);
            }

            // The label is one-based: position 0 of 3 items shows "1 / 3".
            holder.binding.pageCount.setText((position + 1) + " / " + getItemCount());

            if(itemEvents != null) {
                holder.itemView.setOnClickListener(v -> {
                    itemEvents.onClick(position);
                });

                holder.itemView.setOnLongClickListener(v -> {
                    itemEvents.onLongClick(position);
                    return true;
                });
            }
        }
        // Fires when the last row is bound, not when Glide finishes loading its image, and passes
        // null. It fires again whenever that row is rebound.
        if(position == (urlList.size() - 1)) {
            if(afterLoadedImage != null) {
                afterLoadedImage.loaded(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return urlList.size();
    }

    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        private DiaryFeaturesBannerRelistBinding binding;

        public DiaryFeaturesBannerRelistBinding getBinding() {
            return binding;
        }

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            // The bound layout supplies the img and pageCount views that onBindViewHolder fills.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface ItemEvents {
        void onClick(int pos);

        void onLongClick(int pos);
    }

    public interface AfterLoadedImage {
        void loaded(@Nullable Url url);
    }
}
