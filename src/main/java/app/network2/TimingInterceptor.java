package app.network2;

import android.util.Log;

import c1.h0_2;
import c1.z_2;

import java.io.IOException;

public class TimingInterceptor implements z_2 {
    @Override
    public h0_2 a(a_2 chain) throws IOException {
        //前置
        long startTime = System.currentTimeMillis();

        // The duration covers everything further down the chain. If this call throws, nothing is
        // logged.
        h0_2 response = chain.e(chain.request());
        //责任链递归
        //后置
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        Log.d("ResponseInterceptor", "requestTime = " + duration);

        return response;
    }
}
