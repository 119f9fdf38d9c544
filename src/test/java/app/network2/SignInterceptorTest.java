/*
 * Tests request signing end to end. DriverService calls made through DriverApi reach a
 * MockWebServer, and each recorded request is checked for the common parameters, the signature
 * header and the token. A JSON body is also checked against its MD5 header. A plain OkHttp client
 * with only SignInterceptor covers a form body, and a forced older SDK level repeats a signed GET.
 */
package app.network2;

import static org.junit.Assert.*;

import android.os.Build;

import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.application.KczDriverApplication;
import com.yunmayi.base.utils.SPUtils;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import app.api.DriverApi;
import b1.Md5Utils;
import b1.SignUtils;
import okhttp3.*;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import service.DriverService;
import stub.backend.FakeBackend;

/** Requests as the server receives them: common parameters, signature (on older Android too), token, body digest. */
public class SignInterceptorTest extends AppTestBase {

    /**
     * Rebuilds the signed parameters from the query string plus any form pairs. It then checks the
     * app id, an 8-character nonce and a timestamp within 60 s of now in seconds. It also checks
     * that X-App-Sign equals SignUtils.sign recomputed from those parameters, and that
     * Authorization carries the stored token.
     */
    static void assertSigned(RecordedRequest r, String method, String path, String... form) {
        HttpUrl u = r.getRequestUrl();
        Map<String, String> m = new HashMap<>();
        for (String n : u.queryParameterNames()) m.put(n, u.queryParameter(n));
        // form holds name and value pairs in turn, so the loop steps by two.
        for (int i = 0; i < form.length; i += 2) m.put(form[i], form[i + 1]);
        assertEquals("freight-driver-android", m.get("app"));
        assertEquals(8, m.get("nonce").length());
        assertTrue(Math.abs(Long.parseLong(m.get("timestamp")) - System.currentTimeMillis() / 1000) < 60);
        assertEquals(SignUtils.sign(m, method, path), r.getHeader("X-App-Sign"));
        assertEquals("tk", r.getHeader("Authorization"));
    }

    @Test
    public void requestsCarrySignedParametersTokenAndBodyMd5() throws Exception {
        // The MD5 of the empty string, as a fixed check that Md5Utils yields lowercase hex.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5(""));
        Map<String, String> p = new HashMap<>();
        p.put("b", "2");
        p.put("a", "1");
        // Parameters are sorted by name, so b=2 and a=1 sign as the MD5 of GET&x&a=1&b=2, with the
        // method and path first and the pairs joined by &.
        assertEquals(Md5Utils.md5("GET&x&a=1&b=2"), SignUtils.sign(p, "GET", "x"));

        MockWebServer s = new MockWebServer();
        s.start(InetAddress.getByName("127.0.0.1"), 0);
        String base = "http://127.0.0.1:" + s.getPort() + FakeBackend.BASE_PATH;
        // Four canned success envelopes, one for each request below.
        for (int i = 0; i < 4; i++) s.enqueue(new MockResponse().setBody("{\"code\":200}"));
        SPUtils.getInstance().put("token", "tk");
        DriverApi.getInstance().baseUrl = base;
        // Cleared before the first call so that nothing stored earlier affects the requests below.
        KczDriverApplication.getInstance().getCache().clear();
        DriverService api = DriverApi.createService(DriverService.class);

        api.getDriverDetail().blockingFirst();
        assertSigned(s.takeRequest(), "GET", "driver/detail");

        HashMap<String, Object> body = new HashMap<>();
        body.put("page", 1);
        api.getWalletRecords(body).blockingFirst();
        RecordedRequest r = s.takeRequest();
        assertSigned(r, "POST", "driver/wallet/records");
        assertEquals(Md5Utils.md5(r.getBody().readUtf8()), r.getHeader("X-Body-Md5"));

        // A bare client with only the interceptor, whose form fields must be signed like query
        // parameters, as the form pairs given to assertSigned show.
        new OkHttpClient.Builder().addInterceptor(new SignInterceptor()).build().newCall(new Request.Builder()
                .url(base + "driver/bankcard/bind").post(new FormBody.Builder().add("cardNo", "6222").build())
                .build()).execute().close();
        assertSigned(s.takeRequest(), "POST", "driver/bankcard/bind", "cardNo", "6222");

        int sdk = Build.VERSION.SDK_INT;
        // Pretends to run on Android 6.0 (M) so the signing runs on an older platform level, and
        // the finally restores the real level for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            api.getDriverDetail().blockingFirst();
            assertSigned(s.takeRequest(), "GET", "driver/detail");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        s.shutdown();
    }
}
