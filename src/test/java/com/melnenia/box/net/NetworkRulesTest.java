/*
 * Checks the network layer against a local BackendServer, started before and shut down after each
 * test. It covers the headers that UserApi requests carry (auth, client, channel, app type,
 * timestamp and sign), and the codes that an expired token and an unreachable server reach the
 * callback as. It also covers how ApiObserver turns each exception type into an int code. Each
 * call gets a fresh ApiObserver from observer(), whose callback stores the outcome in result, and
 * await() polls that field.
 */
package com.melnenia.box.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;
import com.melnenia.box.TestSupport;
import com.melnenia.box.api.UserApi;
import com.melnenia.box.bean.BaseRespBean;
import com.melnenia.box.bean.personal.UserInfoBean;
import com.melnenia.box.config.AppConfig;
import com.melnenia.box.server.BackendServer;
import com.melnenia.box.util.SharedPreUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

/** The rules the network layer rests on: RetrofitClient's headers and sign, ApiObserver's error codes. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    private final BackendServer server = new BackendServer();
    /**
     * Null means no callback yet; otherwise its one element is either the BaseRespBean of a
     * success or the Integer code of an error.
     */
    private Object[] result;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ApiObserver observer() {
        // Cleared before each new observer so await() cannot return the previous request's answer.
        result = null;
        return new ApiObserver(new ApiCallback() {
            @Override
            public void onSuccess(BaseRespBean bean) {
                result = new Object[]{bean};
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
                result = new Object[]{errorCode};
            }
        });
    }

    private Object await() throws Exception {
        // The supplier stays null until a callback has fired, then yields the bean or the error
        // code.
        return TestSupport.await(() -> result == null ? null : result[0]);
    }

    @Test
    public void requestsCarryTheHeadersAndASignTheServerAccepts() throws Exception {
        String token = server.issueToken(BackendServer.USER_ID);
        SharedPreUtil.saveString("0x18", token);
        UserApi.getUserInfo(token, observer());
        UserInfoBean bean = (UserInfoBean) await();

        // A sign that did not match the headers and body would be answered 0 "签名错误".
        assertEquals(bean.msg, 1, bean.code);
        assertEquals(BackendServer.USER_NAME, bean.getData().getUser_name());
        RecordedRequest request = server.lastRequest("account/user");
        assertEquals("bearer " + token, request.getHeader("Authorization"));
        assertEquals(AppConfig.appTag, request.getHeader("client-id"));
        assertEquals(AppConfig.channel, request.getHeader("channel-id"));
        assertEquals("android", request.getHeader("app-type"));
        assertTrue(request.getHeader("timestamp").matches("\\d{10}"));
        assertTrue(request.getHeader("sign").matches("[0-9a-f]{32}"));

        // A later request carries its own time.
        long first = Long.parseLong(request.getHeader("timestamp"));
        // The timestamp header holds whole seconds (ten digits), so a pause under a second could
        // repeat the same value and fail the strictly-greater check.
        Thread.sleep(1100);
        UserApi.getUserInfo(token, observer());
        await();
        assertTrue(Long.parseLong(server.lastRequest("account/user").getHeader("timestamp")) > first);
    }

    @Test
    public void anExpiredTokenIsAnswered1001AndAnUnreachableServer7004() throws Exception {
        SharedPreUtil.saveString("0x18", server.issueToken(BackendServer.USER_ID));
        server.expireTokens();
        // The token argument is empty here, so the 1001 answer rests on the stored token that the
        // server has just expired.
        UserApi.getUserInfo("", observer());
        assertEquals(1001, ((BaseRespBean) await()).code);

        // With the server down the connection fails, which the observer reports as 7004 and also
        // shows as a toast.
        server.shutdown();
        UserApi.getUserInfo("", observer());
        assertEquals(7004, await());
        assertEquals("网络好像有问题噢！", TestSupport.toast());
    }

    @Test
    public void apiObserverMapsErrorsToTheAppsCodes() {
        ApiObserver observer = observer();
        // HTTP errors pass their status through unchanged. The other cases map exception types to
        // fixed codes, and an exception type outside these, such as IllegalStateException, gets
        // -1.
        observer.onError(new HttpException(Response.error(502, ResponseBody.create(null, ""))));
        assertEquals(502, result[0]);
        observer.onError(new SocketTimeoutException());
        assertEquals(408, result[0]);
        observer.onError(new JsonSyntaxException("bad body"));
        assertEquals(7002, result[0]);
        observer.onError(new SSLHandshakeException("bad certificate"));
        assertEquals(7003, result[0]);
        observer.onError(new IllegalStateException());
        assertEquals(-1, result[0]);
    }
}
