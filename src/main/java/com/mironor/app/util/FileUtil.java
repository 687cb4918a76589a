/*
 * File helpers for the app's cache directory and a pdf folder on external storage. Cache text is
 * written by writeCacheFile and read back by readCacheFile, which hands a FileInputStream to
 * readLines. Binary data flows from saveStreamToFile, which buffers a whole stream in memory, into
 * saveBytesToFile. That method writes the bytes to the File given by getPdfFile and returns its
 * absolute path. Failures are printed and turned into a return value (false, null or an empty
 * string) instead of being thrown.
 */
package com.mironor.app.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

import timber.log.Timber;

public class FileUtil {
    public static String downloadType;

    static {
        // Set once when the class loads; the field is public and not final, so any code can
        // reassign it later.
        downloadType = "down";
    }

    /**
     * Writes content to cacheDir/name and replaces any earlier contents, because FileWriter opens
     * without append. The whole content is also logged through Timber at debug level. Returns
     * false if anything in the try block throws.
     */
    public static boolean writeCacheFile(Context context, String name, String content) {
        Timber.d("writeCacheFile:%s -> %s", name, content);
        boolean isSuccess = true;
        try {
            File file = new File(context.getCacheDir(), name);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fw = new FileWriter(file);
            fw.write(content);
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Returns false when the path already exists, even if it is a directory. So true means that
     * mkdirs created the directory, together with any missing parents, during this call.
     */
    public static boolean makeDirs(String dirPath) {
        File destDir = new File(dirPath);
        if (destDir.exists()) {
            return false;
        }
        return destDir.mkdirs();
    }

    /**
     * Returns null both when the cache file does not exist and when reading fails, so callers
     * cannot tell the two cases apart.
     */
    public static String readCacheFile(Context context, String name) {
        String content = null;
        try {
            File file = new File(context.getCacheDir(), name);

            if (file.exists()) {
                content = readLines(context, new FileInputStream(file));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    public static String readLines(Context context, InputStream ins) {
        try {

            String line;
            // Reads ins to the end with the platform default charset and joins the lines with no
            // separator, so input "a\nb\n" yields "ab". Closing the reader also closes ins.
            // Returns null if reading throws.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(ins));
            StringWriter writer = new StringWriter();

            while ((line = bufferedReader.readLine()) != null) {
                writer.write(line);
            }

            bufferedReader.close();
            writer.close();

            return writer.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String saveStreamToFile(String fileName, InputStream in) {

        String path = "";

        // The stream is copied into memory in 1024-byte chunks until read returns -1, so the whole
        // content must fit in memory before anything is written.
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int b = 0;
        try {
            while (true) {
                b = in.read(buffer);
                if (b != -1) {
                    bos.write(buffer, 0, b);
                } else {
                    break;
                }
            }


            byte[] result = bos.toByteArray();
            // Reached only after the full stream has been read. A read error skips this call and
            // leaves path as "", which is then returned.
            path = FileUtil.saveBytesToFile(fileName, result);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed on every path, including after a read error.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        return path;
    }

    /**
     * Resolves fileName inside the pdf folder under the external storage root and creates the
     * folder if needed. The result of mkdirs is not checked, and the returned file itself is not
     * created.
     */
    public static File getPdfFile(String fileName) {

        String path = new File(Environment.getExternalStorageDirectory(), "/com.mironor.app/pdf").getAbsolutePath();
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();// 创建文件夹
        }
        return new File(fileDir, fileName);
    }

    /**
     * Returns "" for null bytes or when creating or writing the file fails; otherwise the target
     * path.
     */
    public static String saveBytesToFile(String fileName, byte[] bfile) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        String path = null;
        if (null == bfile) {
            return "";
        }
        if (null != bfile) {
            try {

                File file = getPdfFile(fileName);
                path = file.getAbsolutePath();

                // FileOutputStream truncates an existing file of the same name, so saving twice
                // under one name keeps only the latest bytes.
                fos = new FileOutputStream(file);
                bos = new BufferedOutputStream(fos);
                bos.write(bfile);
            } catch (Exception e) {
                e.printStackTrace();
                path = "";
            } finally {
                if (bos != null) {
                    try {
                        // Closing the buffered stream flushes its remaining bytes. A failure here
                        // means the write may be incomplete, so the path is reset to "".
                        bos.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        path = "";
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
        return path;

    }

    public static byte[] readFileBytes(File f) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        FileInputStream fs = null;
        try {
            // If the file cannot be opened, the exception is caught and an empty array is
            // returned, never null.
            fs = new FileInputStream(f);
            // Reads in 8192-byte chunks until read returns -1.
            byte[] temp = new byte[8192];
            int len = 0;
            while ((len = fs.read(temp)) != -1) {
                bos.write(temp, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(fs != null){
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Whatever was read so far is returned, even after a read error
        byte[] result = bos.toByteArray();
        try {
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
