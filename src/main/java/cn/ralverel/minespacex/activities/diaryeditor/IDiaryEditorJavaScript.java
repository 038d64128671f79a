package cn.ralverel.minespacex.activities.diaryeditor;

/**
 * Receives the editor content back from the editor's JavaScript side.
 */
public interface IDiaryEditorJavaScript {
    /**
     * 用于获取内容的回调
     * @param content 内容
     */
    void contentCallBack(String content);
}
