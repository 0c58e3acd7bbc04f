/*
 * Saves a file that a WebView page holds as a blob URL into the public Downloads directory.
 * getBase64StringFromBlobUrl records the file name in a static field and returns a script for the
 * page. That script reads the blob as a data URL and calls getBase64FromBlobData, so this object
 * must be exposed to the page under the name Android. The data URL then gets a permission check,
 * loses its header, is Base64-decoded and written out, and the optional listener receives the
 * file's absolute path.
 */
package com.mirovia.chat.expose.wdget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.jess.arms.integration.AppManager;
import com.mirovia.chat.expose.utils.SaveUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadBlobFileJSInterface {
    private static final int REQUEST_CODE = 200;
    /**
     * Matches the header of a data URL: for "data:image/png;base64,AAAA", group 1 is "image/png",
     * and removing the match leaves "AAAA".
     */
    private Pattern pattern = Pattern.compile("^data:(.*);base64,");
    /**
     * Static, so the name given to getBase64StringFromBlobUrl is the one used by whichever
     * conversion runs next, on any instance.
     */
    private static String mFileName;
    private Context mContext;
    private DownloadFileSuccessListener mDownloadFileSuccessListener;

    public DownloadBlobFileJSInterface(Context context) {
        this.mContext = context;
    }

    public void setDownloadFileSuccessListener(DownloadFileSuccessListener downloadFileSuccessListener) {
        this.mDownloadFileSuccessListener = downloadFileSuccessListener;
    }

    @JavascriptInterface
    public void getBase64FromBlobData(String base64Data) {
        convertToFileAndProcess(base64Data);
    }

    public static String getBase64StringFromBlobUrl(String blobUrl, String filename) {
        mFileName = filename;

        // Only URLs starting with blob get the fetch script; any other URL yields a script that
        // only logs to the console.
        if (blobUrl.startsWith("blob"))
            return "javascript: var xhr = new XMLHttpRequest();" +
                    "xhr.open('GET', '" + blobUrl + "', true);" +
                    "xhr.setRequestHeader('Content-type','*');" +
                    "xhr.responseType = 'blob';" +
                    "xhr.onload = function(e) {" +
                    "    if (this.status == 200) {" +
                    "        var blobFile = this.response;" +
                    "        var reader = new FileReader();" +
                    "        reader.readAsDataURL(blobFile);" +
                    "        reader.onloadend = function() {" +
                    "            base64data = reader.result;" +
                    "            Android.getBase64FromBlobData(base64data);" +
                    "        }" +
                    "    }" +
                    "};" +
                    "xhr.send();";
        else
            return "javascript: console.log('It is not a Blob URL');";
    }

    private void convertToFileAndProcess(String dataUrl) {
        // Below API 23 the permission is granted at install, so only newer systems are checked.
        // When the permission is missing, a request with code 200 goes to the top activity and
        // this data URL is not written.
        if (Build.VERSION.SDK_INT >= 23 && PermissionChecker.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AppManager.getAppManager().getTopActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        } else {
            Matcher matcher = pattern.matcher(dataUrl);
            if (matcher.find()) {
                String mimeType = matcher.group(1);
                String replacedDataUrl = matcher.replaceFirst("");
                // An empty name is replaced by one guessed from the MIME type.
                if (mFileName.isEmpty()) mFileName = URLUtil.guessFileName("download", null, mimeType);
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File file = new File(downloadDir, mFileName);
                // Canonical paths resolve any .. segments in the name, so a name that leads
                // outside the download directory makes the method return without writing.
                if (!isInsideDirectory(downloadDir, file)) return;
                saveFileToPath(replacedDataUrl, file);
                // The listener runs after saveFileToPath returns, whether or not the write
                // succeeded, since that method catches its own exceptions.
                if (mDownloadFileSuccessListener != null)
                    mDownloadFileSuccessListener.downloadFileSuccess(file.getAbsolutePath());
            }
        }
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // The separator is appended so that a sibling whose path merely begins with the
            // directory's path, such as dir2 next to dir, is not counted as inside; an IOException
            // counts as outside.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void saveFileToPath(String encodedString, File file) {
        try {
            // Flag 0 is Base64.DEFAULT, and the stream is opened with append set to false, so any
            // existing file content is replaced.
            byte[] pdfAsBytes = Base64.decode(encodedString, 0);
            FileOutputStream os = new FileOutputStream(file, false);
            os.write(pdfAsBytes);
            os.flush();
            os.close();
            SaveUtils.saveImgFileToAlbum(mContext, file.getAbsolutePath());
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public interface DownloadFileSuccessListener {
        void downloadFileSuccess(String filePath);
    }
}
