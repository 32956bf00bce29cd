package com.elvolor.reecosys.utils;

public class IOUtil {

    /**
     * The last path segment, e.g. "/a/b/IMG_x.jpg" gives "IMG_x.jpg".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The text after the last dot, e.g. "IMG_x.jpg" gives "jpg"; "" when there is none.
     */
    public static String getExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
