/*
 * Shows every check-in event in a list, with unfinished events before ended ones and an
 * empty-state tip when there are none. onCreateView stores the fragment in the static instance,
 * inflates the binding, builds a CheckInActivityUiBuilder and then wires the recycler view. The
 * recycler view is fed by the logs and events LiveData of the activity's shared ViewModel. The
 * builder calls back with the event list, and the lambda turns it into list items, orders them and
 * toggles the tip.
 */
package cn.ralverel.minespacex.activities.checkin.ui.eventlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.ralverel.minespacex.activities.checkin.CheckInActivity;
import cn.ralverel.minespacex.activities.checkin.CheckInActivityUiBuilder;
import cn.ralverel.minespacex.activities.checkin.adapter.CheckInActivityRecyclerAdapter;
import cn.ralverel.minespacex.databinding.FragmentCheckinEventlistBinding;
import cn.ralverel.minespacex.interfaces.IActivity;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 代办
 */
public class CheckInEventListFragment extends Fragment implements IActivity {
    public static CheckInEventListFragment instance;
    private FragmentCheckinEventlistBinding binding;
    private CheckInActivityUiBuilder checkInActivityUiBuilder;

    public static CheckInEventListFragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        // The binding must exist before installComponents runs, because installComponents reads
        // binding.recyclerView.
        binding = FragmentCheckinEventlistBinding.inflate(inflater, container, false);
        checkInActivityUiBuilder = new CheckInActivityUiBuilder(getContext(), CheckInActivity.getInstance());
        initComponents();
        installComponents();
        return binding.getRoot();
    }


    @Override
    public void initComponents() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view can be released; the item lambda checks it before touching the tip.
        binding = null;
    }

    @Override
    public void installComponents() {
        checkInActivityUiBuilder.installRecyclerView(binding.recyclerView, getViewLifecycleOwner(), CheckInActivity._ViewModel.getCheckInLogsLiveData(), CheckInActivity._ViewModel.getCheckInEventsLiveData(), checkInEvents -> {
            List<CheckInActivityRecyclerAdapter.CheckInRelistItem> checkInEventRelistItems = CheckInActivity.checkInDataBuilder.buildEventRelistItems(checkInEvents);

            // 排序
            Calendar now = Calendar.getInstance();  // 当前时间
            // Collections.sort is stable, so only the ended flag reorders items: false sorts
            // before true, and events keep the builder's order within each group. An event with no
            // end counts as not ended; one whose end is earlier than now moves to the back.
            Collections.sort(checkInEventRelistItems, (o1, o2) -> {
                Calendar end01 = o1.getCheckInEvent().getEndToCalendar();
                Calendar end02 = o2.getCheckInEvent().getEndToCalendar();
                boolean ended01 = end01 != null && end01.before(now);
                boolean ended02 = end02 != null && end02.before(now);
                return Boolean.compare(ended01, ended02);
            });
            if (CheckInActivity.getInstance() != null && binding != null && binding.emptyTip != null){
                // The visibility change goes through runOnUiThread so it lands on the main thread
                // whichever thread runs this lambda.
                CheckInActivity.getInstance().runOnUiThread(() -> {
                    binding.emptyTip.setVisibility(checkInEventRelistItems.size() == 0 ? View.VISIBLE : View.GONE);
                });
            }
            return checkInEventRelistItems;
        }, false, CheckInActivityRecyclerAdapter.Type.EventList);
    }
}
