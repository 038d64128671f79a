/*
 * Fixed palette in which each colour carries three forms of the same value: an Android color
 * resource id, a packed ARGB int and an HTML hex string. getColorByRGB maps an int colour back to
 * its constant.
 */
package cn.ralverel.minespacex.components.enums;

import cn.ralverel.minespacex.R;

import java.io.Serializable;

public enum Colors implements Serializable {
    /**
     * Each directColor is 0xFF followed by the six hex digits of its htmlColor, ignoring letter
     * case, while htmlColor carries no alpha.
     */
    Blue(R.color.md_blue, 0xFF2196F3, "#2196f3"),
    Default(R.color.font_darkerX, 0xFF444444, "#444444"),
    Green(R.color.md_green, 0xFF4caf50, "#4caf50"),
    Grey(R.color.md_blue_grey, 0xFF607d8b, "#607d8b"),
    Indigo(R.color.md_indigo, 0xFF3f51b5, "#3f51b5"),
    LightBlue(R.color.md_light_blue, 0xFF03A9F4, "#03a9f4"),
    LightGreen(R.color.md_green_light, 0xFF6CE400, "#6CE400"),
    Orange(R.color.md_deep_orange, 0xFFff5722, "#ff5722"),
    Teal(R.color.md_teal, 0xFF009688, "#009688"),
    White(R.color.white, 0xFFFFFFFF, "#FFFFFF"),
    Bilibili(R.color.bilibili_new, 0xFFf97197, "#f97197"),
    DarkRed(R.color.minecraft_MeiGuiHong, 0xFFb02e26, "#b02e26"),
    DarkGreen(R.color.minecraft_XianRenZhangLv, 0xFF5e7c16, "#5e7c16"),
    Yellow(R.color.minecraft_PuGongYingHuang, 0xFFfed83d, "#fed83d"),
    Gold(R.color.minecraft_Orange, 0xFFf9801d, "#f9801d"),
    Pink(R.color.minecraft_Pink, 0xFFf38baa, "#f38baa"),
    LightPurple(R.color.minecraft_PinHong, 0xFFc74ebc, "#c74ebc"),
    DarkPurple(R.color.minecraft_Zi, 0xFF8932b8, "#8932b8"),
    DarkGrey(R.color.minecraft_Hui, 0xFF474f52, "#474f52");

    public int colorId;
    public int directColor;
    public String htmlColor;


    Colors(int colorId, int directColor, String htmlColor) {
        this.colorId = colorId;
        this.directColor = directColor;
        this.htmlColor = htmlColor;
    }

    /**
     * Linear search on exact int equality against directColor, so the argument must include the
     * 0xFF alpha byte. For example, 0xFF2196F3 gives Blue, while 0x2196F3 or any colour not listed
     * gives Default.
     */
    public static Colors getColorByRGB(int rgbColorInt) {
        for (Colors colors : Colors.values()) {
            if (colors.directColor == rgbColorInt) {
                return colors;
            }
        }
        return Colors.Default;
    }
}
