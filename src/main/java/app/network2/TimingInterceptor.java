/*
 * Logs the wall-clock milliseconds each request spends in the rest of the chain, up to the point
 * chain.proceed returns; a call that throws logs nothing.
 */
package app.network2;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class TimingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //前置
        long startTime = System.currentTimeMillis();

        Response response = chain.proceed(chain.request());
        //责任链递归
        //后置
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        Log.d("ResponseInterceptor", "requestTime = " + duration);

        return response;
    }
}
