package cn.ralverel.minespacex.components.recyclerview.items;

/**
 * A row of a list or to-do note: an editable line in the editor, a read-only line in the viewer.
 */
public class EditaleListItem extends BaseRecyclerListItem {
    public boolean isEditor;
    public String text;
    public boolean checked;
    public boolean isCheckable;
    public ItemEvents onTextChanged;
    public ViewerCheckBoxEvents viewerCheckBoxEvents;

    public EditaleListItem(boolean isEditor, String text) {
        this.isEditor = isEditor;
        this.text = text;
        type = Type.Editable;
    }

    public interface ItemEvents {
        void delete(int pos, EditaleListItem item);

        void after(int pos, String s, boolean hasFocus);
    }

    public interface ViewerCheckBoxEvents {
        void onCheck(int pos, boolean checked);
    }
}
