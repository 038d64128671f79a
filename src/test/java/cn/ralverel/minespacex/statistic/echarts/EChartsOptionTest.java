/*
 * Builds pie and line charts with the app's option classes, generates their option JSON and parses
 * it back with fastjson to check the fields ECharts reads. Charts are assembled by adding series
 * data and axes to the option each chart holds, and generate turns that tree into one JSON object.
 * These are plain JUnit tests with no Android runtime.
 */
package cn.ralverel.minespacex.statistic.echarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.ralverel.minespacex.statistic.echarts.charts.LineChart;
import cn.ralverel.minespacex.statistic.echarts.charts.PieChart;
import cn.ralverel.minespacex.statistic.echarts.option.axis.EChartAxis;
import cn.ralverel.minespacex.statistic.echarts.option.axis.EChartAxisItem;
import cn.ralverel.minespacex.statistic.echarts.option.series.data.EChartSeriesData;
import cn.ralverel.minespacex.statistic.echarts.option.series.data.EChartSeriesDataItem;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.List;

/** The option JSON that the statistics screens hand to ECharts. */
public class EChartsOptionTest {

    @Test
    public void pieChartWritesItsSeriesLegendAndItemTooltip() {
        PieChart chart = new PieChart("Spending");
        chart.addLegends(List.of("Food", "Rent"));
        // Radii are given as numbers and written as percentage strings: 40 and 70 become 40% and
        // 70%.
        EChartSeriesData data = new EChartSeriesData(EChartSeriesData.DataType.pie).addRadius(40, 70);
        data.getData().add(new EChartSeriesDataItem().setName("Food").setValue(12.5));
        data.getData().add(new EChartSeriesDataItem().setName("Rent").setValue(800));
        // Data added to the list inside the chart's option is picked up by generate without any
        // setter.
        chart.geteChartOption().geteChartSeries().geteChartSeriesDataList().add(data);

        // Serialised and reparsed, so the assertions read the JSON as ECharts would receive it
        // rather than the builder objects.
        JSONObject option = JSONObject.parseObject(chart.generate().toJSONString());

        assertEquals("Spending", option.getJSONObject("title").getString("text"));
        // A pie chart's tooltip triggers per item.
        assertEquals("item", option.getJSONObject("tooltip").getString("trigger"));
        assertEquals(List.of("Food", "Rent"), option.getJSONObject("legend").getJSONArray("data"));
        JSONObject series = option.getJSONArray("series").getJSONObject(0);
        assertEquals("pie", series.getString("type"));
        assertEquals(List.of("40%", "70%"), series.getJSONArray("radius"));
        assertEquals("Rent", series.getJSONArray("data").getJSONObject(1).getString("name"));
        // The integer 800 is stored as a number and reads back as 800.0.
        assertEquals(800.0, series.getJSONArray("data").getJSONObject(1).getDoubleValue("value"), 0);
    }

    @Test
    public void lineChartWritesAxisTooltipGridAndAxes() {
        // A null title leaves the title key out of the option entirely, as checked below.
        LineChart chart = new LineChart(null);
        EChartAxis x = new EChartAxis(EChartAxis.Axis.x);
        x.geteChartAxisItemList().add(new EChartAxisItem(EChartAxisItem.AxisType.category)
                .setAxisItems(List.of("Mon", "Tue")));
        EChartAxis y = new EChartAxis(EChartAxis.Axis.y);
        y.geteChartAxisItemList().add(new EChartAxisItem(EChartAxisItem.AxisType.value));
        // The axis list is split by direction into the xAxis and yAxis arrays of the output.
        chart.geteChartOption().seteChartAxisList(List.of(x, y));

        JSONObject option = JSONObject.parseObject(chart.generate().toJSONString());

        assertFalse(option.containsKey("title"));
        JSONObject tooltip = option.getJSONObject("tooltip");
        assertEquals("axis", tooltip.getString("trigger"));
        // Line charts use an axis tooltip with a cross pointer.
        assertEquals("cross", tooltip.getJSONObject("axisPointer").getString("type"));
        // The grid keeps a 5% left margin and makes room for axis labels.
        assertEquals("5%", option.getJSONObject("grid").getString("left"));
        assertEquals(true, option.getJSONObject("grid").getBooleanValue("containLabel"));
        assertEquals(List.of("Mon", "Tue"), option.getJSONArray("xAxis").getJSONObject(0).getJSONArray("data"));
        assertEquals("value", option.getJSONArray("yAxis").getJSONObject(0).getString("type"));
    }
}
