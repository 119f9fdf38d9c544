/*
 * Tests the Downloader singleton against a local MockWebServer. One test runs a throttled download
 * and requests the same URL again while it is still running. The other runs two failing downloads.
 * Both watch the downloader's calls map, which holds a URL while its download runs, and record how
 * each download ended through a small observer.
 */
package app.download;

import static org.junit.Assert.*;

import com.app.kcz.driver.AppTestBase;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.*;
import okio.Buffer;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Downloads: progress, bytes written, a repeated URL filtered while running, length of a failing URL. */
public class DownloaderTest extends AppTestBase {

    /**
     * Records which terminal callback arrived, while the tests read info from DownloadObserver
     * itself.
     */
    static class Obs extends DownloadObserver {
        boolean done;
        Throwable error;

        public void onComplete() {
            done = true;
        }

        public void onError(Throwable e) {
            error = e;
        }
    }

    @Test
    public void downloadWritesFileWhileSameUrlIsFiltered() throws Exception {
        // 6144 bytes sent at 1024 bytes per 250 ms take about 1.5 s, which leaves time for the
        // second request to arrive while the first is still running.
        byte[] data = new byte[6144];
        new Random(1).nextBytes(data);
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest r) {
                return r.getPath().equals("/a.apk") ? new MockResponse().setBody(new Buffer().write(data))
                        .throttleBody(1024, 250, TimeUnit.MILLISECONDS) : new MockResponse().setResponseCode(404);
            }
        });
        s.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = "http://127.0.0.1:" + s.getPort() + "/a.apk";
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Downloader d = Downloader.getInstance();
        // A path that the dispatcher answers with 404 gives a content length of -1.
        assertEquals(-1, d.fetchContentLength(url + "x"));

        Obs first = new Obs(), second = new Obs();
        d.download(url, dir.getPath(), first);
        // Polls up to 500 times 10 ms, or 5 s, until the first download has put its URL into
        // calls.
        for (int i = 0; i < 500 && !d.calls.containsKey(url); i++) Thread.sleep(10);
        assertTrue(d.calls.containsKey(url));
        // The same URL arrives while it is still in calls, and the asserts below expect this
        // observer to complete with no progress info.
        d.download(url, dir.getPath(), second);
        settle();
        assertTrue(second.done);
        assertNull(second.info);
        assertTrue(first.done);
        // The first download reaches 100 percent, and the file named after the URL's last segment
        // holds exactly the served bytes.
        assertEquals(100, first.info.getProgress());
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "a.apk").toPath()));
        s.shutdown();
    }

    @Test
    public void errorStatusOrDroppedBodyFailsAndReleasesUrl() throws Exception {
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest r) {
                // cut.apk drops the connection partway through its body, and any other path, such
                // as gone.apk, gets a 404.
                return r.getPath().equals("/cut.apk") ? new MockResponse().setBody(new Buffer().write(new byte[8192]))
                        .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY) : new MockResponse().setResponseCode(404);
            }
        });
        s.start(InetAddress.getByName("127.0.0.1"), 0);
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Downloader d = Downloader.getInstance();
        for (String name : new String[]{"gone.apk", "cut.apk"}) {
            String url = "http://127.0.0.1:" + s.getPort() + "/" + name;
            Obs o = new Obs();
            d.download(url, dir.getPath(), o);
            settle();
            assertNotNull(name, o.error);
            assertFalse(name, o.done);
            // Each failure reports an error instead of completion and releases the URL from calls,
            // and the 404 leaves no file behind.
            assertFalse(name, d.calls.containsKey(url));
        }
        assertFalse(new File(dir, "gone.apk").exists());
        s.shutdown();
    }
}
