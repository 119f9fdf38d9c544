/*
 * Checks how ExceptionHandler.handle maps failures to a code and a user message. An HTTP error
 * keeps its status code. Parsing, connection and timeout errors get 1001, 1002 and 1003, where
 * both a refused connection and an unknown host give 1002. Anything else gets 1000.
 */
package app.exception;

import static org.junit.Assert.*;

import com.app.kcz.driver.AppTestBase;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

/** Failures mapped to codes and user messages. */
public class ExceptionHandlerTest extends AppTestBase {

    /**
     * Joins the code and message with a space so that each case is a single string comparison.
     */
    static String codeAndMessage(Throwable e) {
        ExceptionHandler.ResponseThrowable t = ExceptionHandler.handle(e);
        return t.code + " " + t.message;
    }

    @Test
    public void failuresMapToCodesAndMessages() {
        assertEquals("404 网络错误", codeAndMessage(new HttpException(Response.error(404, ResponseBody.create(null, "")))));
        assertEquals("1001 解析错误", codeAndMessage(new JsonParseException("x")));
        assertEquals("1003 连接超时", codeAndMessage(new SocketTimeoutException()));
        assertEquals("1002 连接失败", codeAndMessage(new ConnectException()));
        assertEquals("1002 连接失败", codeAndMessage(new UnknownHostException()));
        assertEquals("1000 未知错误", codeAndMessage(new IllegalStateException()));
        // A ResponseThrowable passed to handle comes back as the same object rather than being
        // wrapped again.
        ExceptionHandler.ResponseThrowable t = new ExceptionHandler.ResponseThrowable(1, "m", null);
        assertSame(t, ExceptionHandler.handle(t));
    }
}
