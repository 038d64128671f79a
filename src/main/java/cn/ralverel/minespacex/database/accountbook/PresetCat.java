/*
 * Holds preset category trees that fastjson reads and writes: each PresetCat node carries a name,
 * an English name and its own child nodes, so nesting can go to any depth. PresetCatList wraps one
 * named preset with its author and its list of top-level nodes. The ordinal values in the
 * annotations set the key order fastjson writes, which in PresetCatList differs from the order the
 * fields are declared.
 */
package cn.ralverel.minespacex.database.accountbook;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class PresetCat {
    @JSONField(name = "name",ordinal = 0)
    private String name;

    @JSONField(name = "englishName",ordinal = 1)
    private String englishName;
    @JSONField(name = "children",ordinal = 2)
    private List<PresetCat> children = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<PresetCat> getChildren() {
        // Returns the stored list itself, not a copy, so adding to it changes this node's children
        // directly.
        return children;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChildren(List<PresetCat> children) {
        this.children = children;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public static class PresetCatList{
        @JSONField(name = "englishName",ordinal = 1)
        private String englishName;
        @JSONField(name = "name",ordinal = 0)
        private String name;
        @JSONField(name = "authorId",ordinal = 3)
        private int authorId;
        @JSONField(name = "author",ordinal = 2)
        private String author;
        /**
         * Starts empty like children, so a preset with no top-level categories returns an empty
         * list rather than null.
         */
        @JSONField(name = "presetTopCatList",ordinal = 4)
        private List<PresetCat> presetTopCatList = new ArrayList<>();

        public String getEnglishName() {
            return englishName;
        }

        public String getName() {
            return name;
        }

        public int getAuthorId() {
            return authorId;
        }

        public List<PresetCat> getPresetTopCatList() {
            return presetTopCatList;
        }

        public String getAuthor() {
            return author;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public void setPresetTopCatList(List<PresetCat> presetTopCatList) {
            this.presetTopCatList = presetTopCatList;
        }
    }
}
