package util;

import android.os.Environment;

/** The app's folders on external storage; the start screen creates them. */
public final class AppPaths {
    public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WifiDetails";
    public static final String imagePath = rootPath + "/Images";
}
