package cn.dalvotor.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/**
 * Starts the example game under Robolectric, the Android host here, against the stand-in server,
 * and prints what came back and what the server received. `mvn -q test -Pexample`; the server's
 * config file may be named with -Dexample.server.config=FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void playTheGame() throws Exception {
        String config = System.getProperty("example.server.config", "");
        GameServer server = GameServer.start(18531, config.isEmpty() ? null : new File(config));
        try {
            ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
            long end = System.currentTimeMillis() + 20000;
            while (!(game.done && server.received("device/active").size() > 0) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            for (String path : new String[]{"device/active", "role/create", "role/login", "role/level", "order/create"}) {
                System.out.println("[server] " + path + " <- " + server.received(path));
            }
        } finally {
            server.stop();
        }
    }
}
