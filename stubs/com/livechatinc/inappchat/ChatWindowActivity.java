// Stand-in for the LiveChat chat window library (com.livechatinc.inappchat, not served): the
// activity that shows the chat window, a WebView on the chat page of the licence and group in its
// extras (see ChatWindowConfiguration).
package com.livechatinc.inappchat;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

public class ChatWindowActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        Bundle extras = getIntent().getExtras();
        String licence = extras == null ? null : extras.getString(ChatWindowConfiguration.KEY_LICENCE_NUMBER);
        String group = extras == null ? null : extras.getString(ChatWindowConfiguration.KEY_GROUP_ID);
        if (licence == null) {
            finish();
            return;
        }
        Uri.Builder url = Uri.parse("https://direct.lc.chat/").buildUpon().appendPath(licence);
        if (group != null) url.appendPath(group);
        webView.loadUrl(url.build().toString());
    }
}
