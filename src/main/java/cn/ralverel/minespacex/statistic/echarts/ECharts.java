/*
 * Abstract base for chart builders: each instance owns one option object that subclass
 * constructors fill and generate serializes, plus a chart kind tag and the enums used for
 * positions and chart kinds.
 */
package cn.ralverel.minespacex.statistic.echarts;

import cn.ralverel.minespacex.statistic.echarts.option.EChartOption;
import cn.ralverel.minespacex.statistic.echarts.option.title.EChartTitle;

public abstract class ECharts implements IEChartAttribute {
    /**
     * Created eagerly so addTitle and subclass constructors can call its setters without a null
     * check.
     */
    private EChartOption eChartOption = new EChartOption();
    private ChartType chartType;

    public ECharts() {
    }

    public void addTitle(String title) {
        eChartOption.seteChartTitle(new EChartTitle(title));
    }

    public EChartOption geteChartOption() {
        return eChartOption;
    }

    public void seteChartOption(EChartOption eChartOption) {
        this.eChartOption = eChartOption;
    }

    public ChartType getChartType() {
        return chartType;
    }

    public void setChartType(ChartType chartType) {
        this.chartType = chartType;
    }

    public enum Align {
        center, left, right, bottom, top
    }

    public enum ChartType {
        line, bar, pie
    }
}
