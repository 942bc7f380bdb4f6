// Stand-in for libsuperuser's Shell.SU (obfuscated name e): a() tells whether su gives a root shell.
package eu.chainfire.libsuperuser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

public class e {

    /** Runs "su -c id" (given 5 s, as su may wait for a password) and checks that it ran as uid 0. */
    public static boolean a() {
        try {
            Process process = new ProcessBuilder("su", "-c", "id").redirectErrorStream(true).start();
            process.getOutputStream().close();
            if (!process.waitFor(5, TimeUnit.SECONDS)) {
                process.destroy();
                return false;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; )
                if (line.contains("uid=0"))
                    return true;
            return false;
        } catch (Exception ex) {
            return false;
        }
    }
}
