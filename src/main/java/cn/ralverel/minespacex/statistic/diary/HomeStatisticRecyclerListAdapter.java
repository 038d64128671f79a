/*
 * Shows a list of statistic rows in a RecyclerView. Each row is inflated from one layout, its
 * data-binding object is created once per view in the holder, and every bind hands the row's item
 * to that binding and loads its bitmap into the icon view with Glide. The item count is the size
 * of the list given to the constructor.
 */
package cn.ralverel.minespacex.statistic.diary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.databinding.RelistStatisticHomeHorizonProcessBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeStatisticRecyclerListAdapter extends RecyclerView.Adapter<HomeStatisticRecyclerListAdapter.MainHolder> {
    /**
     * Holds the caller's list itself, not a copy, so the caller's later changes to that list
     * change what the adapter shows.
     */
    private List<StatisticItem> statisticItemList = new ArrayList<>();
    private Activity activity;

    public HomeStatisticRecyclerListAdapter(Activity activity, List<StatisticItem> statisticItemList) {
        this.activity = activity;
        this.statisticItemList = statisticItemList;
    }

    @NonNull
    @Override
    public HomeStatisticRecyclerListAdapter.MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent so its layout params apply, but passes false because
        // RecyclerView attaches the view itself.
        return new HomeStatisticRecyclerListAdapter.MainHolder(
                LayoutInflater.from(activity).inflate(R.layout.relist_statistic_home_horizon_process, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull HomeStatisticRecyclerListAdapter.MainHolder holder, int position) {
        holder.binding.setData(statisticItemList.get(position));
        // Glide is tied to the activity, so the load stops with the activity's lifecycle; the icon
        // is set on every bind, so a reused view does not keep an old image.
        Glide.with(activity).load(statisticItemList.get(position).icon).into(holder.binding.icon);
    }

    @Override
    public int getItemCount() {
        return this.statisticItemList.size();
    }

    /**
     * Binds the view once when the holder is created; onBindViewHolder only swaps the data on this
     * binding.
     */
    protected static class MainHolder extends RecyclerView.ViewHolder {
        public RelistStatisticHomeHorizonProcessBinding binding;
        public MainHolder(@NonNull View itemView) {
            super(itemView);
            binding = RelistStatisticHomeHorizonProcessBinding.bind(itemView);
        }
    }

    /**
     * One row: a title, an icon bitmap, and a progress value with its maximum.
     */
    public static class StatisticItem {
        public String title;
        public Bitmap icon;
        public int maxProgress;
        public int progress;

        public String getTitle() {
            return title;
        }

        public Bitmap getIcon() {
            return icon;
        }

        public int getMaxProgress() {
            return maxProgress;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setIcon(Bitmap icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;
        }
    }
}
