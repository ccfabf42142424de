package auth_server;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline-token messages print their fields, as a log line of a request or reply does. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    @Test
    public void requestAndReplyPrintTheirFields() throws Exception {
        Auth.GetOfflineTokenReq req = Auth.GetOfflineTokenReq.newBuilder().setTobToken("tob").build();
        assertEquals("tob_token: \"tob\"\n", req.toString());

        // The reply's data has the request's wire form: one string at field 1.
        Auth.GetOfflineTokenResp resp = Auth.GetOfflineTokenResp.newBuilder().setErrorCode(7)
                .mergeData(Auth.GetOfflineTokenResp.Data.parseFrom(req.toByteString())).build();
        assertEquals("error_code: 7\ndata {\n  offline_token: \"tob\"\n}\n", resp.toString());
    }
}
