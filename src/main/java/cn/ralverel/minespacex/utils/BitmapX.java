/*
 * Converts a base64 image string to a Bitmap and rescales a Bitmap to given pixel dimensions.
 */
package cn.ralverel.minespacex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

public class BitmapX {
    /***
     * 将String转换成Bitmap类型
     * @return bitmap
     */
    public static Bitmap stringToBitmap(String string){
        Bitmap bitmap = null;
        try {
            // Only the text after the first comma is decoded, as in a data URI; with no comma or
            // with bad base64 the exception is caught and null is returned.
            String[] strings = string.split(",");
            byte[] bitmapArray= Base64.decode(strings[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight){
        // 获得图片的宽高
        Bitmap r = null;
        if (bm != null) {
            int width = bm.getWidth();
            int height = bm.getHeight();
            // 计算缩放比例
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片
            r = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        }

        return r;
    }
}
