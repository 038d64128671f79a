/*
 * Common base for note metadata: it stores the note kind and serializes the whole runtime object,
 * subclass fields included, to JSON with fastjson.
 */
package cn.ralverel.minespacex.database.note.types;

import cn.ralverel.minespacex.components.enums.NoteType;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class BaseNoteMeta implements Serializable {
    public NoteType type;

    public BaseNoteMeta(){}

    public BaseNoteMeta(NoteType type){
        this.type = type;
    }

    public String toJSONString(){
        return JSON.toJSONString(this);
    }
}
