/*
 * Serializable background description holding a Url and a Colors value. The one-argument
 * constructor sets only colors and leaves url null.
 */
package cn.ralverel.minespacex.components.datastruction;

import cn.ralverel.minespacex.components.enums.Colors;

import java.io.Serializable;

public class BackgroundX implements Serializable {
    public Url url;
    public Colors colors;

    public BackgroundX() {}
    public BackgroundX(Colors colors) {
        this.colors = colors;
    }
}
