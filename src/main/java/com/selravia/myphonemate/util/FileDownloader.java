/*
 * Copies the body of the response at a URL into a file, blocking the calling thread until the
 * whole body is written, so on Android it has to run off the main thread. On an IOException the
 * stack trace is printed and the method returns normally, so the call itself gives the caller no
 * sign of success or failure.
 */
package com.selravia.myphonemate.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    private static final int MEGABYTE = 1024 * 1024;

    public static void downloadFile(String fileUrl, File outputFile) {
        try {
            URL url = new URL(fileUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);

            byte[] buffer = new byte[MEGABYTE];
            int bufferLength;
            // read returns -1 at the end of the stream, ending the loop; each pass copies up to 1
            // MiB.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            fileOutputStream.close();
            inputStream.close();
            urlConnection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
