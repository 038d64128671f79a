/*
 * Top-level option that each chart subclass fills and serializes. Its parts are plain fields set
 * through setters; generate visits them in a fixed order and nests each non-null part's own
 * generate output under its key, so unset parts are absent from the JSON rather than null. Axes
 * come from a list and are keyed by each axis's name.
 */
package cn.ralverel.minespacex.statistic.echarts.option;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;
import cn.ralverel.minespacex.statistic.echarts.option.axis.EChartAxis;
import cn.ralverel.minespacex.statistic.echarts.option.legend.EChartLegend;
import cn.ralverel.minespacex.statistic.echarts.option.series.EChartSeries;
import cn.ralverel.minespacex.statistic.echarts.option.title.EChartTitle;
import cn.ralverel.minespacex.statistic.echarts.option.tooltip.EChartToolTip;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class EChartOption implements IEChartAttribute {
    public static final String NAME = "option";
    private EChartTitle eChartTitle;
    private EChartLegend eChartLegend;
    private EChartSeries eChartSeries;
    private EChartToolTip eChartToolTip;
    private EChartGrid eChartGrid;
    /**
     * Stays null until seteChartAxisList is called; neither chart subclass sets it, so callers
     * must supply axes themselves.
     */
    private List<EChartAxis> eChartAxisList;

    @Override
    public JSONObject generate() {
        JSONObject jsonObject = new JSONObject();
        // Each part is optional: a null field leaves its key out instead of writing a null value.
        if (eChartTitle != null) {
            jsonObject.put("title", eChartTitle.generate());
        }
        if (eChartLegend != null) {
            jsonObject.put("legend", eChartLegend.generate());
        }
        if (eChartSeries != null) {
            jsonObject.put("series", eChartSeries.generate());
        }
        if (eChartToolTip != null) {
            jsonObject.put("tooltip", eChartToolTip.generate());
        }
        if (eChartGrid != null) {
            jsonObject.put(EChartGrid.NAME, eChartGrid.generate());
        }
        if (eChartAxisList != null) {
            for (EChartAxis axis : eChartAxisList) {
                // Each axis is keyed by getName, so two axes of the same direction share one key
                // and the later one in the list replaces the earlier.
                jsonObject.put(axis.getName(), axis.generate());
            }
        }
        return jsonObject;
    }

    public EChartToolTip geteChartToolTip() {
        return eChartToolTip;
    }

    public void seteChartToolTip(EChartToolTip eChartToolTip) {
        this.eChartToolTip = eChartToolTip;
    }

    public EChartLegend geteChartLegend() {
        return eChartLegend;
    }

    public EChartSeries geteChartSeries() {
        return eChartSeries;
    }

    public List<EChartAxis> geteChartAxisList() {
        return eChartAxisList;
    }

    public void seteChartAxisList(List<EChartAxis> eChartAxisList) {
        this.eChartAxisList = eChartAxisList;
    }

    public EChartTitle geteChartTitle() {
        return eChartTitle;
    }

    public void seteChartLegend(EChartLegend eChartLegend) {
        this.eChartLegend = eChartLegend;
    }

    public void seteChartSeries(EChartSeries eChartSeries) {
        this.eChartSeries = eChartSeries;
    }

    public void seteChartTitle(EChartTitle eChartTitle) {
        this.eChartTitle = eChartTitle;
    }

    public void seteChartGrid(EChartGrid eChartGrid) {
        this.eChartGrid = eChartGrid;
    }

    public EChartGrid geteChartGrid() {
        return eChartGrid;
    }
}
