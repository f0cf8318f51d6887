package com.syritec.oauthinstagram;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syritec.syritec.R;

/**
 * Shows Instagram's authorization page. When the page redirects to the callback URL, the
 * authorization code from that redirect is returned under AUTH_TOKEN_KEY with RESULT_OK; a
 * redirect without a code (the user declined) returns RESULT_CANCELED.
 */
public class InstagramActivity extends AppCompatActivity {

    static final String AUTH_TOKEN_KEY = "instagram_auth_token_key";
    /**
     * InstagramAuth.onActivityResult only handles this request code.
     */
    private static final int INSTAGRAM_SIGN_IN_REQUEST_CODE = 2312;
    private static final String AUTH_URL_KEY = "instagram_auth_url_key";

    public static void startInstagramSignIn(Activity activity, String authUrl) {
        activity.startActivityForResult(createIntent(activity, authUrl), INSTAGRAM_SIGN_IN_REQUEST_CODE);
    }

    /**
     * The result comes back through the fragment's onActivityResult.
     */
    public static void startInstagramSignIn(Fragment fragment, String authUrl) {
        fragment.startActivityForResult(createIntent(fragment.getContext(), authUrl), INSTAGRAM_SIGN_IN_REQUEST_CODE);
    }

    private static Intent createIntent(Context context, String authUrl) {
        Intent intent = new Intent(context, InstagramActivity.class);
        intent.putExtra(AUTH_URL_KEY, authUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.wvContent);
        // The authorization page needs JavaScript for its login form.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // callbackUrl is the redirect URI the authorization URL was built with.
                if (InstagramAuth.callbackUrl != null && url.startsWith(InstagramAuth.callbackUrl)) {
                    onRedirect(Uri.parse(url));
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(getIntent().getStringExtra(AUTH_URL_KEY));
    }

    private void onRedirect(Uri redirectUri) {
        String code = redirectUri.getQueryParameter("code");
        if (code != null) {
            Intent intent = new Intent();
            intent.putExtra(AUTH_TOKEN_KEY, code);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
