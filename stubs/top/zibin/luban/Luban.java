/*
 * Stand-in for the Luban image compressor (top.zibin.luban), which no registry serves here.
 * get() compresses each given image file, in order: a file of at most ignoreBy KB is handed back
 * as it is; any other is decoded at a power-of-two reduction that keeps its long side at no less
 * than 1280 px where it can, turned upright by its EXIF orientation, and re-encoded as a JPEG
 * (quality 75) into the app's cache folder "luban". A file that doesn't decode as an image, or
 * whose JPEG would not be smaller, is handed back as it is.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    private static final int LONG_SIDE = 1280;
    private static final int QUALITY = 75;

    private final Context mContext;
    private final List<File> mFiles = new ArrayList<>();
    private int mIgnoreKb;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<File> files) {
        mFiles.addAll(files);
        return this;
    }

    /** Files of at most this many KB are not compressed. */
    public Luban ignoreBy(int kb) {
        mIgnoreKb = kb;
        return this;
    }

    public List<File> get() throws IOException {
        File folder = new File(mContext.getCacheDir(), "luban");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        List<File> results = new ArrayList<>();
        for (int i = 0; i < mFiles.size(); i++) {
            File source = mFiles.get(i);
            if (source.length() <= mIgnoreKb * 1024L) {
                results.add(source);
                continue;
            }
            File target = new File(folder, System.currentTimeMillis() + "_" + i + ".jpg");
            results.add(compress(source, target) ? target : source);
        }
        return results;
    }

    private static boolean compress(File source, File target) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= 0) {
            return false;
        }
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= LONG_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return false;
        }
        int degrees = new ExifInterface(source.getAbsolutePath()).getRotationDegrees();
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        bitmap.recycle();
        if (target.length() >= source.length()) {
            target.delete();
            return false;
        }
        return true;
    }
}
