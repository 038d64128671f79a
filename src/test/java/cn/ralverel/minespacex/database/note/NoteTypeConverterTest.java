package cn.ralverel.minespacex.database.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import cn.ralverel.minespacex.components.enums.NoteType;
import cn.ralverel.minespacex.database.note.types.BaseNoteMeta;

/** A note's meta: the one its type names, stored as JSON and read back as that class. */
public class NoteTypeConverterTest {

    @Test
    public void everyTypeGetsItsMetaAndReadsItBack() {
        for (NoteType type : NoteType.values()) {
            Note note = new Note();
            note.setNoteType(type);
            BaseNoteMeta meta = note.getNoteMeta();
            assertEquals(type.aClass, meta.getClass());
            assertEquals(type, meta.type);

            String json = NoteTypeConverter.noteMetaToJSON(meta);
            BaseNoteMeta back = NoteTypeConverter.jsonToNoteMeta(json);
            assertEquals(type.aClass, back.getClass());
            assertEquals(json, back.toJSONString());
        }
        assertNull(NoteTypeConverter.jsonToNoteMeta(NoteTypeConverter.noteMetaToJSON(null)));
    }
}
