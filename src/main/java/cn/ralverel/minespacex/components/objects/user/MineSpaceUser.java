/*
 * Holds one account's session state: login name and password, the session token, any captcha data,
 * and two profile objects. isEffective combines a nonzero id, a non-empty token and the logged
 * flag, so a caller must set all three before the user counts as usable. getDisplayName prefers
 * the profile's name over the login username.
 */
package cn.ralverel.minespacex.components.objects.user;

public class MineSpaceUser {
    private int userId;
    private String username = "";
    private String password = "";
    private String token = "";
    private String captchaToken = "";
    private String captchaImage = "";
    private MineSpaceUserMeta userMeta = new MineSpaceUserMeta();
    private MineSpaceUserMetaX userMetaX = new MineSpaceUserMetaX();

    /**
     * Changed only through setLogged; storing a token does not set it.
     */
    private boolean isLogged = false;

    public MineSpaceUser() {

    }

    /**
     * All three conditions must hold: for example, id 5 with token "abc" still returns false until
     * setLogged(true) is called.
     */
    public boolean isEffective() {
        return this.userId != 0 && this.hasToken() && this.isLogged();
    }

    public String getDisplayName() {
        // Falls back to username only when userMeta or its name is null; a non-null empty profile
        // name such as the default "" is returned as is.
        return this.userMeta == null ? this.username : this.userMeta.getUserName() == null ? this.username : this.userMeta.getUserName();
    }

    public boolean hasToken() {
        return this.getToken() != null && !"".equals(this.getToken());
    }

    public boolean isLogged() {
        return isLogged;
    }

    public MineSpaceUserMetaX getUserMetaX() {
        return this.userMetaX;
    }

    public void setUserMetaX(MineSpaceUserMetaX userMetaX) {
        this.userMetaX = userMetaX;
    }

    public void setLogged(boolean logged) {
        isLogged = logged;
    }

    /**
     * A captcha counts as required while a non-empty captcha token is stored; setting it to "" or
     * null ends the requirement.
     */
    public boolean isNeedCaptcha() {
        return this.captchaToken != null && !"".equals(this.captchaToken);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getCaptchaImage() {
        return captchaImage;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCaptchaImage(String captchaImage) {
        this.captchaImage = captchaImage;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MineSpaceUserMeta getUserMeta() {
        return userMeta;
    }

    public void setUserMeta(MineSpaceUserMeta userMeta) {
        this.userMeta = userMeta;
    }
}
