/*
 * Shows paged Diary items in one of three layouts (feature card, album grid, timeline), chosen by
 * one adapter-wide Type rather than per item. onCreateViewHolder builds the holder subclass for
 * the current type. onBindViewHolder hands the item, together with the stored activity, database
 * and click listener, to bindView, which branches on the holder's class. The DiaryPreferences
 * loaded at construction decide whether card image sizes and random placeholder features are
 * shown. Click callbacks are wired only when a listener was set before binding. DiaryComparator
 * leaves item and content equality to Diary's own static checks.
 */
package cn.ralverel.minespacex.activities.mainactivity.ui.diary;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryeditor.banner.DiaryFeatureBannerAdapter;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.animations.MineSpaceAnimation;
import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.components.enums.Weather;
import cn.ralverel.minespacex.config.settings.DiaryPreferences;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.databinding.DiaryRelistFeatureBinding;
import cn.ralverel.minespacex.databinding.DiaryRelistTimelineBinding;
import cn.ralverel.minespacex.databinding.RelistAlbumItemBinding;
import cn.ralverel.minespacex.interfaces.OnDiaryListItemClickEvent;
import cn.ralverel.minespacex.utils.MathX;
import cn.ralverel.minespacex.utils.MineSpaceAssets;

import com.bumptech.glide.Glide;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DiaryRelistAdapter extends PagingDataAdapter<Diary, DiaryRelistAdapter.MainViewHolder> {
    /**
     * Shared by every position. It starts as the feature-card layout until setType changes it.
     */
    private Type type = Type.FEATURE;
    private List<String> recordAllMonth = new ArrayList<>();
    private Activity activity;
    private MineSpaceDatabase mineSpaceDatabase;
    private OnDiaryListItemClickEvent onListItemClickEvent;
    /**
     * Stays null if the adapter was built with a null activity, until setDiaryPreferences or a
     * later reloadDiaryPreferences provides one.
     */
    private DiaryPreferences diaryPreferences;

    public DiaryRelistAdapter(Activity activity, MineSpaceDatabase mineSpaceDatabase, @NonNull DiffUtil.ItemCallback<Diary> diffCallback) {
        super(diffCallback);
        this.activity = activity;
        this.mineSpaceDatabase = mineSpaceDatabase;
        reloadDiaryPreferences();
    }

    /**
     * Every position reports the new type's id afterwards, so RecyclerView stops reusing holders
     * of the old kind; refresh reloads the paged data so every row is bound again.
     */
    public void setType(Type type) {
        this.type = type;
        refresh();
    }

    public Type getType() {
        return this.type;
    }

    /**
     * The id ignores position and comes from the current type, so all rows share one view type and
     * one recycled-holder pool.
     */
    @Override
    public int getItemViewType(int position) {
        return this.type.viewTypeId;
    }

    public List<String> getRecordAllMonth() {
        return this.recordAllMonth;
    }

    public DiaryPreferences getDiaryPreferences() {
        return diaryPreferences;
    }

    public void setDiaryPreferences(DiaryPreferences diaryPreferences) {
        this.diaryPreferences = diaryPreferences;
    }

    /**
     * With a null activity the current preferences are kept unchanged.
     */
    public void reloadDiaryPreferences() {
        if (this.activity != null) {
            this.diaryPreferences = DiaryPreferences.getSettings(this.activity);
        }
    }

    public void setOnListItemClickEvent(OnDiaryListItemClickEvent onListItemClickEvent) {
        this.onListItemClickEvent = onListItemClickEvent;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater l = LayoutInflater.from(this.activity);
        View featureView = l.inflate(R.layout.diary_relist_feature, parent, false);
        View albumView = l.inflate(R.layout.relist_album_item, parent, false);
        View timelineView = l.inflate(R.layout.diary_relist_timeline, parent, false);
        switch (this.type) {
            case FEATURE:
                return new DiaryRelistAdapter.FeatureHolder(featureView);
            case ALBUM:
                return new DiaryRelistAdapter.AlbumHolder(albumView);
            case TimeLine:
                return new DiaryRelistAdapter.TimeLineHolder(timelineView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        // getItem returns null for rows not loaded yet, and bindView then returns before touching
        // the holder.
        bindView(getItem(position), this.activity, this.mineSpaceDatabase, this.onListItemClickEvent, holder, position);
    }

    /**
     * Branches on the holder subclass to fill its binding, then attaches click handlers and the
     * optional entry animation that apply to every layout. Only the feature branch can set
     * selectedRandomFeature, so album and timeline rows pass null to the click callbacks.
     */
    public void bindView(Diary diaryObj, Activity activity, MineSpaceDatabase mineSpaceDatabase, OnDiaryListItemClickEvent onListItemClickEvent, @NonNull MainViewHolder holder, int position) {
        if (diaryObj == null) return;
        String selectedRandomFeature = null;
        if (holder instanceof DiaryRelistAdapter.FeatureHolder) {
            DiaryRelistFeatureBinding binding = (DiaryRelistFeatureBinding) ((FeatureHolder) holder).getBinding();
            binding.setActivity(activity);
            binding.setDiary(diaryObj);
            binding.setTagDAO(mineSpaceDatabase.tagDAO());
            binding.randomFeatureMark.setVisibility(diaryObj.isRandomFeatures() ? View.VISIBLE : View.GONE);
            binding.feature.setVisibility(diaryObj.hasFeatures() ? View.VISIBLE : View.GONE);
            binding.defaultFeature.setVisibility(diaryObj.hasFeatures() ? View.GONE : View.VISIBLE);
            // A new banner adapter is built on each bind. Its item clicks forward the row
            // position, with no random feature, to the list listener.
            DiaryFeatureBannerAdapter adapter = new DiaryFeatureBannerAdapter(activity, diaryObj.getImgs());
            binding.feature.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            adapter.setItemEvents(new DiaryFeatureBannerAdapter.ItemEvents() {
                @Override
                public void onClick(int pos) {
                    if (onListItemClickEvent != null) {
                        onListItemClickEvent.onClick(position, holder.itemView, diaryObj, null, holder.getBinding());
                    }
                }

                @Override
                public void onLongClick(int pos) {
                    if (onListItemClickEvent != null) {
                        onListItemClickEvent.onLongClick(position, holder.itemView, diaryObj, null, holder.getBinding());
                    }
                }
            });
            // The sum covers each image file's length, and File.length gives 0 for a missing file.
            // For example, files of 1000 and 2048 bytes give 3048, formatted by
            // MathX.parseBitSizeToString. The label is written only once the banner reports a
            // loaded image, and only when the total is above zero.
            if (diaryObj.getImgs() != null && diaryObj.getImgs().size() != 0 && diaryPreferences.isShowDiarySizeInCardAtLeftTop()) {
                long tmpsize = 0;
                for (Url imgUrl : diaryObj.getImgs()) {
                    tmpsize += new File(imgUrl.getUrl()).length();
                }
                long finalTmpsize = tmpsize;
                // Cleared first because a reused holder may still show the previous diary's size
                // until the banner finishes loading.
                binding.filesSize.setText("");
                adapter.setAfterLoadedImage(loadedUrl -> {
                    if (finalTmpsize > 0) {
                        binding.filesSize.setText(MathX.parseBitSizeToString(finalTmpsize));
                    }
                });
            } else {
                binding.filesSize.setText("");
            }
            binding.feature.setAdapter(adapter);
            // A diary without images gets a placeholder drawn at random from the configured
            // feature list, nextInt giving an index from 0 to size-1. The chosen URL is kept for
            // the click callbacks, and the mark shows that the image is not the diary's own.
            if (!diaryObj.hasFeatures()) {
                if (diaryPreferences != null && diaryPreferences.isRandomFeaturesEnabled()) {
                    List<String> randomFeatures = diaryPreferences.getRandomFeatures();
                    if (randomFeatures != null && randomFeatures.size() > 0) {
                        int pos = new Random().nextInt(randomFeatures.size());
                        if (pos < randomFeatures.size()) {
                            selectedRandomFeature = randomFeatures.get(pos);
                            Glide.with(activity)
                                    .load(selectedRandomFeature)
                                    .dontAnimate()
                                    .into(binding.defaultFeature);
                            binding.randomFeatureMark.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                binding.randomFeatureMark.setVisibility(View.GONE);
            }
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            // The feature RecyclerView is reused across binds, and attaching a snap helper to one
            // that already has an OnFlingListener throws IllegalStateException, so a helper is
            // attached only on the first bind.
            if (binding.feature.getOnFlingListener() == null) {
                snapHelper.attachToRecyclerView(binding.feature);
            }
            // An unselected weather shows a bundled drawable resource; other values load the icon
            // from assets. The cast makes both branches go through Glide's load(Object).
            Glide.with(activity)
                    .load((Object) (diaryObj.getWeather() == Weather.Unselected ?
                            R.drawable.ic_diaryeditor_weather :
                            MineSpaceAssets.getWeatherIcon(diaryObj.getWeather(), activity.getAssets())))
                    .into(binding.markWeather);
            // Trashed diaries show their diary book's name, fetched with a synchronous DAO lookup
            // during binding.
            if (diaryObj.isTrashed()) {
                binding.diarybook.setText(mineSpaceDatabase.diaryBookDAO().getDiaryBookById(diaryObj.getDiaryBookId()).getName());
            }
        }
        else if (holder instanceof DiaryRelistAdapter.AlbumHolder) {
            RelistAlbumItemBinding binding = (RelistAlbumItemBinding) holder.getBinding();
            binding.setActivity(activity);
            binding.setDiary(diaryObj);

            // The album layout exposes image views as binding fields i1, i2 and so on, and image x
            // is loaded into field i(x+1). If a diary has more images than fields, the missing
            // fields are logged and skipped.
            int imgCount = 0;
            if (diaryObj.getImgs() != null && diaryObj.getImgs().size() != 0) {
                imgCount = diaryObj.getImgs().size();

                // Image views are looked up by their binding field names i1, i2, ...
                for (int x = 0; x < imgCount; x++) {
                    try {
                        Field field = RelistAlbumItemBinding.class.getDeclaredField(String.format("i%s", x + 1));
                        Glide.with(activity)
                                .load(diaryObj.getImgs().get(x).getUrl())
                                .into((ImageView) field.get(binding));
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Image views beyond this diary's images are cleared, as holders are reused.
            for (int x = imgCount; ; x++) {
                try {
                    Field field = RelistAlbumItemBinding.class.getDeclaredField(String.format("i%s", x + 1));
                    ImageView unusedView = (ImageView) field.get(binding);
                    Glide.with(activity).clear(unusedView);
                    unusedView.setImageDrawable(null);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    break;
                }
            }
            // The year-month header shows on the first row, when the previous row is not loaded,
            // or when the previous diary falls in a different month. Two consecutive diaries from
            // the same month hide the header on the second.
            if (position > 0) {
                if (getItem(position - 1) != null && diaryObj.getCreatedTimeInYM().equals(getItem(position - 1).getCreatedTimeInYM())) {
                    binding.ym.setVisibility(View.GONE);
                } else {
                    binding.ym.setVisibility(View.VISIBLE);
                }
            } else {
                binding.ym.setVisibility(View.VISIBLE);
            }
        }
        else if (holder instanceof DiaryRelistAdapter.TimeLineHolder) {
            DiaryRelistTimelineBinding binding = (DiaryRelistTimelineBinding) holder.getBinding();
            binding.setDiary(diaryObj);
        }

        // The lambdas capture the position and diary at bind time, so callbacks report the row as
        // it was when bound.
        if (onListItemClickEvent != null) {
            String finalSelectedRandomFeature = selectedRandomFeature;
            holder.itemView.setOnClickListener(view -> {
                onListItemClickEvent.onClick(position, holder.itemView, diaryObj, finalSelectedRandomFeature, holder.getBinding());
            });
            holder.itemView.setOnLongClickListener(view -> {
                onListItemClickEvent.onLongClick(position, holder.itemView, diaryObj, finalSelectedRandomFeature, holder.getBinding());
                // Returning true consumes the long press so no click fires after it.
                return true;
            });
        }

        // Reads the animation settings from MainActivity's static config manager on every bind.
        if (MainActivity.configManager.getAnimationPreferences().isAnimationEnabled()) {
            holder.getBinding().getRoot().setAnimation(
                    MineSpaceAnimation.getAnimation(activity,
                            R.anim.diarylist_alpha_la,
                            MainActivity.configManager.getAnimationPreferences().getSelectedAnimationStyle(),
                            0
                    )
            );
        }
    }

    private static int tmpLastRandomFeaturePosition;
    /**
     * Draws a random index below the size of the configured random feature list. The last drawn
     * index is kept in a static field shared by all adapter instances.
     */
    private void getNextRandomFeaturePosition() {
        int maxBound = diaryPreferences.getRandomFeatures().size();
        int selectedPos = new Random().nextInt(maxBound);
        if (selectedPos == tmpLastRandomFeaturePosition && maxBound > 1) {
            getNextRandomFeaturePosition();
        }
        tmpLastRandomFeaturePosition = selectedPos;
    }

    /**
     * viewTypeId is the value getItemViewType reports for every row while that type is active.
     */
    public enum Type {
        FEATURE(0),
        ALBUM(1),
        TimeLine(2);

        final int viewTypeId;

        Type(int viewTypeId) {
            this.viewTypeId = viewTypeId;
        }
    }

    /**
     * Wraps the already-inflated view with DataBindingUtil.bind. The subclasses add nothing, and
     * only their class steers the branch bindView takes.
     */
    protected class MainViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    protected class FeatureHolder extends MainViewHolder {
        public FeatureHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected class AlbumHolder extends MainViewHolder {
        public AlbumHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected class TimeLineHolder extends MainViewHolder {
        public TimeLineHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Delegates both checks to Diary, and PagingDataAdapter uses them to diff pages as they load.
     */
    public static class DiaryComparator extends DiffUtil.ItemCallback<Diary> {
        @Override
        public boolean areItemsTheSame(@NonNull Diary oldItem, @NonNull Diary newItem) {
            return Diary.areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Diary oldItem, @NonNull Diary newItem) {
            return Diary.areContentsTheSame(oldItem, newItem);
        }
    }
}
