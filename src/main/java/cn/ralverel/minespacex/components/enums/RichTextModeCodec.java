/*
 * fastjson codec that stores a RichTextMode as its id, 0 for MARKDOWN and 1 for RICHTEXT, and
 * restores it with RichTextMode.getById.
 */
package cn.ralverel.minespacex.components.enums;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

public class RichTextModeCodec implements ObjectSerializer, ObjectDeserializer {
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // A JSON null gives null, and so does any id other than 0 or 1. A value that is not an
        // Integer throws ClassCastException at the int cast.
        final Object data = parser.parse();
        return (T) (data == null ? null : RichTextMode.getById((int) data));
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        serializer.write(((RichTextMode) object).getId());
    }
}
