package cn.ralverel.minespacex.components.recyclerview.items;

/**
 * Icon, title and subtitle row. iconAssetsType: 0 loads iconResId, 1 the weather icon and 2 the
 * mood icon named by dataFlag. The icon is hidden when notDisableIcon is false and iconResId is -1.
 */
public class MixedListItem extends BaseRecyclerListItem {
    public String title;
    public String subTitle;
    public int iconResId = -1;
    public boolean notDisableIcon = true;
    public int iconAssetsType;
}
