/*
 * Builds one series entry as a JSON object. Name and type are always written, then areaStyle,
 * itemStyle, radius, center and label only when set, followed by data and smooth. Optional parts
 * are nested by calling each child's generate, and the radius and center ints become percentage
 * strings. Most setters return this for chaining, but the area style, center and label setters
 * return void.
 */
package cn.ralverel.minespacex.statistic.echarts.option.series.data;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;
import cn.ralverel.minespacex.statistic.echarts.option.EChartItemStyle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EChartSeriesData implements IEChartAttribute {
    public static final String NAME = "data";
    /**
     * An empty default means the "name" key is always present, holding an empty string when no
     * name was set.
     */
    private String name = "";
    /**
     * The constructor always overwrites this default. A null type makes generate throw when it
     * calls toString.
     */
    private DataType dataType = DataType.line;
    private EChartItemStyle eChartItemStyle;
    private int[] radius;
    private int[] center;
    /**
     * Defaults to false and is always written, whatever the data type.
     */
    private boolean smooth;
    private EChartAreaStyle eChartAreaStyle;
    private EChartLabelLine eChartLabelLine;
    private List<EChartSeriesDataItem> data = new ArrayList<>();

    public EChartSeriesData(DataType dataType) {
        this.dataType = dataType;
    }

    @Override
    public JSONObject generate() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", this.name);
        jsonObject.put("type", this.dataType.toString());

        if (this.eChartAreaStyle != null) {
            jsonObject.put("areaStyle", this.eChartAreaStyle.generate());
        }

        if (this.eChartItemStyle != null) {
            jsonObject.put("itemStyle", this.eChartItemStyle.generate());
        }

        // Radius and center are skipped when null. When set, each int becomes a percent string, so
        // addRadius(40, 70) produces ["40%", "70%"].
        if (this.radius != null) {
            JSONArray radiusArray = new JSONArray();
            for (int current : this.radius) {
                radiusArray.add(current+"%");
            }
            jsonObject.put("radius", radiusArray);
        }

        if (this.center != null) {
            JSONArray centerArray = new JSONArray();
            for (int current : this.center) {
                centerArray.add(current+"%");
            }
            jsonObject.put("center", centerArray);
        }

        if (this.eChartLabelLine != null) {
            jsonObject.put("label", this.eChartLabelLine.generate());
        }

        // The item list is stored as the Java list itself rather than passed through each item's
        // generate. How the items appear depends on how this object is later serialized.
        jsonObject.put("data", this.data);
        jsonObject.put("smooth", this.smooth);

        return jsonObject;
    }

    /**
     * Set whether this chart data is smooth
     * @param smooth true = yes, false = no
     * @return the instance of this {@link EChartSeriesData}
     */
    public EChartSeriesData setSmooth(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    /**
     * Set the radius of the pie chart
     * @param minRadius minimum radius
     * @param maxRadius maximum radius
     * @return the instance of this {@link EChartSeriesData}
     */
    public EChartSeriesData addRadius(int minRadius, int maxRadius) {
        // Replaces any earlier radius, including one given through setRadius, with a two-element
        // array in min, max order.
        this.radius = new int[] {
                minRadius,
                maxRadius
        };
        return this;
    }

    public EChartAreaStyle geteChartAreaStyle() {
        return eChartAreaStyle;
    }

    public void seteChartAreaStyle(EChartAreaStyle eChartAreaStyle) {
        this.eChartAreaStyle = eChartAreaStyle;
    }

    public String getName() {
        return name;
    }

    public DataType getDataType() {
        return dataType;
    }

    public List<EChartSeriesDataItem> getData() {
        return data;
    }

    public EChartSeriesData setData(List<EChartSeriesDataItem> data) {
        this.data = data;
        return this;
    }

    public EChartSeriesData setName(String name) {
        this.name = name;
        return this;
    }

    public EChartSeriesData setDataType(DataType dataType) {
        this.dataType = dataType;
        return this;
    }

    public EChartItemStyle geteChartItemStyle() {
        return eChartItemStyle;
    }

    public int[] getRadius() {
        return radius;
    }

    /**
     * Unlike addRadius, this accepts an array of any length and keeps it by reference. Every
     * element becomes a percent string in generate.
     */
    public EChartSeriesData setRadius(int[] radius) {
        this.radius = radius;
        return this;
    }

    public void setCenter(int[] center) {
        this.center = center;
    }

    public void seteChartLabelLine(EChartLabelLine eChartLabelLine) {
        this.eChartLabelLine = eChartLabelLine;
    }

    public EChartLabelLine geteChartLabelLine() {
        return eChartLabelLine;
    }

    public int[] getCenter() {
        return center;
    }

    public EChartSeriesData seteChartItemStyle(EChartItemStyle eChartItemStyle) {
        this.eChartItemStyle = eChartItemStyle;
        return this;
    }

    public enum DataType {
        pie, line
    }
}
