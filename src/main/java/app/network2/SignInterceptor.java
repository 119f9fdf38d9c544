/*
 * Signs each outgoing request before it is sent. It appends app, timestamp and nonce query
 * parameters, gathers every query parameter, plus form fields for URL-encoded POST bodies, into
 * one map, and passes that map, the method and a path to SignUtils.sign; the result goes in
 * X-App-Sign, and the stored token goes in Authorization. JSON POST bodies are covered by an MD5
 * header instead of by the map.
 */
package app.network2;

import b1.Md5Utils;
import b1.SignUtils;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.yunmayi.base.utils.SPUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okio.Buffer;

/**
 * okhttp签名
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        String method = request.method();
        HttpUrl url = request.url();
        // Taken from the original URL, so the path lacks the added common parameters; for POST it
        // keeps any query string the caller put in the URL.
        String path = trimBaseUrl(url.url().toString());
        // 签名，使用 method, url, 参数

        Map<String, String> headers = new HashMap<>();
        // 1. 加公共参数
        HttpUrl signedUrl = url.newBuilder()
                .addQueryParameter("app", "freight-driver-android")
                .addQueryParameter("timestamp", String.valueOf(SignUtils.getTimestamp()))
                .addQueryParameter("nonce", SignUtils.randomNonce(8))
                .build();

        // The request is sent with the extended URL so the server receives the same timestamp and
        // nonce that were signed.
        requestBuilder.url(signedUrl);
        // 2. 合并 query & header
        // 将所有QueryParam放到headers中 (a plain loop: Iterable.forEach needs API level N)
        for (String key : signedUrl.queryParameterNames()) {
            putHeader(headers, signedUrl, key);
        }

        // 4. 生成签名header
        if ("GET".equals(method)) {
            //GET 请求去掉 ? 后的部分
            if (path != null && !path.equals("") && path.contains("?")
            ) {
                path = path.substring(0, path.indexOf("?"));
            }
        } else if ("POST".equals(method)) {
            //读取请求体
            RequestBody body = request.body();
            if (body != null) {
                Buffer requestbuffer = new Buffer();
                body.writeTo(requestbuffer);//将body写入
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();//contentType
                if (contentType != null) {
                    // Uses the charset declared in the content type, falling back to UTF-8 when
                    // none is given.
                    charset = contentType.charset(charset);
                }
                if (!Objects.isNull(contentType)) {

                    if ("json".equals(contentType.subtype())) {
                        //json形式将md5放在请求头
                        requestBuilder.addHeader("X-Body-Md5", Md5Utils.md5(requestbuffer.readString(charset)));
                    } else if ("x-www-form-urlencoded".equals(contentType.subtype())) {
                        //表单参数加入签名
                        FormBody formBody = (FormBody) body;
                        for (int i = 0; i < formBody.size(); i++) {
                            // A form field with the same name as a query parameter replaces that
                            // parameter's value in the signed map.
                            headers.put(formBody.name(i), formBody.value(i));
                        }
                    } else if ("form-data".equals(contentType.subtype())) {

                    }
                }
            }
        }
        String sign = SignUtils.sign(headers, method, path);
        requestBuilder.addHeader("X-App-Sign", sign);
        // Value stored under token in SPUtils, sent as is with no scheme prefix added.
        requestBuilder.addHeader("Authorization", SPUtils.getInstance().getString("token"));
        return chain.proceed(requestBuilder.build());
    }

    public static void putHeader(Map<String, String> headers, HttpUrl url, String key) {
        // queryParameter returns the first value, so a repeated key ends up as one entry.
        String val = url.queryParameter(key);
        headers.put(key, val);
    }

    // 去掉 URL 前 38 个字符的固定前缀
    public final String trimBaseUrl(String url) {
        // For example, a 50-character URL leaves its last 12 characters as the path.
        return url.substring(38);
    }
}
