package daily.detail.wificonnectionanywhere;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The config stand-in server (stubs/configserver) run as its own process on a free loopback port,
 * as start.sh runs it. Every line it prints (one per request served) lands in output.
 */
public final class ConfigServerProcess {
    public final int port = freePort();
    public final List<String> output = new CopyOnWriteArrayList<>();
    private final Process process;

    /** Starts the server on the given config file and waits until it listens. */
    public ConfigServerProcess(String configFile) throws Exception {
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/configserver/ConfigServer.java", "" + port, configFile)
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        Thread reader = new Thread(() -> out.lines().forEach(output::add));
        reader.setDaemon(true);
        reader.start();
        long end = System.currentTimeMillis() + 60000;
        while (output.stream().noneMatch(l -> l.startsWith("config server on")) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    /** The URL for the app's config.url setting. */
    public String url() {
        return "http://127.0.0.1:" + port + "/config.json";
    }

    public void stop() {
        process.destroy();
    }

    /** A loopback port nothing listens on. */
    public static int freePort() {
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
