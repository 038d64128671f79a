/*
 * Loads an image file and scales it for inline display at 60% of the window's decor view width,
 * keeping its aspect ratio. A missing file, a read error or data that cannot be decoded yields
 * null, and I/O errors are printed. For example, a 1000 px wide window and a 1200×800 image give
 * width 600 and ratio 0.5, so the result is 600×400.
 */
package cn.ralverel.minespacex.components.s.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Window;

import cn.ralverel.minespacex.utils.BitmapX;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class RichTextImage {
    public static Bitmap getBitmap(Window activityWindow, String FilePath) {
        Bitmap bm = null;
        try {
            float width = (float)(activityWindow.getDecorView().getWidth() * 0.6);

            Bitmap origin;
            // try-with-resources closes the stream as soon as decoding finishes, even on failure.
            try (FileInputStream in = new FileInputStream(FilePath)) {
                origin = BitmapFactory.decodeStream(in);
            }
            if (origin == null) {
                return null;
            }
            float wr = width / origin.getWidth();

            bm = BitmapX.zoomImg(origin, (int) width, (int) (origin.getHeight() * wr));

            return bm;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
