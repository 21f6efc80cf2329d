package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Paths of files the app writes in its own files folder.
 */
public class FileUtil {

    /** A new file path in the folder dir (e.g. "/myTemp"), named by the time, ending in suffix. */
    public static String generateFilePath(String dir, String suffix) {
        return generateFilePathByName(dir, System.currentTimeMillis() + suffix);
    }

    /** The path of the file name in the folder dir, which is made if missing. */
    public static String generateFilePathByName(String dir, String name) {
        String folder = Utils.getApp().getFilesDir().getAbsolutePath() + dir;
        FileUtils.createOrExistsDir(folder);
        return folder + "/" + name;
    }
}
