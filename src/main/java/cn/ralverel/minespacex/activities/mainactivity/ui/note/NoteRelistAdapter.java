package cn.ralverel.minespacex.activities.mainactivity.ui.note;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.animations.MineSpaceAnimation;
import cn.ralverel.minespacex.components.recyclerview.RecyclerListAdapter;
import cn.ralverel.minespacex.components.recyclerview.items.BaseRecyclerListItem;
import cn.ralverel.minespacex.components.recyclerview.items.EditaleListItem;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.database.note.types.CalendarMeta;
import cn.ralverel.minespacex.database.note.types.ListNoteMeta;
import cn.ralverel.minespacex.database.note.types.NormalNoteMeta;
import cn.ralverel.minespacex.database.note.types.SingleTextMeta;
import cn.ralverel.minespacex.database.note.types.TodoListMeta;
import cn.ralverel.minespacex.databinding.NoteRelistCalendarBinding;
import cn.ralverel.minespacex.databinding.NoteRelistDirectoryBinding;
import cn.ralverel.minespacex.databinding.NoteRelistListBinding;
import cn.ralverel.minespacex.databinding.NoteRelistNormalBinding;
import cn.ralverel.minespacex.databinding.NoteRelistSingletextBinding;
import cn.ralverel.minespacex.databinding.NoteRelistTodoListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoteRelistAdapter extends PagingDataAdapter<Note, NoteRelistAdapter.MainViewHolder> {
    private Activity activity;

    /**
     * Click callback set by the owner. While it is null, no click listeners are attached on bind.
     */
    private OnClickEvent onClickEvent;

    private MineSpaceDatabase mineSpaceDatabase;

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    public NoteRelistAdapter(
            Activity activity, @NonNull DiffUtil.ItemCallback<Note> diffCallback) {
        super(diffCallback);
        this.activity = activity;
        this.mineSpaceDatabase = MineSpaceDatabase.getInstance(activity.getApplicationContext());
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View directory = LayoutInflater.from(this.activity).inflate(R.layout.note_relist_directory, parent, false);
        View singleText = LayoutInflater.from(this.activity).inflate(R.layout.note_relist_singletext, parent, false);
        View normal = LayoutInflater.from(this.activity).inflate(R.layout.note_relist_normal, parent, false);
        View calendar = LayoutInflater.from(this.activity).inflate(R.layout.note_relist_calendar, parent, false);
        View list = LayoutInflater.from(this.activity).inflate(R.layout.note_relist_list, parent, false);
        View todoList = LayoutInflater.from(this.activity).inflate(R.layout.note_relist_todo_list, parent, false);
        switch (viewType) {
            case 0:
                return new DirectoryHolder(directory);
            case 1:
                return new SingleTextHolder(singleText);
            case 2:
                return new CalendarHolder(calendar);
            case 3:
                return new NormalHolder(normal);
            case 4:
                return new ListHolder(list);
            case 5:
                return new TodoListHolder(todoList);
            default:
                return new DirectoryHolder(directory);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        Note note = this.getItem(position);
        // A null item, such as a paging placeholder, is left unbound.
        if (note == null) return;
        // A view tagged "card" gets a background only when the note has both backgroundX and its
        // colors. In dark mode it gets the resource color font_darkerX instead of the note's own
        // directColor; otherwise the background is not touched.
        @Nullable LinearLayout layoutX = holder.binding.getRoot().findViewWithTag("card");
        if (layoutX != null) {
            if (note.getBackgroundX() != null) {
                if (note.getBackgroundX().colors != null) {
                    layoutX.setBackgroundColor(MainActivity.isDarkMode() ? MainActivity.getInstance().getColor(R.color.font_darkerX) : note.getBackgroundX().colors.directColor);
                }
            }
        }
        // Casting each meta assumes getNoteMeta returns the meta class that matches the type that
        // chose this holder. A mismatch throws ClassCastException.
        if (holder instanceof DirectoryHolder) {
            ((NoteRelistDirectoryBinding) holder.binding).setNote(note);
        } else if (holder instanceof SingleTextHolder) {
            ((NoteRelistSingletextBinding) holder.binding).setNote(note);
            ((NoteRelistSingletextBinding) holder.binding).setViewModel(MainActivity._ViewModel);
            ((NoteRelistSingletextBinding) holder.binding).setMeta((SingleTextMeta) note.getNoteMeta());
        } else if (holder instanceof CalendarHolder) {
            ((NoteRelistCalendarBinding) holder.binding).setNote(note);
            ((NoteRelistCalendarBinding) holder.binding).setViewModel(MainActivity._ViewModel);
            ((NoteRelistCalendarBinding) holder.binding).setMeta((CalendarMeta) note.getNoteMeta());
        } else if (holder instanceof NormalHolder) {
            ((NoteRelistNormalBinding) holder.binding).setMeta((NormalNoteMeta) note.getNoteMeta());
            ((NoteRelistNormalBinding) holder.binding).setNote(note);
            ((NoteRelistNormalBinding) holder.binding).setViewModel(MainActivity._ViewModel);
        } else if (holder instanceof ListHolder) {
            ((NoteRelistListBinding) holder.binding).setMeta((ListNoteMeta) note.getNoteMeta());
            ((NoteRelistListBinding) holder.binding).setNote(note);
            ((NoteRelistListBinding) holder.binding).setViewModel(MainActivity._ViewModel);
            // Each string in itemList becomes one inner item, and a new inner adapter and layout
            // manager are installed on every bind.
            List<BaseRecyclerListItem> items = new ArrayList<>();
            for (String s : ((ListNoteMeta) note.getNoteMeta()).itemList) {
                items.add(new EditaleListItem(false, s));
            }
            RecyclerListAdapter adapter = new RecyclerListAdapter(this.activity, items);
            ((NoteRelistListBinding) holder.binding).recycler.setAdapter(adapter);
            ((NoteRelistListBinding) holder.binding).recycler.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        } else if (holder instanceof TodoListHolder) {
            TodoListMeta meta = (TodoListMeta) note.getNoteMeta();
            ((NoteRelistTodoListBinding) holder.binding).setNote(note);
            ((NoteRelistTodoListBinding) holder.binding).setMeta(meta);
            ((NoteRelistTodoListBinding) holder.binding).setViewModel(MainActivity._ViewModel);
            List<BaseRecyclerListItem> items = new ArrayList<>();
            for (Map<String, Boolean> map : ((TodoListMeta) note.getNoteMeta()).list) {
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    EditaleListItem item = new EditaleListItem(false, entry.getKey());
                    item.isCheckable = true;
                    item.checked = entry.getValue();
                    // The checkbox callback updates the meta at the position the inner list
                    // reports. It then stores the meta on the note and updates the row, all in one
                    // transaction.
                    item.viewerCheckBoxEvents = (position1, check) -> {
                        mineSpaceDatabase.runInTransaction(() -> {
                            meta.setCheck(position1, check);
                            note.setNoteMeta(meta);
                            mineSpaceDatabase.noteDAO().update(note);
                        });
                    };
                    items.add(item);
                }
            }
            RecyclerListAdapter adapter = new RecyclerListAdapter(this.activity, items);
            ((NoteRelistTodoListBinding) holder.binding).recycler.setAdapter(adapter);
            ((NoteRelistTodoListBinding) holder.binding).recycler.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        }
        // When animations are enabled, every bind attaches the item animation in the user's chosen
        // style.
        if (MineSpaceAnimation.isAnimationEnabled()) {
            holder.binding.getRoot().setAnimation(MineSpaceAnimation.getAnimation(this.activity, R.anim.anim_note_item_la, MineSpaceAnimation.getUserAnimationStyle(), 0));
        }
        // Listeners are set again on every bind. They capture the note from that bind and read
        // the current position when triggered.
        if (onClickEvent != null) {
            holder.itemView.setOnClickListener((view) -> {
                int current = holder.getBindingAdapterPosition();
                if (current == RecyclerView.NO_POSITION) return;
                onClickEvent.onClick(current, holder.itemView, note);
            });
            // Returning true consumes the long press, so no tap is delivered after it. A holder
            // without a position returns true and ignores the event.
            holder.itemView.setOnLongClickListener((view) -> {
                int current = holder.getBindingAdapterPosition();
                if (current == RecyclerView.NO_POSITION) return true;
                onClickEvent.onLongClick(current, holder.itemView, note);
                return true;
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        Note note = this.getItem(position);
        // A null item, such as a placeholder, maps to the directory layout. Directories are
        // checked before the note type, so a directory always gets 0 whatever its type.
        if (note == null) return 0;
        // view_type 0 as directory
        // view_type 1 as single content
        // view_type 2 as calendar
        // view_type 3 as normal
        // view_type 4 as list
        // view_type 5 as todo list
        // anything else returns as default(0)
        if (note.isDirectory()) return 0;
        switch (note.getNoteType()) {
            case Calendar:
                return 2;
            case Normal:
                return 3;
            case List:
                return 4;
            case TodoList:
                return 5;
            case SingleText:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * These subclasses add no behaviour. They exist only so onBindViewHolder can tell the layouts
     * apart with instanceof.
     */
    protected static class DirectoryHolder extends MainViewHolder {
        public DirectoryHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected static class SingleTextHolder extends MainViewHolder {
        public SingleTextHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected static class CalendarHolder extends MainViewHolder {
        public CalendarHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected static class NormalHolder extends MainViewHolder {
        public NormalHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected static class ListHolder extends MainViewHolder {
        public ListHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected static class TodoListHolder extends MainViewHolder {
        public TodoListHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    protected static class MainViewHolder extends RecyclerView.ViewHolder {
        /**
         * The generated binding for the inflated layout. onBindViewHolder casts it to the matching
         * binding class for each holder type.
         */
        public ViewDataBinding binding;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * The position passed in is the holder's adapter position when the event fires, not when it
     * was bound.
     */
    public interface OnClickEvent {
        void onClick(int position, View itemView, Note note);

        void onLongClick(int position, View itemView, Note note);
    }

    /**
     * Rows match by id. Because areContentsTheSame always returns false, DiffUtil reports every
     * matched row as changed, so each refresh rebinds all rows that are kept.
     */
    public static class NoteComparator extends DiffUtil.ItemCallback<Note> {
        @Override
        public boolean areItemsTheSame(@NonNull Note oldItem, @NonNull Note newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Note oldItem, @NonNull Note newItem) {
            return false;
        }
    }
}
