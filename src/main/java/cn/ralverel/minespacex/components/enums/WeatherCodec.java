/*
 * fastjson codec that writes a Weather as its integer id and turns it back into a constant with
 * Weather.getById.
 */
package cn.ralverel.minespacex.components.enums;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

public class WeatherCodec implements ObjectSerializer, ObjectDeserializer {
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        final Object data = parser.parse();
        // A JSON null or an id without a constant both give null. A value that is not an Integer
        // throws ClassCastException at the int cast.
        return (T) (data == null ? null : Weather.getById((int) data));
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // Writes just the id, so Unselected is stored as -1.
        serializer.write(((Weather) object).id);
    }
}
