/*
 * Binds WanderingCard items, each a diary plus an optional background URL, to card views and
 * forwards taps and long presses to a listener set by the owning activity. The list reference
 * passed in is kept as is, so the owner's in-place changes appear after a notify call. Each bind
 * loads the background with Glide, using the URL or a bundled default drawable, and shows the day
 * difference between the diary's creation date and today.
 */
package cn.ralverel.minespacex.activities.timemachine.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.components.recyclerview.RecyclerListAdapter;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.databinding.RelistWanderingCardBinding;
import cn.ralverel.minespacex.utils.DateX;

import com.bumptech.glide.Glide;

import java.util.List;

public class WanderingRecyclerListAdapter extends RecyclerView.Adapter<WanderingRecyclerListAdapter.MainViewHolder> {
    private RecyclerListAdapter.OnClickEvent onClickEvent;
    private Activity activity;

    public void setOnClickEvent(RecyclerListAdapter.OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    public WanderingRecyclerListAdapter(Activity activityInstance, List<WanderingCard> wanderingCardList) {
        this.activity = activityInstance;
        this.wanderingCardList = wanderingCardList;
    }

    private List<WanderingCard> wanderingCardList;

    /**
     * Plain holder; a null background means no image was chosen and the default drawable is used.
     */
    public static class WanderingCard {
        private Diary diary;
        private Url background;

        public Diary getDiary() {
            return diary;
        }

        public void setDiary(Diary diary) {
            this.diary = diary;
        }

        public Url getBackground() {
            return background;
        }

        public void setBackground(Url background) {
            this.background = background;
        }
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches it itself.
        return new MainViewHolder(LayoutInflater.from(activity).inflate(R.layout.relist_wandering_card, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        RelistWanderingCardBinding binding = holder.binding;
        WanderingCard card = wanderingCardList.get(position);
        binding.setObj(card);
        // Cards without a background load the bundled drawable, so a recycled view never keeps the
        // previous card's image.
        if(card.getBackground() != null) {
            Glide.with(activity).load(card.getBackground().getUrl()).into(binding.background);
        } else {
            Glide.with(activity).load(activity.getDrawable(R.drawable.a62462796p0)).into(binding.background);
        }

        // Both dates are compared in yyyy-MM-dd form, and the result fills the days-ago format
        // string.
        long diffDay = DateX.dateDiff(card.getDiary().getCreatedTime(), DateX.getDateStr("yyyy-MM-dd"), "yyyy-MM-dd");
        binding.dayOffset.setText(String.format(activity.getString(R.string.activity_time_machine_days_ago), diffDay));

        // Listeners are set only if setOnClickEvent was called before binding. The position is
        // captured at bind time, so it is the value from the last bind.
        if (onClickEvent != null) {
            binding.card.setOnClickListener(view -> onClickEvent.onClick(position, holder.itemView));
            binding.card.setOnLongClickListener(view -> {
                // Returning true consumes the long press so a click is not also delivered.
                onClickEvent.onLongClick(position, holder.itemView);
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return wanderingCardList.size();
    }

    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        RelistWanderingCardBinding binding;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            // Gets the data binding for the inflated card layout, which onBindViewHolder uses for
            // every field.
            this.binding = DataBindingUtil.bind(itemView);
        }
    }
}
