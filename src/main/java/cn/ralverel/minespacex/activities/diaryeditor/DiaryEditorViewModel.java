/*
 * Holds the diary editor's state as LiveData: the diary being edited, its diary book, rich-text
 * mode, preview text, content and word count. Two TextWatchers, one for the title field and one
 * for the content field, write each edit back into the current Diary and post the derived values.
 * Observers then update once the main thread dispatches those posts. Every getter recreates its
 * LiveData if the field has been set to null, so callers always get a holder back.
 */
package cn.ralverel.minespacex.activities.diaryeditor;

import android.app.Application;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import cn.ralverel.minespacex.components.enums.RichTextMode;
import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;

public class DiaryEditorViewModel extends MineSpaceViewModel {
    public MutableLiveData<DiaryBook> diaryBook = new MutableLiveData<>(new DiaryBook());

    public MutableLiveData<Diary> diary = new MutableLiveData<>(new Diary());

    public DiaryEditorActivity.Origin origin;

    public int mode = 0;

    public MutableLiveData<RichTextMode> richTextMode = new MutableLiveData<>(RichTextMode.MARKDOWN);

    public MutableLiveData<String> previewMarkDownText = new MutableLiveData<>("");

    public MutableLiveData<String> content = new MutableLiveData<>("");

    public MutableLiveData<Integer> wordCount = new MutableLiveData<>(0);

    /**
     * Returns the blank-line-separated paragraph holding the cursor; count tracks each paragraph's
     * start offset, adding 2 for the dropped separator. Example: for "ab\n\ncd" with the cursor at
     * 4, "ab" covers 0..2, count becomes 4, and "cd" covering 4..6 is returned. A cursor at 2
     * returns "ab" because both ends are inclusive. A cursor at 3, between the two newlines, or a
     * negative start matches no range and yields an empty string.
     */
    public String getEditingParagraphOfContent(EditText etContent) {
        String content = etContent.getText().toString();

        int selectionStart = etContent.getSelectionStart();

        int count = 0;

        for(String s : content.split("\n\n")) {
            if(selectionStart >= (count) && selectionStart <= (count + s.length())) {
                return s;
            } else {
                count += s.length() + 2;
            }
        }
        return "";
    }

    /**
     * Unlike the other holders this starts with no value, so observers receive nothing until
     * something is posted or set.
     */
    public MutableLiveData<String> pointing = new MutableLiveData<>();

    public MutableLiveData<Diary> getDiary() {
        if(this.diary == null) {
            this.diary = new MutableLiveData<>(new Diary());
        }
        return diary;
    }

    public MutableLiveData<DiaryBook> getDiaryBook() {
        if(this.diaryBook == null) {
            this.diaryBook = new MutableLiveData<>(new DiaryBook());
        }
        return diaryBook;
    }

    public MutableLiveData<String> getPointing() {
        if(this.pointing == null) {
            this.pointing = new MutableLiveData<>("");
        }
        return pointing;
    }

    public MutableLiveData<RichTextMode> getRichTextMode() {
        if(this.richTextMode == null) {
            this.richTextMode = new MutableLiveData<>(RichTextMode.MARKDOWN);
        }
        return richTextMode;
    }

    public MutableLiveData<String> getPreviewMarkDownText() {
        if(this.previewMarkDownText == null) {
            this.previewMarkDownText = new MutableLiveData<>("");
        }
        return previewMarkDownText;
    }

    public MutableLiveData<String> getContent() {
        if(this.content == null) {
            this.content = new MutableLiveData<>("");
        }
        return content;
    }

    public MutableLiveData<Integer> getWordCount() {
        if(this.wordCount == null) {
            this.wordCount = new MutableLiveData<>(0);
        }
        return wordCount;
    }

    public TextWatcher textWatcher_Title = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // The same Diary object is mutated and reposted so observers see the new title; several
        // edits before the main thread dispatches collapse into one notification.
        @Override
        public void afterTextChanged(Editable editable) {
            Diary diary = getDiary().getValue();
            if(diary != null) {
                diary.setTitle(editable.toString());
                getDiary().postValue(diary);
            }
        }
    };

    public TextWatcher textWatcherContent = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // In rich-text mode the editable's spans are stored as HTML, otherwise the plain string is
        // stored. The word count is read from the Diary after setContent, so it reflects the
        // stored form. Only the plain branch reposts the diary itself, so diary observers learn of
        // rich-text edits only through content and wordCount.
        @Override
        public void afterTextChanged(Editable editable) {
            Diary diary = getDiary().getValue();
            if(diary != null) {
                if(diary.getRichTextMode().equals(RichTextMode.RICHTEXT)) {
                    diary.setContent(Html.toHtml(editable));
                    getContent().postValue(diary.getContent());
                    getWordCount().postValue(diary.getWordCount());
                } else {
                    diary.setContent(editable.toString());
                    getContent().postValue(diary.getContent());
                    getWordCount().postValue(diary.getWordCount());
                    getDiary().postValue(diary);
                }
            }
        }
    };

    @Override
    public void installViewModel(Application application, @Nullable AfterInstallViewModel afterInstallViewModel) {
        super.installViewModel(application, afterInstallViewModel);
    }
}
