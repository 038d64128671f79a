/*
 * Holds the static converters Room uses to store Diary fields that SQLite cannot hold directly.
 * Enums go to their int id and back through getById, while lists and Url go to JSON text through
 * fastjson. Combinations are written whole with JSON.toJSON, but only their type and
 * combinableJson are read back, so each reader depends on its writer producing those keys.
 */
package cn.ralverel.minespacex.database.diary;

import androidx.room.TypeConverter;

import cn.ralverel.minespacex.components.combination.Combination;
import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.components.enums.Mood;
import cn.ralverel.minespacex.components.enums.RichTextMode;
import cn.ralverel.minespacex.components.enums.Weather;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;

public class DiaryTypeConverters {
    /**
     * Convert combinations to json
     */
    @TypeConverter
    public static String combinationsListToString(List<Combination> list) {
        JSONArray jsonArray = new JSONArray();
        // The list must be non-null; an empty list gives "[]".
        for(Combination combination : list) {
            jsonArray.add(JSON.toJSON(combination));
        }
        return jsonArray.toJSONString();
    }

    /**
     * Convert json to combinations
     */
    @TypeConverter
    public static List<Combination> stringToCombinationsList(String string) {
        JSONArray jsonArray = JSONArray.parseArray(string);
        // Null or empty text, or an empty array, gives a new empty list and never null.
        if (jsonArray == null || jsonArray.size() == 0) {
            return new ArrayList<>();
        } else {
            List<Combination> combinations = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Combination combination = new Combination();
                // The stored type must be an exact Combination.Type constant name, or valueOf
                // throws IllegalArgumentException and the whole row fails to load.
                combination.setType(Combination.Type.valueOf(jsonObject.getString("type")));
                combination.setCombinableJson(jsonObject.getJSONObject("combinableJson"));
                combinations.add(combination);
            }
            return combinations;
        }
    }

    @TypeConverter
    public static Weather idToWeather(int id) {
        // The column holds the int id; getById maps it back, and weatherToId writes the same id.
        return Weather.getById(id);
    }

    @TypeConverter
    public static Mood idToMood(int id) {
        return Mood.getById(id);
    }

    @TypeConverter
    public static int weatherToId(Weather weather) {
        return weather.id;
    }

    @TypeConverter
    public static int moodToId(Mood mood) {
        return mood.id;
    }

    @TypeConverter
    public static int textTypeToId(RichTextMode richTextMode) {
        return richTextMode.id;
    }

    @TypeConverter
    public static RichTextMode idToTextType(int id) {
        return RichTextMode.getById(id);
    }

    @TypeConverter
    public static String stringListToJSON(List<String> values) {
        // Stored as JSON array text; the reader uses a TypeReference so the element type survives
        // erasure.
        return JSON.toJSONString(values);
    }

    @TypeConverter
    public static List<String> jsonToStringList(String valuesJson) {
        return JSON.parseObject(valuesJson, new TypeReference<ArrayList<String>>(){});
    }

    @TypeConverter
    public static String intListToJSON(List<Integer> values) {
        return JSON.toJSONString(values);
    }

    @TypeConverter
    public static List<Integer> jsonToIntList(String valuesJson) {
        // The anonymous TypeReference subclass captures ArrayList<Integer>, so the elements come
        // back as Integer rather than generic JSON values.
        return JSON.parseObject(valuesJson, new TypeReference<ArrayList<Integer>>(){});
    }

    @TypeConverter
    public static String urlListToJSON(List<Url> imgs) {
        return JSON.toJSONString(imgs);
    }

    @TypeConverter
    public static List<Url> jsonToUrlList(String imgsJson) {
        // Each Url is rebuilt from its JSON properties by fastjson bean mapping.
        return JSON.parseObject(imgsJson, new TypeReference<ArrayList<Url>>(){});
    }

    @TypeConverter
    public static String urlToJSON(Url imgs) {
        return JSON.toJSONString(imgs);
    }

    @TypeConverter
    public static Url jsonToUrl(String imgsJson) {
        // This is the single-object counterpart of jsonToUrlList, for a column holding one Url.
        return JSON.parseObject(imgsJson, Url.class);
    }
}
