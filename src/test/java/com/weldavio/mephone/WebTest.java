package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.weldavio.mephone.activity.WebActivity;
import com.weldavio.mephone.contants.Constant;

import org.junit.Test;

/** WebActivity loads the url extra under the title extra. */
public class WebTest extends AppTest {

    @Test
    public void loadsUrlUnderTitle() {
        Bundle extras = new Bundle();
        extras.putString("title", "联系我们");
        extras.putString("url", Constant.Agreement.ContactMeURL);
        WebActivity web = start(WebActivity.class, extras);
        assertEquals("联系我们", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Constant.Agreement.ContactMeURL,
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
