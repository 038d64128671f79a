// Stands in for EasyImgCompress: decodes each picture, scales it down and re-encodes it into the
// cache directory under its own name, on a background thread; listeners hear back on the main thread.
package com.zs.easy.imgcompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zs.easy.imgcompress.bean.ErrorBean;
import com.zs.easy.imgcompress.listener.OnCompressMultiplePicsListener;
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;
import com.zs.easy.imgcompress.util.GBMBKBUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EasyImgCompress {
    /**
     * Pixel compression scales the longer side down to this many pixels.
     */
    private static final int MAX_PIXELS = 1200;
    /**
     * Quality compression lowers the JPEG quality until the file is at most this many bytes.
     */
    private static final int MAX_BYTES = 200 * 1024;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static SinglePicBuilder withSinglePic(Context context, String path) {
        return new SinglePicBuilder(context, path);
    }

    public static MultiPicsBuilder withMultiPics(Context context, List<String> paths) {
        return new MultiPicsBuilder(context, paths);
    }

    public static class SinglePicBuilder {
        private final Context context;
        private final String path;
        private boolean pxCompress = true;
        private OnCompressSinglePicListener listener;

        private SinglePicBuilder(Context context, String path) {
            this.context = context;
            this.path = path;
        }

        public SinglePicBuilder enablePxCompress(boolean enable) {
            pxCompress = enable;
            return this;
        }

        public SinglePicBuilder setOnCompressSinglePicListener(OnCompressSinglePicListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            listener.onStart();
            new Thread(() -> {
                try {
                    File file = compress(context, path, pxCompress, true);
                    MAIN.post(() -> listener.onSuccess(file));
                } catch (IOException | RuntimeException e) {
                    MAIN.post(() -> listener.onError(e.toString()));
                }
            }).start();
        }
    }

    public static class MultiPicsBuilder {
        private final Context context;
        private final List<String> paths;
        private boolean pxCompress = true, qualityCompress = true;
        private OnCompressMultiplePicsListener listener;

        private MultiPicsBuilder(Context context, List<String> paths) {
            this.context = context;
            this.paths = paths;
        }

        public MultiPicsBuilder enablePxCompress(boolean enable) {
            pxCompress = enable;
            return this;
        }

        public MultiPicsBuilder enableQualityCompress(boolean enable) {
            qualityCompress = enable;
            return this;
        }

        public MultiPicsBuilder setOnCompressMultiplePicsListener(OnCompressMultiplePicsListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            listener.onStart();
            new Thread(() -> {
                List<File> successFiles = new ArrayList<>();
                List<ErrorBean> failedFiles = new ArrayList<>();
                for (String path : paths) {
                    try {
                        successFiles.add(compress(context, path, pxCompress, qualityCompress));
                    } catch (IOException | RuntimeException e) {
                        failedFiles.add(new ErrorBean(path, e.toString()));
                    }
                }
                MAIN.post(() -> {
                    if (failedFiles.isEmpty()) {
                        listener.onSuccess(successFiles);
                    } else {
                        listener.onHasError(successFiles, failedFiles);
                    }
                });
            }).start();
        }
    }

    /**
     * Writes the compressed picture to cache/imgcompress/ under the source's name: PNG stays PNG
     * (scaled only), anything else becomes JPEG.
     */
    private static File compress(Context context, String path, boolean pxCompress, boolean qualityCompress) throws IOException {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not a picture: " + path);
        }
        float scale = pxCompress ? Math.min(1f, (float) MAX_PIXELS / Math.max(options.outWidth, options.outHeight)) : 1f;
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        // Decode at the largest power-of-two reduction that still leaves enough pixels.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.inSampleSize * 2 * scale <= 1f) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode: " + path);
        }
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }

        boolean png = "image/png".equals(options.outMimeType);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
        while (!png && qualityCompress && out.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }

        File dir = new File(context.getCacheDir(), "imgcompress");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File target = new File(dir, source.getName());
        try (FileOutputStream fileOut = new FileOutputStream(target)) {
            out.writeTo(fileOut);
        }
        Log.d("EasyImgCompress", source.getName() + ": " + GBMBKBUtil.getSize(source.length()) + "-> " + GBMBKBUtil.getSize(target.length()));
        return target;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
