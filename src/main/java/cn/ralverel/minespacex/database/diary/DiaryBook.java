/*
 * Entity for the diaryBook table holding a name, description and cover string; hasCover is true
 * only for a non-null, non-empty cover.
 */
package cn.ralverel.minespacex.database.diary;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity(tableName = "diaryBook")
public class DiaryBook {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String description;
    private String cover;

    public boolean hasCover() {
        return this.cover != null && !this.cover.equals("");
    }
}
