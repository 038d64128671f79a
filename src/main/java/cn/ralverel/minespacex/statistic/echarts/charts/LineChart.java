/*
 * Builds a line chart by seeding the shared option in the constructor: an axis-triggered tooltip
 * with a cross pointer, an empty legend, a series with an empty data list, and a grid that keeps
 * labels inside. generate only serializes that option, so callers add axes or series data through
 * geteChartOption before calling it.
 */
package cn.ralverel.minespacex.statistic.echarts.charts;

import cn.ralverel.minespacex.statistic.echarts.ECharts;
import cn.ralverel.minespacex.statistic.echarts.option.EChartGrid;
import cn.ralverel.minespacex.statistic.echarts.option.legend.EChartLegend;
import cn.ralverel.minespacex.statistic.echarts.option.series.EChartSeries;
import cn.ralverel.minespacex.statistic.echarts.option.tooltip.EChartAxisPointer;
import cn.ralverel.minespacex.statistic.echarts.option.tooltip.EChartLabel;
import cn.ralverel.minespacex.statistic.echarts.option.tooltip.EChartToolTip;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class LineChart extends ECharts {

    public LineChart(String title) {
        super.setChartType(ChartType.line);
        // A null title leaves the option without a title, so no title key is emitted.
        if (title != null)
            super.addTitle(title);

        // Add ToolTip
        EChartToolTip tip = new EChartToolTip();
        tip.setTigger(EChartToolTip.Tigger.axis);
        tip.setAxisPointer(new EChartAxisPointer());
        tip.getAxisPointer().setPointerType(EChartAxisPointer.PointerType.cross)
                .seteChartLabel(new EChartLabel().setBackgroundColor("#6a7985"));
        super.geteChartOption().seteChartToolTip(tip);

        // Add Legend
        EChartLegend legend = new EChartLegend();
        super.geteChartOption().seteChartLegend(legend);

        // Add Series
        EChartSeries series = new EChartSeries();
        // Starts with an empty, growable list that callers can append series data to later.
        series.seteChartSeriesDataList(new ArrayList<>());
        super.geteChartOption().seteChartSeries(series);

        // Add Grid
        EChartGrid grid = new EChartGrid();
        grid.setContainLabel(true);
        // Margins are stored as plain integers and EChartGrid renders them as percentages, e.g.
        // left 5 becomes "5%"; top is left unset.
        grid.getMap().put(Align.left, 5);
        grid.getMap().put(Align.right, 10);
        grid.getMap().put(Align.bottom, 0);
        super.geteChartOption().seteChartGrid(grid);
    }

    @Override
    public JSONObject generate() {
        return super.geteChartOption().generate();
    }
}
