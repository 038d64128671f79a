package cn.ralverel.minespacex.components.recyclerview.items;

import cn.ralverel.minespacex.components.enums.Colors;

/**
 * A colour swatch; colorId is the colour resource of the given Colors value.
 */
public class ColorCircleListItem extends BaseRecyclerListItem {
    public int colorId;

    public ColorCircleListItem(Colors colors) {
        this.colorId = colors.colorId;
        type = Type.ColorCircle;
    }
}
