/*
 * Media and file helpers that read a video's first frame, copy content URIs into the app cache and
 * resolve URIs to file paths. The getImageFromVideo overloads all end in saveImageToGallery, which
 * writes a JPEG under cacheDir/yiqi and returns its path, or "" on failure. getRealVideoPath picks
 * a strategy by URI scheme; on Android Q and later it falls back to getFilePathFromURI, which goes
 * through copyFile and copyStream.
 */
package com.mirovia.chat.commonsdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lombok.SneakyThrows;
import timber.log.Timber;

public class SDKImageUtils {

    @SneakyThrows
    public static String getImageFromVideo(Context context, String url, int width, int height) {
        Bitmap bitmap;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        File file = new File(url);
        if (!file.exists()) {
            return "";
        }
        retriever.setDataSource(file.getPath());
        bitmap = retriever.getFrameAtTime(0);
        retriever.release();
        return saveImageToGallery(context, bitmap);
    }

    /**
     * The copy lands in cacheDir/cache/<name>. An empty fileName is replaced by the URI's last
     * path segment, and null is returned if neither gives a name. An existing file with the same
     * name is overwritten.
     */
    public static String getFilePathFromURI(Context context, Uri uri, String fileName) {
        File fileDir = context.getCacheDir();
        String uriFileName = getFileName(uri);
        if (TextUtils.isEmpty(fileName)) {
            fileName = uriFileName;
        }
        if (!TextUtils.isEmpty(fileName)) {
            File cacheFile = new File(fileDir + File.separator + "cache");
            if (!cacheFile.exists()) {
                cacheFile.mkdir();
            }
            File file = new File(cacheFile.getAbsolutePath() + File.separator + fileName);
            copyFile(context, uri, file);
            return file.getAbsolutePath();
        }
        return null;
    }

    public static String getFileName(Uri uri) {
        if (uri == null)
            return null;
        String fileName = null;
        String path = uri.getPath();
        // For a path "/media/external/video/42", cut is 21 and the name is "42"; with no slash at
        // all the result stays null.
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    /**
     * Failures are only printed, so callers get no signal. A null stream from the resolver returns
     * without creating dstFile.
     */
    public static void copyFile(Context context, Uri srcUri, File dstFile) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream == null) return;
            OutputStream outputStream = new FileOutputStream(dstFile);
            SDKImageUtils.copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in 2 KB chunks and returns the number of bytes copied. For example, reads of 2048,
     * 2048 and 904 bytes give 5000. Both buffered wrappers are closed in finally, which also
     * closes the streams passed in, and close errors are ignored.
     */
    public static int copyStream(InputStream input, OutputStream output)
            throws Exception, IOException {
        final int BUFFER_SIZE = 1024 * 2;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }

    @SneakyThrows
    public static String getImageFromVideo(Context context, String url) {
        Bitmap bitmap;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        File file = new File(url);
        if (!file.exists()) {
            return "";
        }
        retriever.setDataSource(file.getPath());
        bitmap = retriever.getFrameAtTime(0);
        retriever.release();
        return saveImageToGallery(context, bitmap);
    }

    @SneakyThrows
    public static String getImageFromVideo(Context context, Uri localUri) {
        Bitmap bitmap;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, localUri);
        bitmap = retriever.getFrameAtTime(0);
        retriever.release();
        return saveImageToGallery(context, bitmap);
    }

    /**
     * 保存到缓存目录的yiqi目录下
     */
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        // A null bitmap, such as from a retriever that found no frame, yields "" and no file.
        if (bmp == null) {
            return "";
        }
        // 首先保存图片
        String cacheDir = context.getCacheDir().getAbsolutePath();
        File appDir = new File(cacheDir, "yiqi");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Names are millisecond timestamps, so two saves in the same millisecond write to the same
        // file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            // On success the bitmap is not recycled and stays usable by the caller. Only the
            // failure path below recycles it.
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 保存失败时回收bitmap
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return "";
    }

    /**
     * 获取图片宽高
     *
     * @param imagePath 本地图片路径
     * @return 宽高数组
     */
    public static int[] getImageWidthHeight(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        /**
         * 最关键在此，把options.inJustDecodeBounds = true;
         * 这里再decodeFile()，返回的bitmap为空，
         * 但此时调用options.outHeight时，已经包含了图片的高了
         */
        options.inJustDecodeBounds = true;
        // If the file cannot be decoded, Android sets outWidth (and outHeight) to -1, so callers
        // can see {-1, -1}.
        BitmapFactory.decodeFile(imagePath, options);
        /**
         *options.outHeight为原始图片的高
         */
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 获取本地视频时长
     *
     * @param videoUrl 视频地址
     * @return 本地视频时长，默认为 0
     */
    public static int getLocalVideoDuration(String videoUrl) {
        // The duration metadata is in milliseconds. A missing key makes parseInt throw, which is
        // caught and gives 0, the same as for a missing file.
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            File file = new File(videoUrl);
            if (!file.exists()) {
                return 0;
            }
            retriever.setDataSource(file.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Integer.parseInt(duration);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public static String getRealVideoPath(Context context, String imagePath, String fileName) {
        String image_pth = null;
        Uri uri = Uri.parse(imagePath);
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            //Uri转化为了file类型，获取到相对路径
            image_pth = uri.getEncodedPath();
            //相对路径解码,这样就可以获取到中文路径下的图片了
            if (image_pth != null) {
                image_pth = Uri.decode(image_pth);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                //为了优化查询，提高效率。可以在buff上添加限制条件
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=?").append(")");

                //以媒体Uri查询cursor, 游标   EXTERNAL_CONTENT_URI：外存
                Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA}, buff.toString(), new String[]{image_pth}, null);
                if (cursor == null)
                    return null;
                // Each matching row overwrites image_pth, so the last row wins. With no rows the
                // decoded path from the URI is returned as is.
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    image_pth = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                }
                cursor.close();
                //如果通过上面得到的真实路径不为空
                if (image_pth != null) {
                    return image_pth;
                } else {
                    return null;
                }
            }
        } else if ("content".equals(uri.getScheme())) {
            // From Q on, the file is copied via getFilePathFromURI, so the returned path points
            // into the app cache rather than at the source. fileName names that copy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                image_pth = getFilePathFromURI(context, uri, fileName);
            } else {
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
                if (cursor == null) {
                    return null;
                }
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    image_pth = cursor.getString(column_index);
                }
                cursor.close();
            }
        } else {
            Timber.i("Uri Scheme:" + uri.getScheme());
            return imagePath;
        }

        return image_pth;
    }
}
