/*
 * Checks how AvatarUploadRequest parses the upload reply: a non-null error object becomes a failed
 * response carrying its msg, while "error":null counts as success and the rest of the body is
 * mapped onto Reply.
 */
package com.cydalin.upload;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AvatarUploadRequestTest {
    static class Reply {
        String avatar;
    }

    @Test
    public void errorReplyFailsWithItsMessageAndOtherRepliesParse() throws Exception {
        File file = File.createTempFile("avatar", ".jpg");
        // A real temporary file is passed in, but only parsing is exercised, so nothing is sent to
        // the URL.
        AvatarUploadRequest<Reply> request = new AvatarUploadRequest<>("http://127.0.0.1/", Reply.class, null, null, file);

        Response<Reply> error = request.parseNetworkResponse(new NetworkResponse("{\"error\":{\"msg\":\"too big\"}}".getBytes()));
        assertEquals("too big", error.error.getMessage());
        Response<Reply> ok = request.parseNetworkResponse(new NetworkResponse("{\"error\":null,\"avatar\":\"a.jpg\"}".getBytes()));
        assertTrue(ok.isSuccess());
        assertEquals("a.jpg", ok.result.avatar);
        file.delete();
    }
}
