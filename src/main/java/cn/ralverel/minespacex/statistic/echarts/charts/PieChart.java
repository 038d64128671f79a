/*
 * Builds a pie chart by seeding the shared option with an item-triggered tooltip, a centered
 * legend with a top margin and an empty item list, and a series with an empty data list; no grid
 * or axes are set. Legend entries are appended later through addLegend or addLegends, and generate
 * serializes the option.
 */
package cn.ralverel.minespacex.statistic.echarts.charts;

import cn.ralverel.minespacex.statistic.echarts.ECharts;
import cn.ralverel.minespacex.statistic.echarts.option.legend.EChartLegend;
import cn.ralverel.minespacex.statistic.echarts.option.series.EChartSeries;
import cn.ralverel.minespacex.statistic.echarts.option.tooltip.EChartToolTip;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends ECharts {

    public PieChart(String title) {
        super.setChartType(ChartType.pie);
        if (title != null) {
            super.addTitle(title);
        }

        // Add ToolTip
        EChartToolTip tip = new EChartToolTip();
        tip.setTigger(EChartToolTip.Tigger.item);
        super.geteChartOption().seteChartToolTip(tip);

        // Add Legend
        EChartLegend legend = new EChartLegend();
        legend.setAlign(Align.center);
        legend.setMargin(Align.top, 5);
        // A growable list is needed because addLegend and addLegends append to it in place.
        legend.setItems(new ArrayList<>());
        super.geteChartOption().seteChartLegend(legend);

        // Add Series
        EChartSeries series = new EChartSeries();
        series.seteChartSeriesDataList(new ArrayList<>());
        super.geteChartOption().seteChartSeries(series);
    }

    public void addLegend(String s) {
        // Appends to whatever legend is currently on the option; duplicate entries are kept as
        // given.
        super.geteChartOption().geteChartLegend().getItems().add(s);
    }

    public void addLegends(List<String> s) {
        super.geteChartOption().geteChartLegend().getItems().addAll(s);
    }

    @Override
    public JSONObject generate() {
        return super.geteChartOption().generate();
    }
}
