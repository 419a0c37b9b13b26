/*
 * Tests that UserApi requests reach the backend through ProgressSubscriber, with the results
 * captured in Answer. into wraps an Answer in a ProgressSubscriber built on the application
 * context with both flags false. After settle, the Answer holds either the parsed result from
 * onNext or the code and message from onError. The backend address comes from the Backend.PROPERTY
 * system property; the second test points it at an address with nothing listening and restores it
 * in finally.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.ixbeto.ynfl.api.UserApi;
import com.ixbeto.ynfl.entity.ResultNewObBean;
import com.ixbeto.ynfl.entity.ResultObBean;
import com.ixbeto.ynfl.entity.UserInfo;
import com.ixbeto.ynfl.entity.VersionEntity;
import com.network.error.ApiCallback;
import com.network.error.ProgressSubscriber;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's first calls through the api classes, RetrofitHelper and ProgressSubscriber. */
public class NetworkTest extends AppHarness {

    /** What a ProgressSubscriber hands its callback. */
    private static final class Answer<T> implements ApiCallback<T> {
        /**
         * result stays null and code stays 0 until a callback fires; onNext sets only result, and
         * onError sets only code and message.
         */
        T result;
        int code;
        String message;

        @Override
        public void onNext(T t) {
            result = t;
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            this.message = msg;
        }
    }

    private static <T> ProgressSubscriber<T> into(Answer<T> answer) {
        return new ProgressSubscriber<>(answer, RuntimeEnvironment.getApplication(), false, false);
    }

    @Test
    public void versionHeartbeatAndUserReachTheBackendWithTheToken() throws Exception {
        signIn("13800000101");
        UserApi api = new UserApi();
        Answer<ResultObBean<VersionEntity>> version = new Answer<>();
        Answer<ResultNewObBean> heartbeat = new Answer<>();
        Answer<ResultNewObBean<UserInfo>> user = new Answer<>();
        // All three requests are started before a single settle, which waits for every one of
        // them.
        api.getVersion(into(version), "FYNFK");
        api.sendHeartbeat("MainActivity", into(heartbeat));
        api.getUserInfo(into(user));
        settle();
        assertTrue(version.result.getStatus());
        assertNotNull(version.result.getData().getEnabledVersionCode());
        assertTrue(heartbeat.result.getStatus());
        assertTrue(user.result.getStatus());
        // The signed-in mobile must come back in the user data, showing the token reached the
        // backend.
        assertEquals("13800000101", user.result.getData().mobile);
    }

    @Test
    public void withoutATokenTheUserIsRefusedAndAnUnreachableServerIsANetworkError() throws Exception {
        // An empty Id token means no one is signed in.
        com.ixbeto.ynfl.utils.SPUtils.putString("Id", "");
        Answer<ResultNewObBean<UserInfo>> user = new Answer<>();
        new UserApi().getUserInfo(into(user));
        settle();
        // answered as a signed-out user is: the message shows in place of the answer
        assertNull(user.result);
        // The refusal shows as a toast and no result is delivered.
        assertEquals("请先登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        String backend = System.getProperty(Backend.PROPERTY);
        // A local address with nothing listening, so the call fails to connect.
        System.setProperty(Backend.PROPERTY, "http://127.0.0.1:9/");
        try {
            Answer<ResultNewObBean<UserInfo>> failed = new Answer<>();
            new UserApi().getUserInfo(into(failed));
            settle();
            // The connection failure reaches onError as code 400 with 网络异常.
            assertEquals(400, failed.code);
            assertEquals("网络异常", failed.message);
        } finally {
            // Restored so later tests reach the backend again.
            System.setProperty(Backend.PROPERTY, backend);
        }
    }
}
