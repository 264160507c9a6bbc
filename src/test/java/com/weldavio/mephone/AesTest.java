package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;

import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.AESDecrypt;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;

import java.util.Base64;

public class AesTest extends AppTest {

    @Test
    public void decryptsBackendFieldsAndGivesEmptyForBadInput() throws Exception {
        loggedIn("13800000031");
        String token = MkManger.getValue(Constant.User.token, "");
        // orderId arrives encrypted, and only the decrypted form names the order on the backend.
        String orderId = AESDecrypt.decrypt(json(post(Constant.API.payAli, "{\"id\":1}", token))
                .getAsJsonObject("data").get("orderId").getAsString());
        // The backend knows its order by the decrypted id.
        assertEquals(0, json(post(Constant.API.queryPayOrder, "{\"id\":\"" + orderId + "\"}", token)).get("code").getAsInt());

        // Fifteen bytes are not a whole AES block, so decrypt must return an empty string rather
        // than throw.
        assertEquals("", AESDecrypt.decrypt(Base64.getEncoder().encodeToString(new byte[15])));
        // Text that is not Base64 also gives an empty string.
        assertEquals("", AESDecrypt.decrypt("not Base64!"));
    }
}
