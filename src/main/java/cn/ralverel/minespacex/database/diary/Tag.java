/*
 * Room entity for table tag, with Lombok-generated getters and setters.
 */
package cn.ralverel.minespacex.database.diary;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity(tableName = "tag")
public class Tag {
    /**
     * Left at 0, Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String tagName;
}
