/*
 * Entity for the accountBooks table; Lombok @Data supplies the accessors the DAO implementation
 * calls, and the database assigns id.
 */
package cn.ralverel.minespacex.database.accountbook;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

@Data
@Entity(tableName = "accountBooks")
public class AccountBook {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String description;
    private String feature;
}
