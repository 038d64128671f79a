/*
 * Holds one diary entry: text, dates kept as formatted strings, weather and mood enums, tag ids,
 * images, trash and publish flags, and combination links. Fastjson maps each annotated field to a
 * JSON key, and codecs write the three enums as ids. The constructor stamps the creation date,
 * copies it into modifiedTime and records a millisecond timestamp. The static areItemsTheSame and
 * areContentsTheSame compare two entries by id and by a fixed set of fields. Word count, rich text
 * and dark-mode HTML are recomputed from content on every call and never cached.
 */
package cn.ralverel.minespacex.database.diary;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;

import cn.ralverel.minespacex.components.combination.Combinable;
import cn.ralverel.minespacex.components.combination.Combination;
import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.components.enums.Mood;
import cn.ralverel.minespacex.components.enums.MoodCodec;
import cn.ralverel.minespacex.components.enums.RichTextMode;
import cn.ralverel.minespacex.components.enums.RichTextModeCodec;
import cn.ralverel.minespacex.components.enums.Weather;
import cn.ralverel.minespacex.components.enums.WeatherCodec;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.StringX;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日记类
 */

public class Diary implements Combinable {
    /**
     * Zero-padded and most significant part first, so comparing createdTime strings as text gives
     * date order; the ORDER BY createdTime clauses in DiaryDAO depend on this.
     */
    public static final String DATETIME_FORMAT = "yyyy-MM-dd";
    /**
     * Used only when setModifiedTimeAutomatically gets null. The constructor copies the date-only
     * createdTime into modifiedTime, so modifiedTime can hold either format.
     */
    public static final String DATETIME_MODIFIED_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * No initializer, so a new Diary has id 0 until one is set; areItemsTheSame matches entries by
     * this value alone.
     */
    @JSONField(name = "id")
    private int id;

    /**
     * -1 is the default book id; DiaryDAO.getDiaryForAlbumPaging returns rows with -1 along with
     * the requested book.
     */
    @JSONField(name = "diaryBookId")
    private int diaryBookId = -1;

    //标题
    @JSONField(name = "title")
    private String title = "";

    //内容
    @JSONField(name = "content")
    private String content = "";

    //创建时间
    @JSONField(name = "createdTime")
    private String createdTime = "";

    //修改时间
    @JSONField(name = "modifiedTime")
    private String modifiedTime = "";

    /**
     * Defaults to MARKDOWN; getWordCount parses content as HTML only when this is RICHTEXT.
     */
    @JSONField(name = "richTextMode", serializeUsing = RichTextModeCodec.class, deserializeUsing = RichTextModeCodec.class)
    private RichTextMode richTextMode = RichTextMode.MARKDOWN;

    //天气，使用id标记
    @JSONField(name = "weather", serializeUsing = WeatherCodec.class, deserializeUsing = WeatherCodec.class)
    private Weather weather = Weather.Unselected;

    //心情，使用id标记
    @JSONField(name = "mood", serializeUsing = MoodCodec.class, deserializeUsing = MoodCodec.class)
    private Mood mood = Mood.Unselected;

    //加密日记
    @JSONField(name = "password")
    private String password = "";

    //标签
    @JSONField(name = "tags")
    private List<Integer> tags = new ArrayList<>();

    //图片
    @JSONField(name = "imgs")
    private List<Url> imgs = new ArrayList<>();

    @JSONField(name = "location")
    private String location = "";

    //是否回收
    @JSONField(name = "trashed")
    private boolean trashed = false;

    //是否已发布
    @JSONField(name = "published")
    private boolean published = false;

    //是否是随机功能
    private boolean isRandomFeatures = false;

    /**
     * DiaryTypeConverters stores this as a JSON array, and areContentsTheSame does not compare it.
     */
    @JSONField(name = "combinations")
    private List<Combination> combinations = new ArrayList<>();

    //this item was added timestamp
    @JSONField(name = "timestamp")
    private long timestamp;

    /**
     * modifiedTime copies createdTime, so createdTime must be set first. Both carry only the day,
     * so the millisecond timestamp is what orders entries of the same day in DiaryDAO's sorts.
     */
    public Diary() {
        this.setCreatedTime(DateX.getDateStr(DATETIME_FORMAT));
        this.setModifiedTime(this.getCreatedTime());
        this.setTimestamp(System.currentTimeMillis());
    }

    /**
     * A published entry shows modifiedTime, so the result can be date-only or include seconds,
     * depending on how modifiedTime was last set.
     */
    public String getDisplayCreatedTime() {
        return this.isPublished() ? this.getModifiedTime() : this.getCreatedTime();
    }

    /**
     * Reads createdTime back through DATETIME_FORMAT, so createdTime has to stay in yyyy-MM-dd
     * form for this to parse.
     */
    public Calendar getCreatedTimeToCalendar() {
        return DateX.parseToCalendar(this.getCreatedTime(), Diary.DATETIME_FORMAT);
    }

    /**
     * Null means "now", in DATETIME_MODIFIED_FORMAT (second precision). Any other value is stored as
     * given, without checking its format.
     */
    public void setModifiedTimeAutomatically(String modifiedTime) {
        if (modifiedTime == null) {
            this.setModifiedTime(DateX.getDateStr(DATETIME_MODIFIED_FORMAT));
        } else {
            this.setModifiedTime(modifiedTime);
        }
    }

    public RichTextMode getRichTextMode() {
        return richTextMode;
    }

    public void setRichTextMode(RichTextMode richTextMode) {
        this.richTextMode = richTextMode;
    }

    /**
     * True when imgs is non-null with at least one element, even if that element is null.
     */
    public boolean hasFeatures() {
        return this.getImgs() != null && this.getImgs().size() != 0;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public List<Url> getImgs() {
        return imgs;
    }

    /**
     * A null imgs list gives an empty result, and null entries are skipped. Example: [a, null, b]
     * gives the two paths of a and b.
     */
    public List<String> getFeaturesToStringPathList() {
        List<String> imgs = new ArrayList<>();
        for (Url url : this.imgs == null ? new ArrayList<Url>() : this.imgs) {
            if (url != null) {
                imgs.add(url.getUrl());
            }
        }
        return imgs;
    }

    public void setImgs(List<Url> imgs) {
        this.imgs = imgs;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public Mood getMood() {
        return mood;
    }

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    public void setMood(Mood mood) {
        this.mood = mood;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Inserts content unescaped inside a span with white text color, so any HTML in content stays
     * markup.
     */
    public String getContentInDarkMode() {
        return "<span style=\"color:#fff;\">" + this.content + "</span>";
    }

    public String getCreatedTime() {
        return createdTime;
    }

    /**
     * Parses createdTime with DATETIME_FORMAT and prints it in the given pattern;
     * getCreatedTimeInYM passes "yyyy-MM" to drop the day.
     */
    public String getCreatedTimePassFormat(String format) {
        return DateX.getDateStr(DateX.parseToDate(this.getCreatedTime(), Diary.DATETIME_FORMAT), format);
    }

    public String getCreatedTimeInYM() {
        return this.getCreatedTimePassFormat("yyyy-MM");
    }

    public List<Combination> getCombinations() {
        return combinations;
    }

    public void setCombinations(List<Combination> combinations) {
        this.combinations = combinations;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getDiaryBookId() {
        return diaryBookId;
    }

    public void setDiaryBookId(int diaryBookId) {
        this.diaryBookId = diaryBookId;
    }

    /**
     * Resolves the enum's nameStringId through the Activity's resources, so the text follows the
     * app locale.
     */
    public String getWeatherToString(Activity activity) {
        return activity.getString(this.weather.nameStringId);
    }

    public String getMoodToString(Activity activity) {
        return activity.getString(this.mood.nameStringId);
    }

    public boolean isTrashed() {
        return trashed;
    }

    public void setTrashed(boolean trashed) {
        this.trashed = trashed;
    }

    /**
     * Identity is the id alone. areContentsTheSame then decides whether an entry with the same id
     * has changed.
     */
    public static boolean areItemsTheSame(Diary oldItem, Diary newItem) {
        return oldItem.getId() == newItem.getId();
    }

    public Date getCreatedTimeDate() {
        return DateX.parseToDate(this.getCreatedTime(), Diary.DATETIME_FORMAT);
    }

    /**
     * Runs one TagDAO query per tag id, in list order, and appends a space after each name.
     * Example: tags [3, 5] named a and b give "a b ", with a trailing space.
     */
    public String getTagsToStringForDisplay(TagDAO tagDAO) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int tagId : this.tags) {
            stringBuilder.append(tagDAO.getTagById(tagId).getTagName()).append(" ");
        }
        return stringBuilder.toString();
    }

    /**
     * Null and the empty string both mean no password.
     */
    public boolean hasPassword() {
        return this.password != null && !this.password.equals("");
    }

    /**
     * Compares title, content, mood, weather, images, tags, both times, location, password,
     * timestamp, text mode and the trash flag. Fields outside this list, such as published,
     * diaryBookId and combinations, take no part.
     */
    public static boolean areContentsTheSame(Diary oldItem, Diary newItem) {
        return oldItem.getTitle().equals(newItem.getTitle())
                && oldItem.getContent().equals(newItem.getContent())
                && oldItem.getMood().equals(newItem.getMood())
                && oldItem.getWeather().equals(newItem.getWeather())
                && oldItem.getImgs().equals(newItem.getImgs())
                && oldItem.getTags().equals(newItem.getTags())
                && oldItem.getCreatedTime().equals(newItem.getCreatedTime())
                && oldItem.getModifiedTime().equals(newItem.getModifiedTime())
                && oldItem.getLocation().equals(newItem.getLocation())
                && oldItem.getPassword().equals(newItem.getPassword())
                && oldItem.getTimestamp() == newItem.getTimestamp()
                && oldItem.getRichTextMode().equals(newItem.getRichTextMode())
                && oldItem.isTrashed() == newItem.isTrashed();
    }

    /**
     * In RICHTEXT mode it counts the text left after toRichText strips the HTML, so tags do not
     * count. Otherwise it counts raw content, so Markdown symbols are included.
     */
    public int getWordCount() {
        return StringX.wordCountWithChinese(this.getRichTextMode().equals(RichTextMode.RICHTEXT) ? this.toRichText().toString() : this.content);
    }

    /**
     * Parses content as HTML on every call, with no caching.
     */
    public Spanned toRichText() {
        return Html.fromHtml(this.content);
    }

    public boolean isRandomFeatures() {
        return isRandomFeatures;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setRandomFeatures(boolean randomFeatures) {
        isRandomFeatures = randomFeatures;
    }

    /**
     * The Combinable JSON carries only the id, so a combination refers to this diary by id and
     * does not embed its fields.
     */
    @Override
    public JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", this.getId());
        return jsonObject;
    }
}
