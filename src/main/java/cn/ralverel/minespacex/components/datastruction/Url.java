/*
 * Serializable link paired with a Type saying whether it is local, internet or drawable. fastjson
 * reads and writes the two fields under the keys type and url.
 */
package cn.ralverel.minespacex.components.datastruction;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Url implements Serializable {
    public enum Type {
        LOCAL,
        INTERNET,
        DRAWABLE
    }

    /**
     * Defaults to LOCAL with an empty url, so a no-argument instance formats as #LOCAL#.
     */
    @JSONField(name = "type")
    private Type type = Type.LOCAL;
    @JSONField(name = "url")
    private String url = "";

    public Url() {}

    public Url(String url) {
        this.url = url;
    }

    /**
     * Wraps the constant name in hash marks, for example INTERNET gives #INTERNET#, which
     * toFormatString puts in front of the url.
     */
    public static String getMark(Type type) {
        return String.format("#%s#", type.toString());
    }

    public String toFormatString() {
        return getMark(this.type) + this.url;
    }

    public Url(String url, Type type) {
        this(url);
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
