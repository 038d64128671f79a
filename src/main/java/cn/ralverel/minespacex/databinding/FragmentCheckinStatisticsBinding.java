/*
 * View binding for the fragment_checkin_statistics layout. It exposes two chart web views and four
 * text views for choosing a time range, under a LinearLayout root. The inflate overloads end in
 * bind, after adding the view to a parent only when attachToParent is true. bind checks the six
 * children one by one inside a labeled block. The first child it cannot find ends the lookup with
 * an exception naming that id.
 */
package cn.ralverel.minespacex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.statistic.components.EChartsWebView;

public final class FragmentCheckinStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EChartsWebView lineChart;

  @NonNull
  public final EChartsWebView pieChart;

  @NonNull
  public final TextView timeSelector;

  @NonNull
  public final TextView timeSelectorBack;

  @NonNull
  public final TextView timeSelectorBackToday;

  @NonNull
  public final TextView timeSelectorForward;

  private FragmentCheckinStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull EChartsWebView lineChart, @NonNull EChartsWebView pieChart,
      @NonNull TextView timeSelector, @NonNull TextView timeSelectorBack,
      @NonNull TextView timeSelectorBackToday, @NonNull TextView timeSelectorForward) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.pieChart = pieChart;
    this.timeSelector = timeSelector;
    this.timeSelectorBack = timeSelectorBack;
    this.timeSelectorBackToday = timeSelectorBackToday;
    this.timeSelectorForward = timeSelectorForward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckinStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckinStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so that bind always runs on the layout's own root, and addView
    // places it when asked.
    View root = inflater.inflate(R.layout.fragment_checkin_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckinStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null the break leaves id pointing at
    // that view. For example, if lineChart and pieChart exist but timeSelector does not, the
    // exception names timeSelector and no later lookups run.
    missingId: {
      id = R.id.lineChart;
      // The chart views must be of the declared chart class, or the cast fails at this assignment.
      EChartsWebView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.pieChart;
      EChartsWebView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.timeSelector;
      TextView timeSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeSelector == null) {
        break missingId;
      }

      // The back, backToday and forward ids use underscores, while the fields drop them in camel
      // case; the lookup relies on the ids exactly as written.
      id = R.id.timeSelector_back;
      TextView timeSelectorBack = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectorBack == null) {
        break missingId;
      }

      id = R.id.timeSelector_backToday;
      TextView timeSelectorBackToday = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectorBackToday == null) {
        break missingId;
      }

      id = R.id.timeSelector_forward;
      TextView timeSelectorForward = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectorForward == null) {
        break missingId;
      }

      // Every one of the six lookups has succeeded here, so each field is non-null.
      return new FragmentCheckinStatisticsBinding((LinearLayout) rootView, lineChart, pieChart,
          timeSelector, timeSelectorBack, timeSelectorBackToday, timeSelectorForward);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
