/*
 * Holds a user's account statistics: coins, experience, level table, check-in counters, and pro
 * and banned flags. builder fills them from a JSON string by reading each key by name. The
 * remaining helpers read that state back. getNextLevelExp looks up the levels map that builder
 * fills, while isSigned and isProOutOfDate parse the stored date strings through DateX and compare
 * them with the current time.
 */
package cn.ralverel.minespacex.components.objects.user;

import cn.ralverel.minespacex.utils.DateX;

import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MineSpaceUserMetaX {
    private int userId;
    private int coins;
    /**
     * Filled by builder from the JSON key "continueCheckDays", not "continueCheckTime".
     */
    private int continueCheckTime;
    private int exp;
    private int level;
    /**
     * builder never reads priceCoins or priceExp, so both stay 0 unless their setters are called.
     */
    private int priceCoins;
    private int priceExp;
    private int totalCheckTime;
    private boolean pro;
    private boolean banned;
    private String proTime = "0000-00-00";
    private String birthDay = "0000-00-00";
    private String lastCheckTime = "0000-00-00 00:00:00";
    /**
     * Keys are level numbers taken from the JSON "levels" object's keys; getNextLevelExp looks up
     * the entry for level + 1.
     */
    private Map<Integer, Integer> levels = new HashMap<>();

    public MineSpaceUserMetaX() {

    }

    /**
     * Each getInteger result is unboxed into an int setter, so a missing numeric key throws
     * NullPointerException; a missing "levels" object fails the same way at entrySet. "pro" and
     * "banned" become true only for the value 1; any other number gives false.
     */
    public static MineSpaceUserMetaX builder(String jsonStr) {
        MineSpaceUserMetaX meta = new MineSpaceUserMetaX();
        JSONObject jsonObject = JSONObject.parseObject(jsonStr);
        meta.setUserId(jsonObject.getInteger("userId"));
        meta.setExp(jsonObject.getInteger("exp"));
        meta.setCoins(jsonObject.getInteger("coins"));
        meta.setPro(jsonObject.getInteger("pro") == 1);
        meta.setBanned(jsonObject.getInteger("banned") == 1);
        meta.setBirthDay(jsonObject.getString("birthday"));
        meta.setLastCheckTime(jsonObject.getString("lastCheckTime"));
        meta.setContinueCheckTime(jsonObject.getInteger("continueCheckDays"));
        meta.setTotalCheckTime(jsonObject.getInteger("totalCheckTime"));
        meta.setLevel(jsonObject.getInteger("level"));
        meta.setProTime(jsonObject.getString("proTime"));
        Map<Integer, Integer> levels = new HashMap<>();
        // Keys must be numeric strings, or Integer.valueOf throws NumberFormatException. Values
        // that fastjson did not parse as Integer, such as strings, are skipped. For example
        // {"1":0,"2":100} becomes {1=0, 2=100}.
        for (Map.Entry<String, Object> entry : jsonObject.getJSONObject("levels").entrySet()) {
            if (entry.getValue() instanceof Integer) {
                levels.put(Integer.valueOf(entry.getKey()), (Integer) entry.getValue());
            }
        }
        meta.setLevels(levels);
        return meta;
    }

    /**
     * Returns null for a null or empty proTime without calling DateX; otherwise it returns
     * whatever DateX parses with the given pattern.
     */
    public Calendar getProTimeToCalendar(String format) {
        if (this.getProTime() == null || "".equals(this.getProTime())) return null;
        return DateX.parseToCalendar(this.getProTime(), format);
    }

    /**
     * A missing pro date counts as expired. Otherwise, pro is out of date once the date parsed
     * with "yyyy-MM-dd" lies before the current instant.
     */
    public boolean isProOutOfDate() {
        if (this.getProTime() == null || "".equals(this.getProTime())) return true;
        return this.getProTimeToCalendar("yyyy-MM-dd").before(Calendar.getInstance());
    }

    /**
     * Returns -1 unless levels holds at least 6 entries. At the top level, where level equals the
     * map size, it returns the current exp. Otherwise it returns the entry for level + 1: with
     * keys 1 to 6 and level 3 that is get(4). An absent key yields null, and unboxing it throws
     * NullPointerException.
     */
    public int getNextLevelExp() {
        if (this.getLevels() == null || this.getLevels().size() < 6) {
            return -1;
        } else {
            return this.getLevel() == this.getLevels().size() ? this.exp : this.getLevels().get((this.getLevel() + 1));
        }
    }

    public int getPriceCoins() {
        return priceCoins;
    }

    public int getPriceExp() {
        return priceExp;
    }

    public void setPriceCoins(int priceCoins) {
        this.priceCoins = priceCoins;
    }

    public void setPriceExp(int priceExp) {
        this.priceExp = priceExp;
    }

    public void setProTime(String proTime) {
        this.proTime = proTime;
    }

    public String getProTime() {
        return proTime;
    }

    public Map<Integer, Integer> getLevels() {
        return levels;
    }

    public void setLevels(Map<Integer, Integer> levels) {
        this.levels = levels;
    }

    public Calendar getLastCheckTimeToCalendar(String format) {
        return DateX.parseToCalendar(this.getLastCheckTime(), format);
    }

    /**
     * Only year, month and day of month are compared, so a check at any time of the current local
     * day counts as signed.
     */
    public boolean isSigned() {
        // Check the last check time, if it is not today, still not signed
        Calendar today = Calendar.getInstance();
        Calendar lastCheck = this.getLastCheckTimeToCalendar("yyyy-MM-dd");

        return (today.get(Calendar.YEAR) == lastCheck.get(Calendar.YEAR) &&
        today.get(Calendar.MONTH) == lastCheck.get(Calendar.MONTH) &&
        today.get(Calendar.DAY_OF_MONTH) == lastCheck.get(Calendar.DAY_OF_MONTH));
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public int getUserId() {
        return userId;
    }

    public int getCoins() {
        return coins;
    }

    public int getContinueCheckTime() {
        return continueCheckTime;
    }

    public int getExp() {
        return exp;
    }

    public int getTotalCheckTime() {
        return totalCheckTime;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getLastCheckTime() {
        return lastCheckTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setContinueCheckTime(int continueCheckTime) {
        this.continueCheckTime = continueCheckTime;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setLastCheckTime(String lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public void setPro(boolean pro) {
        this.pro = pro;
    }

    public void setTotalCheckTime(int totalCheckTime) {
        this.totalCheckTime = totalCheckTime;
    }

    public boolean isBanned() {
        return banned;
    }

    public boolean isPro() {
        return pro;
    }
    
}
