/*
 * Builds the screen for a web page content, with an optional offline warning above a
 * JavaScript-enabled WebView. Connectivity is checked once, when the view is built, so the warning
 * does not change if the network comes back later. The content's cache_page flag picks the WebView
 * cache mode before the url is loaded.
 */
package net.renrarix.situate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.ConnectivityMonitor;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

/**
 * A fragment that shows a web page content. A cached page may come from the cache first; offline,
 * the content's warning shows above the page.
 */
public class ContentWebPageFragment extends ContentFragment {

    public static Fragment newInstance(Content content, applications application) {
        ContentWebPageFragment fragment = new ContentWebPageFragment();
        fragment.mContent = content;
        fragment.mApplication = application;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadContent(savedInstanceState);
        View view = inflater.inflate(R.layout.content_web_page_fragment, container, false);

        TextView warning = view.findViewById(R.id.fragment_content_web_page_offline_warning);
        // The warning is styled even if it is about to be hidden, so it always uses the
        // application's font and colour when shown.
        TextViewFontAndColorUtils.applyFontAndColorToText(getActivity(), warning, mApplication);
        // The warning shows only when there is no network and the content has a non-empty warning.
        // For example, offline with a null or "" warning, or online with any warning, hides the
        // view.
        if (!ConnectivityMonitor.isNetworkConnected(getActivity()) && mContent.offline_warning != null
                && !mContent.offline_warning.isEmpty()) {
            warning.setText(mContent.offline_warning);
        } else {
            warning.setVisibility(View.GONE);
        }

        WebView webView = view.findViewById(R.id.fragment_content_web_page_web_view);
        // A plain WebViewClient keeps navigation inside this WebView rather than opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // cache_page is a nullable Boolean, so null counts as false here instead of failing on
        // unboxing.
        boolean cachePage = mContent.cache_page != null && mContent.cache_page;
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
        // network only without one. LOAD_DEFAULT follows the normal cache headers.
        webView.getSettings().setCacheMode(cachePage ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_DEFAULT);
        webView.loadUrl(mContent.url);
        return view;
    }
}
