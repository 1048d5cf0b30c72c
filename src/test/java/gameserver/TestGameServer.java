package gameserver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The stand-in game server on the manifest's port 18531, started once per JVM for every test class, and
 * reset by get(). A test class in another Robolectric sandbox has its own copy of this class: the copy that
 * asks last stops the other's server (through a Runnable kept in the system properties) and starts its own.
 */
public class TestGameServer {
    private static final String KEY = "gameserver.stop";
    private static GameServer server;
    private static Runnable stopper;

    public static synchronized GameServer get() throws Exception {
        if (stopper == null || System.getProperties().get(KEY) != stopper) {
            Runnable other = (Runnable) System.getProperties().get(KEY);
            if (other != null) {
                other.run();
            }
            server = GameServer.start(18531, null);
            stopper = server::stop;
            System.getProperties().put(KEY, stopper);
        }
        server.reset();
        return server;
    }

    /**
     * Waits up to 10 s for the condition, running the main looper's due and delayed work meanwhile.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
