/*
 * Shows a URL in a WebView, with a top toolbar for the title and a refresh action and a bottom
 * toolbar with back and forward buttons. Callers build the launch intent with getIntent. onCreate
 * reads its url and title extras before configureWebview sets up the WebView and loads the url. A
 * private WebViewClient updates the buttons and title after each page finishes. For each link it
 * decides whether to load it in place, hand a mailto link to another app, or download the file
 * through the system DownloadManager once storage write permission is granted.
 */
package com.cylelix.lom.players.browser;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.cylelix.lom.R;

public class InAppBrowserActivity extends AppCompatActivity {

    /**
     * Keys for the intent extras: getIntent writes them and onCreate reads them back, so both
     * sides must use these same constants.
     */
    private static final String ARG_URL = "arg_url";
    private static final String ARG_TITLE = "arg_title";

    @Bind(R.id.toolbar)
    Toolbar topToolbar;

    @Bind(R.id.bottom_toolbar)
    Toolbar bottomToolbar;

    @Bind(R.id.webview)
    WebView webView;

    @Bind(R.id.previous)
    ImageButton previousButton;

    @Bind(R.id.next)
    ImageButton nextButton;

    protected String url;
    protected String title;

    private WebSettings webSettings;

    /**
     * The title may be null or empty, in which case the page's own title is shown once it loads.
     */
    public static Intent getIntent(Context context, String url, String title)
    {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_in_app_browser);
        // Binding must come before setSupportActionBar and any use of topToolbar or webView below,
        // since those fields are null until then.
        ButterKnife.bind(this);
        setSupportActionBar(topToolbar);
        // url and title stay null when the activity is started without extras.
        if (getIntent().getExtras() != null)
        {
            url = getIntent().getStringExtra(ARG_URL);
            title = getIntent().getStringExtra(ARG_TITLE);
        }
        if (!TextUtils.isEmpty(title))
        {
            topToolbar.setTitle(title);
        }
        configureWebview();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_browser, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                refresh();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected void configureWebview()
    {
        // Remote debugging of the WebView content is turned on only for debuggable builds on API
        // 19 and up.
        if (Build.VERSION.SDK_INT >= 19)
        {
            // Si le debug est activé
            if (  0 != ( getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE ) )
            {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUserAgentString("chrome");
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        // Routing link clicks through MyWebViewClient keeps navigation inside this WebView instead
        // of an external browser, and gives a hook after each page load.
        webView.setWebViewClient(new MyWebViewClient());
        // API 19 and up renders the WebView on a hardware layer and API 11 to 18 on a software
        // layer. Older versions keep the default, because setLayerType does not exist there.
        if (Build.VERSION.SDK_INT >= 19)
        {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else if(Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 19)
        {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Must come last so the page loads with the settings and client above already in place.
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.previous)
    public void previous()
    {
        if (webView.canGoBack())
        {
            webView.goBack();
        }
    }

    @OnClick(R.id.next)
    public void next()
    {
        if (webView.canGoForward())
        {
            webView.goForward();
        }
    }

    public void refresh()
    {
        webView.reload();
    }

    private class MyWebViewClient extends WebViewClient
    {

        @Override
        public void onPageFinished(WebView view, String url) {
            // History changes are known only after a load, so the buttons are refreshed here; on
            // the first page canGoBack is false, so previous ends up disabled.
            previousButton.setEnabled(view.canGoBack());
            nextButton.setEnabled(view.canGoForward());
            // A title passed in by the caller wins; otherwise the loaded page's title is shown.
            if (TextUtils.isEmpty(title))
            {
                topToolbar.setTitle(view.getTitle());
            }
            else
            {
                topToolbar.setTitle(title);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // The MIME type is guessed from the extension. "doc.pdf" maps to an application type
            // and "notes.txt" to text/plain, so both are downloaded. "song.mp3" is downloaded
            // through the extension test. "page.html" maps to text/html and loads in the view.
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            if (extension != null) {
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String type = mime.getMimeTypeFromExtension(extension);
                if (type != null)
                {
                    // Ce qui ne s'ouvre pas systématiquement dans un webview
                    if (type.toLowerCase().contains("video")  || type.toLowerCase().contains("application") || (type.toLowerCase().contains("text") && !type.toLowerCase().contains("html")) || extension.toLowerCase().contains("mp3"))
                    {
                        // The download starts only after WRITE_EXTERNAL_STORAGE is granted. The
                        // method returns true at once, so the current page stays shown while the
                        // request is pending.
                        Dexter.checkPermission(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                Uri source = Uri.parse(url);
                                DownloadManager.Request request = new DownloadManager.Request(source);
                                final int version = Build.VERSION.SDK_INT;
                                // allowScanningByMediaScanner lets the finished file show in media
                                // apps, and the notification stays visible after the download
                                // completes.
                                if (version >= 11) {
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                }
                                // The file is named after the last path segment, so a URL whose
                                // path ends in /a/song.mp3 is saved as song.mp3 in the public
                                // Downloads folder.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, source.getLastPathSegment());
                                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                manager.enqueue(request);
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {

                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continuing the request goes on to the system permission prompt
                                // instead of stopping at the rationale step.
                                token.continuePermissionRequest();
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        return true;
                    }
                    else
                    {
                        view.loadUrl(url);
                        return true;
                    }
                }
            }
            // URLs with no known MIME type reach this point. A mailto link is handed to whichever
            // app handles ACTION_VIEW, such as a mail client, and anything else loads in this
            // WebView.
            if (url.contains("mailto:"))
            {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            else
            {
                view.loadUrl(url);
            }

            return true;
        }
    }
}
