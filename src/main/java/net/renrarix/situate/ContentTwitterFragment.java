/*
 * Shows a twitter content in a JavaScript-enabled WebView under the title from the base class. The
 * content's twitter field is turned into a URL: a full address is loaded as given, and a handle
 * becomes a twitter.com profile address.
 */
package net.renrarix.situate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;

/**
 * A fragment for a twitter content: the account's page, from its handle or its address.
 */
public class ContentTwitterFragment extends ContentFragment {

    public static Fragment newInstance(Content content, applications application) {
        ContentTwitterFragment fragment = new ContentTwitterFragment();
        fragment.mContent = content;
        fragment.mApplication = application;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadContent(savedInstanceState);
        View view = inflater.inflate(R.layout.content_twitter_fragment, container, false);

        showTitle(view.findViewById(R.id.fragment_content_twitter_title_text_view));

        WebView webView = view.findViewById(R.id.fragment_content_twitter_web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String twitter = mContent.twitter == null ? "" : mContent.twitter.trim();
        webView.loadUrl(twitter.startsWith("http") ? twitter : "https://twitter.com/" + twitter.replace("@", ""));
        return view;
    }
}
