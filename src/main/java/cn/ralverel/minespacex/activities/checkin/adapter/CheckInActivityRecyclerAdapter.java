/*
 * Binds a list of check-in rows to a RecyclerView, inflating one item layout per row and reusing
 * it through MainHolder's binding. A row shows its header label only where a grouping key differs
 * from the row before it: the event's current state in EventList mode, or today's completion in
 * Normal mode, so the caller's list must already be ordered by that key. Title color and summary
 * text come from the row's custom summary when one is set, otherwise from its completion counts
 * and repeat rule. Clicks, long clicks and checkbox taps are forwarded to the OnClickEvent
 * registered before binding, and the checkbox then takes the value that callback returns.
 */
package cn.ralverel.minespacex.activities.checkin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.Repeat;
import cn.ralverel.minespacex.databinding.RelistCheckinItemBinding;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.List;

public class CheckInActivityRecyclerAdapter extends RecyclerView.Adapter<CheckInActivityRecyclerAdapter.MainHolder>{

    /**
     * Read at bind time only, so rows bound before setOnClickEvent is called get listeners only
     * when they are bound again.
     */
    private OnClickEvent onClickEvent;
    public Context mContext;
    /**
     * The constructor does not set this; while it is null neither header branch in
     * onBindViewHolder runs and every header stays hidden.
     */
    public Type type;

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    public List<CheckInRelistItem> checkInEventList;
    /**
     * Only controls whether the checkbox is visible; its checked state is still loaded for every
     * row.
     */
    public boolean isShowCheckBox;

    public CheckInActivityRecyclerAdapter(Context context, List<CheckInRelistItem> events, boolean showMultiCheckView) {
        this.mContext = context;
        this.checkInEventList = events;
        this.isShowCheckBox = showMultiCheckView;
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(this.mContext).inflate(R.layout.relist_checkin_item, parent, false);
        return new MainHolder(mView);
    }

    @Override
    public void onBindViewHolder(MainHolder holder, int position) {

        CheckInRelistItem eventItem = this.checkInEventList.get(position);
        CheckInEvent event = eventItem.getCheckInEvent();

        final RelistCheckinItemBinding itemBinding = holder.binding;

        boolean displayHeader = false;
        String headerDescription = "";

        // EventList mode groups rows by state at the moment of binding, e.g. states WAITING,
        // WAITING, ENDED give headers on rows 0 and 2 only.
        if (this.type == Type.EventList) {
            int state = event.getCheckInState(Calendar.getInstance());
            if (state == CheckInEvent.STATE_WAITING) {
                headerDescription = this.mContext.getString(R.string.dialog_check_in_home_item_waiting);
            } else if (state == CheckInEvent.STATE_PROGRESSING) {
                headerDescription = this.mContext.getString(R.string.dialog_check_in_home_item_progressing);
            } else if (state == CheckInEvent.STATE_ENDED) {
                headerDescription = this.mContext.getString(R.string.dialog_check_in_home_item_ended);
            }

            // The state is stored on the item. The previous row's stored value is only written when
            // that row is bound, so its state is computed here for the comparison instead.
            this.checkInEventList.get(position).markInAdapter = state;

            // Row 0 always gets a header; later rows get one only when their state differs from
            // the row above.
            if (position > 0) {
                if (state != this.checkInEventList.get(position - 1).getCheckInEvent().getCheckInState(Calendar.getInstance())) {
                    displayHeader = true;
                }
            } else {
                displayHeader = true;
            }
        } else if (this.type == Type.Normal) {
            // Normal mode groups by today's completion, e.g. flags false, false, true put a
            // "progressing" header on row 0 and a "finished" header on row 2.
            boolean completedToday = eventItem.isCompletedToday();
            if (position > 0) {
                if (completedToday != checkInEventList.get(position - 1).isCompletedToday()) {
                    displayHeader = true;
                }
            } else {
                displayHeader = true;
            }
            headerDescription = this.mContext.getString(completedToday ? R.string.dialog_check_in_home_item_finished : R.string.dialog_check_in_home_item_progressing);
        }

        if (displayHeader) {
            itemBinding.completed.setVisibility(View.VISIBLE);
            itemBinding.completed.setText(headerDescription);
        } else {
            itemBinding.completed.setVisibility(View.GONE);
        }

        // Title
        itemBinding.title.setText(eventItem.getCheckInEvent().getTitle());

        // Subtitle

        if (eventItem.getCustomSummary() != null && !"".equals(eventItem.getCustomSummary())) {
            // A non-empty custom summary replaces the count text entirely, so the title keeps the
            // default color and the event description is not appended.
            itemBinding.title.setTextColor(Colors.Default.directColor);
            itemBinding.summary.setText(eventItem.getCustomSummary());
        } else {

            // Random-repeat events show progress across the week or month; only EveryWeek and
            // EveryMonth set the text and color in this branch.
            if (eventItem.getCheckInEvent().isRandomRepeat()) {
                if (event.getRepeat().equals(Repeat.EveryWeek)) {
                    if (eventItem.isCompletedInRange()) {
                        itemBinding.title.setTextColor(Colors.Green.directColor);
                        itemBinding.summary.setText(
                                String.format(
                                        mContext.getString(R.string.dialog_check_in_home_item_random_finished_weekly_summary),
                                        eventItem.getAlreadyCompletedToday(),
                                        eventItem.getCheckInEvent().getRepeatTimes()
                                ));
                    } else {
                        itemBinding.title.setTextColor(Colors.Default.directColor);
                        // The last format argument is what is left of the period's quota, e.g. 5
                        // custom repeat entries with 2 completed in range shows 3.
                        itemBinding.summary.setText(
                                String.format(
                                        mContext.getString(R.string.dialog_check_in_home_item_random_weekly_summary),
                                        eventItem.getAlreadyCompletedToday(),
                                        eventItem.getCheckInEvent().getRepeatTimes(),
                                        eventItem.getCheckInEvent().getCustomRepeats().size() - eventItem.getAlreadyCompletedCountInRange()
                                ));
                    }
                } else if (event.getRepeat().equals(Repeat.EveryMonth)) {
                    if (eventItem.isCompletedInRange()) {
                        itemBinding.title.setTextColor(Colors.Green.directColor);
                        itemBinding.summary.setText(
                                String.format(
                                        mContext.getString(R.string.dialog_check_in_home_item_random_finished_monthly_summary),
                                        eventItem.getAlreadyCompletedToday(),
                                        eventItem.getCheckInEvent().getRepeatTimes()
                                ));
                    } else {
                        itemBinding.title.setTextColor(Colors.Default.directColor);
                        itemBinding.summary.setText(
                                String.format(
                                        mContext.getString(R.string.dialog_check_in_home_item_random_monthly_summary),
                                        eventItem.getAlreadyCompletedToday(),
                                        eventItem.getCheckInEvent().getRepeatTimes(),
                                        eventItem.getCheckInEvent().getCustomRepeats().size() - eventItem.getAlreadyCompletedCountInRange()
                                ));
                    }
                }
            } else {
                // Fixed-schedule events turn the title green once today's check-in is complete and
                // show today's count against the repeat times.
                itemBinding.title.setTextColor((eventItem.isCompletedToday() ? Colors.Green : Colors.Default).directColor);
                itemBinding.summary.setText(String.format(mContext.getString(R.string.dialog_check_in_home_item_custom_summary), eventItem.getAlreadyCompletedToday(), eventItem.getCheckInEvent().getRepeatTimes()));
            }

            // The description is appended after a space to whichever count summary was just
            // written.
            if (event.getDescription() != null) {
                itemBinding.summary.setText(itemBinding.summary.getText() + " " + eventItem.getCheckInEvent().getDescription());
            }
        }

        // Icon
        Glide.with(this.mContext).load(event.getIconToObject().drawable).into(itemBinding.icon);

        // Icon Background Color
        itemBinding.icon.setBackgroundColor(eventItem.getCheckInEvent().getIconColor().directColor);

        // Visibility is set on every bind, so a recycled view never keeps the previous row's
        // setting.
        itemBinding.check.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);

        // Load checkbox state
        itemBinding.check.setChecked(eventItem.isCompletedToday());

        if (onClickEvent != null) {
            // The lambdas capture the position and item at bind time; rebinding the holder
            // replaces them with the new row's values.
            holder.itemView.setOnClickListener(view -> onClickEvent.onClick(itemBinding, position, eventItem.getCheckInEvent()));
            holder.itemView.setOnLongClickListener(view -> {
                onClickEvent.onLongClick(itemBinding, position, eventItem.getCheckInEvent());
                return true;
            });
            // By the time the click fires, the checkbox has already toggled, so isChecked() passes
            // the new value; the callback's return then overwrites it, which lets the handler
            // refuse the change.
            itemBinding.check.setOnClickListener(view -> itemBinding.check.setChecked(onClickEvent.onCheck(itemBinding, position, eventItem.getCheckInEvent(), itemBinding.check.isChecked())));
        }


    }

    @Override
    public int getItemCount() {
        return this.checkInEventList.size();
    }

    /**
     * Binds the item layout once when the holder is created, so each bind reuses the same view
     * references.
     */
    protected static class MainHolder extends RecyclerView.ViewHolder {

        private RelistCheckinItemBinding binding;

        public MainHolder(View itemView) {
            super(itemView);
            this.binding = RelistCheckinItemBinding.bind(itemView);
        }
    }

    /**
     * One list row: the event plus completion figures filled in by CheckInDataBuilder for a given
     * day; the range values are only filled for random-repeat events.
     */
    public static class CheckInRelistItem {
        private CheckInEvent checkInEvent;
        private int alreadyCompletedCountInToday;
        private boolean isCompletedToday;
        private int alreadyCompletedCountInRange;
        private boolean isCompletedInRange;

        private String customSummary;

        /**
         * CheckInState
         * @see cn.ralverel.minespacex.database.checkin.CheckInEvent#getCheckInState(Calendar)
         */
        public int markInAdapter;

        public String getCustomSummary() {
            return customSummary;
        }

        public void setCustomSummary(String customSummary) {
            this.customSummary = customSummary;
        }

        public int getAlreadyCompletedCountInRange() {
            return alreadyCompletedCountInRange;
        }

        public boolean isCompletedInRange() {
            return isCompletedInRange;
        }

        public void setCompletedInRange(boolean completedInRange) {
            isCompletedInRange = completedInRange;
        }

        public void setAlreadyCompletedCountInRange(int alreadyCompletedCountInRange) {
            this.alreadyCompletedCountInRange = alreadyCompletedCountInRange;
        }

        public CheckInEvent getCheckInEvent() {
            return checkInEvent;
        }

        public int getAlreadyCompletedToday() {
            return alreadyCompletedCountInToday;
        }

        public boolean isCompletedToday() {
            return isCompletedToday;
        }

        public void setAlreadyCompletedToday(int alreadyCompletedToday) {
            this.alreadyCompletedCountInToday = alreadyCompletedToday;
        }

        public void setCheckInEvent(CheckInEvent checkInEvent) {
            this.checkInEvent = checkInEvent;
        }

        public void setCompletedToday(boolean completedToday) {
            isCompletedToday = completedToday;
        }
    }

    public interface OnClickEvent {
        void onClick(RelistCheckinItemBinding binding, final int position, CheckInEvent checkInEvent);
        void onLongClick(RelistCheckinItemBinding binding, final int position, CheckInEvent checkInEvent);
        /**
         * Returns the checked state the checkbox should show after the tap.
         */
        boolean onCheck(RelistCheckinItemBinding binding, final int position, CheckInEvent checkInEvent, boolean isChecked);
    }

    public enum Type {
        Normal,
        EventList
    }

}
