package cn.ralverel.minespacex.components.layoutmanager.slidecard;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipe handling for a SlideCardLayoutManager stack: the top card can be thrown off in any
 * direction and goes to the bottom of the stack. Once every card has been thrown, onRestart is
 * called.
 */
public class SlideCardCallBack<T> extends ItemTouchHelper.SimpleCallback {
    private final RecyclerView.Adapter<?> adapter;
    private final List<T> list;
    private float throwForce = 0.5f;
    private int thrownCount = 0;
    private OnThrowEvent onThrowEvent;

    public SlideCardCallBack(RecyclerView.Adapter<?> adapter, List<T> list) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        this.adapter = adapter;
        this.list = list;
    }

    /**
     * The part of the card's size it must be dragged before it is thrown, e.g. 0.1 for a tenth.
     */
    public void setThrowForce(float throwForce) {
        this.throwForce = throwForce;
    }

    public void setOnThrowEvent(OnThrowEvent onThrowEvent) {
        this.onThrowEvent = onThrowEvent;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only the top card moves.
        return viewHolder.getBindingAdapterPosition() == 0 ? super.getMovementFlags(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        T thrown = list.remove(viewHolder.getBindingAdapterPosition());
        list.add(thrown);
        adapter.notifyDataSetChanged();
        if (onThrowEvent != null) {
            onThrowEvent.onThrow(thrown, direction);
        }
        if (++thrownCount >= list.size()) {
            thrownCount = 0;
            if (onThrowEvent != null) {
                onThrowEvent.onRestart();
            }
        }
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return throwForce;
    }

    public interface OnThrowEvent {
        /**
         * Called after every card of the stack has been thrown once.
         */
        void onRestart();

        void onThrow(Object obj, int direction);
    }
}
