/*
 * Actions the diary editor screen exposes for opening its pickers, selectors and dialogs, such as
 * date, mood, tags and images.
 */
package cn.ralverel.minespacex.activities.diaryeditor;

public interface IDiaryEditor {
    void showDatePickerDialog();

    void showMoodSelector();

    void showWeatherSelector();

    void showDiaryBookSelector();

    void showTagSelectorDialog();

    void showPasswordDialog();

    void showTipsDialog();

    void showImageSelector();
}
