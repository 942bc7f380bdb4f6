// Stand-in for RootTools' RootTools: finds an executable su binary on this machine.
package com.stericson.RootTools;

import java.io.File;

public class RootTools {

    public static boolean isRootAvailable() {
        String path = System.getenv("PATH");
        String dirs = (path == null ? "" : path + File.pathSeparator) + "/system/bin" + File.pathSeparator + "/system/xbin";
        for (String dir : dirs.split(File.pathSeparator)) {
            File su = new File(dir, "su");
            if (!dir.isEmpty() && su.isFile() && su.canExecute())
                return true;
        }
        return false;
    }
}
