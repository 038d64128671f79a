// Stands in for EasyImgCompress's ErrorBean: a picture that could not be compressed, and why.
package com.zs.easy.imgcompress.bean;

public class ErrorBean {
    public final String path;
    public final String error;

    public ErrorBean(String path, String error) {
        this.path = path;
        this.error = error;
    }
}
