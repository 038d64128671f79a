/*
 * Holds the settings for one search: which record kinds to include and the keyword to match. The
 * include flags are set through the four-flag constructor or the setters, and the keyword only
 * through setKeyWord. The nested Options enum names Diary, Note and Tag, with no constant for
 * accounts.
 */
package cn.ralverel.minespacex.components.objects.search;

import java.io.Serializable;

public class SearchOptions implements Serializable {
    public enum Options {
        Diary, Note, Tag;
    }

    /**
     * The flags default to false, so a search built with the no-arg constructor includes nothing
     * until a setter turns a kind on.
     */
    private boolean includeDiary, includeTag, includeNote, includeAccount;
    private String keyWord;

    public SearchOptions() {

    }

    /**
     * Leaves keyWord null, so setKeyWord must be called separately.
     */
    public SearchOptions(boolean includeDiary, boolean includeTag, boolean includeNote, boolean includeAccount) {
        this.includeDiary = includeDiary;
        this.includeTag = includeTag;
        this.includeNote = includeNote;
        this.includeAccount = includeAccount;
    }

    public void setIncludeAccount(boolean includeAccount) {
        this.includeAccount = includeAccount;
    }

    public boolean isIncludeAccount() {
        return includeAccount;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setIncludeDiary(boolean includeDiary) {
        this.includeDiary = includeDiary;
    }

    public void setIncludeNote(boolean includeNote) {
        this.includeNote = includeNote;
    }

    public void setIncludeTag(boolean includeTag) {
        this.includeTag = includeTag;
    }

    public boolean isIncludeDiary() {
        return includeDiary;
    }

    public boolean isIncludeNote() {
        return includeNote;
    }

    public boolean isIncludeTag() {
        return includeTag;
    }
}
