/*
 * Shows a content item whose body is HTML: a styled title and a web view that renders the
 * application's standard CSS followed by the body. The page loads once during onCreateView, after
 * loadContent has re-read the content from any saved state.
 */
package net.renrarix.situate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.HTMLHelpers;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

/**
 * A fragment that displays HTML content in the app.
 */
public class ContentHTMLFragment extends ContentFragment {

    private WebView webView;

    /**
     * Content and application are set as fields, so after recreation they come only from the ids
     * the base class saves.
     */
    public static Fragment newInstance(Content content, applications application) {
        ContentHTMLFragment contentHTMLFragment = new ContentHTMLFragment();
        contentHTMLFragment.mContent = content;
        contentHTMLFragment.mApplication = application;
        return contentHTMLFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        loadContent(savedInstanceState);
        View view = inflater.inflate(R.layout.content_html_fragment, container, false);

        TextView title = view.findViewById(R.id.fragment_content_html_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), title, mApplication);

        if (mContent.showTitle == null || mContent.showTitle) {
            title.setText(mContent.name);
        } else if (!mContent.showTitle) {
            title.setVisibility(View.GONE);
        }

        webView = view.findViewById(R.id.fragment_content_html_body);
        showHTMLPage();

        return view;
    }

    // Helpers for HTML/CSS styling

    private void showHTMLPage() {
        // Transparent, so the fragment's background shows behind the page.
        webView.setBackgroundColor(0x00000000);

        final String mimeType = "text/html";
        final String encoding = "UTF-8";

        String styled = HTMLHelpers.getStandardCssForWebView(
                mApplication.link_colour,
                mApplication.custom_css,
                mApplication.font_text,
                mApplication.text_colour
        );

        // The CSS block goes first so its rules style the body that follows.
        styled += mContent.body;

        // Relative references in the body resolve against the app's asset folder.
        webView.loadDataWithBaseURL("file:///android_asset/", styled, mimeType, encoding, "");

        WebSettings settings = webView.getSettings();
        // Pinch zoom is on while the on-screen zoom buttons stay hidden; wide viewport with
        // overview mode fits the page to the screen width.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

}
