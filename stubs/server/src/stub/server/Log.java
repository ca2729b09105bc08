/*
 * Part of the stand-in for the app's backend (stubs/server): a small replacement server that
 * answers the app's own API calls from local data. It is not the real backend.
 *
 * Log: time-stamped lines on stdout (the run script sends stdout to target/stub-server/server.log).
 */
package stub.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class Log {
    private static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    private Log() {
    }

    public static synchronized void info(String msg) {
        System.out.println(LocalDateTime.now().format(F) + " " + msg);
        System.out.flush();
    }

    public static synchronized void error(String msg, Throwable t) {
        System.out.println(LocalDateTime.now().format(F) + " ERROR " + msg);
        if (t != null) t.printStackTrace(System.out);
        System.out.flush();
    }
}
