/*
 * Small working replacement of Luban (image compression) under the names the code uses: with(ctx)
 * .load(file).ignoreBy(kb).setCompressListener(l).launch(), also as the obfuscated a(kb), a(file),
 * a(listener), a(). The image is decoded with a sample size that brings its long side to 1280 px
 * or less, turned upright from its EXIF orientation and written as a JPEG (quality 60) into the
 * cache dir, on a background thread; files of ignoreBy KB or less are returned as they are.
 * The listener is called on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        private int ignoreByKb = 100;
        private f listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        /** load */
        public Builder a(File file) {
            return load(file);
        }

        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        /** ignoreBy */
        public Builder a(int kb) {
            return ignoreBy(kb);
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** setCompressListener */
        public Builder a(f listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final f l = listener;
            if (l != null) l.onStart();
            new Thread(() -> {
                try {
                    final File out = compress(context, file, ignoreByKb);
                    if (l != null) main.post(() -> l.onSuccess(out));
                } catch (final Exception e) {
                    if (l != null) main.post(() -> l.onError(e));
                }
            }, "luban").start();
        }

        /** launch */
        public void a() {
            launch();
        }
    }

    static File compress(Context context, File source, int ignoreByKb) throws IOException {
        if (source == null || !source.isFile()) throw new IOException("no image file: " + source);
        if (source.length() <= ignoreByKb * 1024L) return source;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / sample > MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) throw new IOException("not an image: " + source);
        int degrees = new ExifInterface(source.getAbsolutePath()).getRotationDegrees();
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) bitmap.recycle();
            bitmap = rotated;
        }
        File dir = new File(context.getCacheDir(), "luban");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
