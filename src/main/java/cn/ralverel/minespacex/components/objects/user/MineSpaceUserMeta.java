/*
 * Holds a user's public profile: text fields, avatar and cover maps, and creation and last-login
 * times. Every string defaults to "", so the has* checks and request building see null only when a
 * setter passes one. toAPIRequestObject builds a fastjson object from just five text fields and
 * leaves out email, name, images and times. getDisplayCreateTime passes the stored creation time
 * string to DateX with a "yyyy-MM-dd" pattern.
 */
package cn.ralverel.minespacex.components.objects.user;

import cn.ralverel.minespacex.utils.DateX;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MineSpaceUserMeta {
    /**
     * getAvatar returns this same map instance, so callers who modify it change this object; the
     * same holds for cover.
     */
    private Map<String, String> avatar = new HashMap<>();
    private Map<String, String> cover = new HashMap<>();
    private String bio = "";
    private String headLine = "";
    private String email = "";
    private String userName = "";
    private String company = "";
    private String location = "";
    private String blog = "";
    /**
     * Kept as a string and only formatted through DateX when it is displayed.
     */
    private String createTime = "";
    /**
     * Stays 0 until setLastLoginTime is called.
     */
    private long lastLoginTime;


    public MineSpaceUserMeta() {

    }

    /**
     * Only bio, blog, company, headline and location are sent; note the key is lowercase
     * "headline" while the field is headLine.
     */
    public JSONObject toAPIRequestObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bio", this.getBio());
        jsonObject.put("blog", this.getBlog());
        jsonObject.put("company", this.getCompany());
        jsonObject.put("headline", this.getHeadLine());
        jsonObject.put("location", this.getLocation());
        return jsonObject;
    }

    public enum AvatarSize {
        original, small, middle, large
    }

    public String getDisplayCreateTime() {
        return DateX.timeStamp2Date(this.getCreateTime(), "yyyy-MM-dd");
    }

    /**
     * Each has* check treats null and "" alike as absent; a whitespace-only value such as " "
     * counts as present.
     */
    public boolean hasBio() {
        return this.getBio() != null && !"".equals(this.getBio());
    }

    public boolean hasHeadLine() {
        return this.getHeadLine() != null && !"".equals(this.getHeadLine());
    }

    public boolean hasCompany() {
        return this.getCompany() != null && !"".equals(this.getCompany());
    }

    public boolean hasLocation() {
        return this.getLocation() != null && !"".equals(this.getLocation());
    }

    public boolean hasBlog() {
        return this.getBlog() != null && !"".equals(this.getBlog());
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLocation() {
        return location;
    }

    public String getBlog() {
        return blog;
    }

    public String getCompany() {
        return company;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setBlog(String blog) {
        this.blog = blog;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getEmail() {
        return email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Map<String, String> getAvatar() {
        return this.avatar;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public Map<String, String> getCover() {
        return this.cover;
    }

    public String getBio() {
        return bio;
    }

    public String getHeadLine() {
        return headLine;
    }

    public void setCover(Map<String, String> cover) {
        this.cover = cover;
    }

    public void setAvatar(Map<String, String> avatar) {
        this.avatar = avatar;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
