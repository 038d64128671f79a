package cn.ralverel.minespacex.components.recyclerview.items;

import android.view.View;

/**
 * An item of RecyclerListAdapter. type picks the row layout; dataFlag carries a value the caller
 * reads back on click (for example an enum name).
 */
public class BaseRecyclerListItem {
    public Type type = Type.Mixed;
    public String dataFlag;
    public OnItemClickEvent onItemClickEvent;
    public OnItemLongClickEvent onItemLongClickEvent;

    public OnItemClickEvent getOnItemClickEvent() {
        return onItemClickEvent;
    }

    public OnItemLongClickEvent getOnItemLongClickEvent() {
        return onItemLongClickEvent;
    }

    public enum Type {
        Mixed, DiaryBook, Title, ColorCircle, Editable
    }

    public interface OnItemClickEvent {
        void onClick(int position, View view);
    }

    public interface OnItemLongClickEvent {
        void onLongClick(int position, View view);
    }
}
