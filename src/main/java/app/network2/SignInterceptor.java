package app.network2;

import android.os.Build;

import b1.Md5Utils;
import b1.SignUtils;

import c1.a0_2;
import c1.f0_2;
import c1.g0_2;
import c1.h0_2;
import c1.v_2;
import c1.y_2;
import c1.z_2;

import com.yunmayi.base.utils.SPUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import n1.RequestBuffer;

/**
 * okhttp签名
 */
public class SignInterceptor implements z_2 {

    /**
     * Adds app, timestamp and nonce parameters, signs the method, path and parameters, then adds
     * the sign and token headers.
     */
    @Override
    public h0_2 a(a_2 chain) throws IOException {
        f0_2 request = chain.request();
        f0_2.a_2 requestBuilder = request.g();
        String method = request.f();
        y_2 url = request.i();
        // The signed path is the URL string minus its first 38 characters.
        String baseUrl = trimBaseUrl(url.H().toString());
        // 签名，使用 method, url, 参数

        Map<String, String> headers = new HashMap<>();
        // 1. 加公共参数
        y_2 url1 = url.p()
                .b("app", "freight-driver-android")
                .b("timestamp", String.valueOf(SignUtils.getTimestamp()))
                .b("nonce", SignUtils.randomNonce(8))
                .c();

        // The request is sent with the extended URL so the server receives the same timestamp and
        // nonce that were signed. Below API level N, query parameters are not copied into the
        // signed map.
        requestBuilder.h(url1);
        // 2. 合并 query & header
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 将所有QueryParam放到headers中
            url1.B().forEach(key -> putHeader(headers, url1, key));
        }

        // 4. 生成签名header
        if ("GET".equals(method)) {
            //GET 请求去掉 ? 后的部分
            if (baseUrl != null && !baseUrl.equals("") && baseUrl.contains("?")
            ) {
                // GET signs only the path; its parameters enter the signature through the map.
                baseUrl = baseUrl.substring(0, baseUrl.indexOf("?"));
            }
        } else if ("POST".equals(method)) {
            //读取请求体
            g0_2 body = request.a();
            if (body != null) {
                RequestBuffer requestbuffer = new RequestBuffer();
                // The body is copied into a buffer to read it. The charset is UTF-8 unless the
                // content type names one.
                body.writeTo(requestbuffer);//将body写入
                Charset charset = Charset.forName("UTF-8");
                a0_2 contentType = body.contentType();//contentType
                if (contentType != null) {
                    charset = contentType.b(charset);
                }
                if (!Objects.isNull(contentType)) {

                    // JSON bodies are covered by an MD5 header rather than by the signed map.
                    if ("json".equals(contentType.e())) {
                        //json形式将md5放在请求头
                        requestBuilder.a("X-Body-Md5", Md5Utils.md5(requestbuffer.B(charset)));
                    } else if ("x-www-form-urlencoded".equals(contentType.e())) {
                        //表单参数加入签名
                        v_2 formBody = (v_2) body;
                        // A form field with the same name as a query parameter overwrites it in
                        // the signed map.
                        for (int i = 0; i < formBody.d(); i++) {
                            headers.put(formBody.c(i), formBody.e(i));
                        }
                    } else if ("form-data".equals(contentType.e())) {

                    }
                }
            }
        }
        String sign = SignUtils.sign(headers, method, baseUrl);
        requestBuilder.a("X-App-Sign", sign);
        requestBuilder.a("Authorization", SPUtils.getInstance().getString("token"));
        return chain.e(requestBuilder.b());
    }

    public static void putHeader(Map<String, String> headers, y_2 url, String key) {
        String val = url.A(key);
        headers.put(key, val);
    }

    // 去掉 URL 前 38 个字符的固定前缀
    public final String trimBaseUrl(String host) {
        // Throws StringIndexOutOfBoundsException for strings shorter than 38 characters.
        return host.substring(38);
    }
}
