/*
 * Renders five kinds of row from one shared list of BaseRecyclerListItem. getItemViewType maps
 * each item's type to a code from 0 to 4. onCreateViewHolder picks the holder class for that code.
 * onBindViewHolder then tells holders apart by class, casts the item to the matching item class,
 * and sets binding variables, images and listeners. Clicks come either from each item's own
 * listeners or from an adapter-wide OnClickEvent, which replaces the per-item ones when set. The
 * list is held by reference, so changes to it reach the screen only after the usual RecyclerView
 * notify calls.
 */
package cn.ralverel.minespacex.components.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.enums.Mood;
import cn.ralverel.minespacex.components.enums.Weather;
import cn.ralverel.minespacex.components.recyclerview.items.BaseRecyclerListItem;
import cn.ralverel.minespacex.components.recyclerview.items.ColorCircleListItem;
import cn.ralverel.minespacex.components.recyclerview.items.DiaryBookListItem;
import cn.ralverel.minespacex.components.recyclerview.items.EditaleListItem;
import cn.ralverel.minespacex.components.recyclerview.items.MixedListItem;
import cn.ralverel.minespacex.components.recyclerview.items.TitleListItem;
import cn.ralverel.minespacex.databinding.ColorCircleBinding;
import cn.ralverel.minespacex.databinding.NoteRelistListitemBinding;
import cn.ralverel.minespacex.databinding.RelistDiarybooksItemBinding;
import cn.ralverel.minespacex.databinding.RelistMixedBinding;
import cn.ralverel.minespacex.databinding.RelistTitleBinding;
import cn.ralverel.minespacex.utils.MineSpaceAssets;

import com.bumptech.glide.Glide;

import java.util.List;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.MainViewHolder> {
    public static final int TYPE_EDITABLE_LIST = 0;
    /**
     * When non-null, this replaces each row's own click listener and adds a long-click listener to
     * every row.
     */
    private OnClickEvent onClickEvent;

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    /**
     * The binding is created once per holder from the inflated root view and is reused on every
     * later bind of that recycled view.
     */
    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;
        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * The holder subclasses add no behavior except EditableHolder's watcher field; they exist so
     * onBindViewHolder can choose a branch with instanceof.
     */
    protected static class MixedHolder extends MainViewHolder {
        public MixedHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected static class DiaryBookHolder extends MainViewHolder {
        public DiaryBookHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected static class TitleHolder extends MainViewHolder {
        public TitleHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected static class ColorCircleHolder extends MainViewHolder {
        public ColorCircleHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected static class EditableHolder extends MainViewHolder {
        /**
         * Keeps the watcher from the latest bind, so the next bind of this reused view can detach
         * it before wiring a new one.
         */
        private TextWatcher textWatcher;
        public EditableHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public Context mContext;

    // 列表
    public volatile List<BaseRecyclerListItem> mBaseRecyclerListItemList;

    public RecyclerListAdapter(Context mContext, List<BaseRecyclerListItem> list) {
        this.mContext = mContext;
        this.mBaseRecyclerListItemList = list;
    }

    /**
     * The type argument is ignored; this behaves like the two-argument constructor.
     */
    public RecyclerListAdapter(Context mContext, List<BaseRecyclerListItem> list, int type) {
        this(mContext, list);
    }


    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mixedView = LayoutInflater.from(mContext).inflate(R.layout.relist_mixed, parent, false);
        View diaryBookView = LayoutInflater.from(mContext).inflate(R.layout.relist_diarybooks_item, parent, false);
        View titleView = LayoutInflater.from(mContext).inflate(R.layout.relist_title, parent, false);
        View colorCircleView = LayoutInflater.from(mContext).inflate(R.layout.color_circle, parent, false);
        View editaleView = LayoutInflater.from(mContext).inflate(R.layout.note_relist_listitem, parent, false);
        switch (viewType) {
            case 0: {
                return new MixedHolder(mixedView);
            }
            case 1: {
                return new DiaryBookHolder(diaryBookView);
            }
            case 2: {
                return new TitleHolder(titleView);
            }
            case 3: {
                return new ColorCircleHolder(colorCircleView);
            }
            case 4: {
                return new EditableHolder(editaleView);
            }
            default: {
                return new MixedHolder(mixedView);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final BaseRecyclerListItem item = mBaseRecyclerListItemList.get(position);
        if (holder instanceof MixedHolder) {
            MixedHolder vh = (MixedHolder) holder;
            // The item's class must match the holder chosen from its type; otherwise this and the
            // similar casts below throw ClassCastException.
            MixedListItem mixedListItem = (MixedListItem) item;
            RelistMixedBinding binding = (RelistMixedBinding) vh.getBinding();
            binding.setItem(mixedListItem);
            // Type 0 loads a drawable resource id through Glide, and types 1 and 2 decode an asset
            // icon named by dataFlag. Any other value leaves the icon unchanged, so a recycled
            // view keeps its previous image.
            switch (mixedListItem.iconAssetsType) {
                case 0: {
                    // 1. 直接使用资源ID Int数字(R.drawable.calendar) --> 加载内集icon R.drawable
                    Glide.with(mContext).load(mixedListItem.iconResId).into(binding.icon);
                    break;
                }
                case 1: {
                    // 2. APP内置资源 需要AssetsManager 此处为天气icon
                    Bitmap weather = MineSpaceAssets.getWeatherIcon(Weather.valueOf(mixedListItem.dataFlag), mContext.getAssets());
                    binding.icon.setImageBitmap(weather);
                    break;
                }
                case 2: {
                    // 3. APP内置资源 需要AssetsManager 此处为心情icon
                    Bitmap mood = MineSpaceAssets.getMoodIcon(Mood.valueOf(mixedListItem.dataFlag), mContext.getAssets());
                    binding.icon.setImageBitmap(mood);
                    break;
                }
            }
        } else if (holder instanceof DiaryBookHolder) {
            DiaryBookHolder vh = (DiaryBookHolder) holder;
            DiaryBookListItem diaryBookListItem = (DiaryBookListItem) item;
            RelistDiarybooksItemBinding binding = (RelistDiarybooksItemBinding) holder.binding;
            binding.setDiaryBook(diaryBookListItem.diaryBook);
            // The cover is loaded only when it is non-empty. Otherwise the feature view is
            // cleared so a recycled view does not keep its previous image.
            if (diaryBookListItem.diaryBook.getCover() != null && !diaryBookListItem.diaryBook.getCover().equals("")) Glide.with(mContext).load(diaryBookListItem.diaryBook.getCover()).into(binding.feature);
            else {
                Glide.with(mContext).clear(binding.feature);
                binding.feature.setImageDrawable(null);
            }
        } else if (holder instanceof TitleHolder) {
            RelistTitleBinding binding = (RelistTitleBinding) holder.binding;
            TitleListItem titleListItem = (TitleListItem) item;
            binding.setItem(titleListItem);
        } else if (holder instanceof ColorCircleHolder) {
            ColorCircleBinding binding = (ColorCircleBinding) holder.binding;
            ColorCircleListItem colorCircleListItem = (ColorCircleListItem) item;
            // colorId is a color resource id, resolved to an ARGB value through the context.
            binding.circle.setBackgroundColor(mContext.getColor(colorCircleListItem.colorId));
        } else if (holder instanceof EditableHolder) {
            final EditaleListItem editaleListItem = (EditaleListItem) item;
            NoteRelistListitemBinding binding = (NoteRelistListitemBinding) holder.binding;
            // This is the only branch that checks for a null binding before using it.
            if (binding != null) {
                binding.setVar(editaleListItem);
                // Exactly one of editor and viewer is shown. In view mode a checkable item shows
                // checkV and hides pointV and text. A non-checkable item shows pointV and text
                // instead, and check appears only while editing a checkable item.
                binding.editor.setVisibility(editaleListItem.isEditor ? View.VISIBLE : View.GONE);
                binding.viewer.setVisibility(editaleListItem.isEditor ? View.GONE : View.VISIBLE);

                binding.check.setVisibility(editaleListItem.isCheckable && editaleListItem.isEditor ? View.VISIBLE : View.GONE);
                binding.checkV.setVisibility(!editaleListItem.isEditor && editaleListItem.isCheckable ? View.VISIBLE : View.GONE);
                binding.pointV.setVisibility(!editaleListItem.isEditor && editaleListItem.isCheckable ? View.GONE : View.VISIBLE);
                binding.text.setVisibility(!editaleListItem.isEditor && editaleListItem.isCheckable ? View.GONE : View.VISIBLE);

                binding.check.setChecked(editaleListItem.checked);
                binding.checkV.setChecked(editaleListItem.checked);

                // One watcher per bind, so the one added on focus is the one removed on blur
                TextWatcher tw = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // position is the one captured at this bind, so the callback reports that
                        // index even if rows move without being rebound.
                        if (editaleListItem.onTextChanged != null) editaleListItem.onTextChanged.after(position, s.toString(), binding.et.hasFocus());
                    }
                };
                EditableHolder eh = (EditableHolder) holder;
                // Detaching the previous bind's watcher first keeps a reused EditText from
                // reporting edits for an earlier item. The new watcher is attached at once if the
                // field already has focus, since the focus listener only fires when focus changes.
                if (eh.textWatcher != null) binding.et.removeTextChangedListener(eh.textWatcher);
                eh.textWatcher = tw;
                if (binding.et.hasFocus()) binding.et.addTextChangedListener(tw);
                // Setting the listener replaces the previous bind's one, so focus changes only add
                // or remove this bind's watcher.
                binding.et.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        ((EditText)v).addTextChangedListener(tw);
                    } else{
                        ((EditText)v).removeTextChangedListener(tw);
                    }
                }
                );
                binding.delete.setOnClickListener(v -> {
                    if (editaleListItem.onTextChanged != null) editaleListItem.onTextChanged.delete(position, editaleListItem);
                });
                binding.checkV.setOnClickListener(v -> {
                    // A checkbox toggles itself before its click listener runs, so isChecked gives
                    // the new state.
                    if (editaleListItem.viewerCheckBoxEvents != null) editaleListItem.viewerCheckBoxEvents.onCheck(position, binding.checkV.isChecked());
                });
            }
        }

        // 单独的item点击
        if (item.getOnItemClickEvent() != null) {
            holder.itemView.setOnClickListener(v ->
                    item.getOnItemClickEvent().onClick(position, holder.itemView)
            );
        } else {
            // Cleared so a recycled view does not keep a click listener from an item bound
            // earlier.
            holder.itemView.setOnClickListener(null);
        }

        // 单独的item长点击
        if (item.getOnItemLongClickEvent() != null) {
            holder.itemView.setOnLongClickListener(v -> {
                item.getOnItemLongClickEvent().onLongClick(position, holder.itemView);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }

        // 整个列表的item点击
        if (onClickEvent != null) {
            // This is set after the per-item listener and overrides it. A listener from an earlier
            // bind is cleared above when both are null.
            holder.itemView.setOnClickListener(v ->
                    onClickEvent.onClick(position, holder.itemView)
            );
        }

        // 整个列表的item长点击
        if (onClickEvent != null) {
            // This overrides any per-item long-click listener set above.
            holder.itemView.setOnLongClickListener(v -> {
                onClickEvent.onLongClick(position, holder.itemView);
                return true;
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        final BaseRecyclerListItem item = mBaseRecyclerListItemList.get(position);
        // DiaryBook, Title, ColorCircle and Editable get their own codes, and every other type
        // falls to 0. A null type makes the enum switch throw NullPointerException.
        switch (item.type) {
            default: {
                return 0;
            }
            case DiaryBook: {
                return 1;
            }
            case Title: {
                return 2;
            }
            case ColorCircle: {
                return 3;
            }
            case Editable: {
                return 4;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the shared list, so it changes as soon as callers modify
        // that list.
        return mBaseRecyclerListItemList.size();
    }

    /**
     * Both methods receive the position from the row's latest bind and the row's root view.
     */
    public interface OnClickEvent {
        void onClick(int position, View itemView);
        void onLongClick(int position, View itemView);
    }
}
