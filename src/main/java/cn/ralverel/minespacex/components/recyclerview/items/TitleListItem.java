/*
 * Section heading row: sets the Title layout type, and title holds its text.
 */
package cn.ralverel.minespacex.components.recyclerview.items;

public class TitleListItem extends BaseRecyclerListItem {
    public String title;

    public TitleListItem() {
        type = Type.Title;
    }
}
