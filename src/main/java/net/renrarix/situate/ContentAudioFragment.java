/*
 * Shows one audio content item: a title, an HTML body in a web view, an optional cover image and a
 * button that hands the content to the hosting ContentActivity's audio service. onAttach takes the
 * activity as the player interface. onCreateView then inflates the layout and fills it in order
 * (text views and web view, then the button, then the image), each step finding its views in the
 * stored inflated layout. The track duration is read from the player during this setup, so the
 * activity must already report one when the view is created.
 */
package net.renrarix.situate;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.TimeUnit;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.audioPlayer.SoloAudioPlayerInterface;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.HTMLHelpers;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

/**
 * A fragment that displays audio content in the app.
 */
public class ContentAudioFragment extends ContentFragment {

    private static final String TAG = ContentAudioFragment.class.getSimpleName();

    private TextView title;

    private WebView webView;

    private static final String APPLICATION_ID = "APPLICATION_ID";

    /**
     * Content and application are set straight on the fragment rather than through arguments, so
     * after recreation they come back only from the ids ContentFragment saves and restores in
     * onCreate.
     */
    public static Fragment newInstance(Content content, applications application) {
        ContentAudioFragment fragment = new ContentAudioFragment();
        fragment.mContent = content;
        fragment.mApplication = application;
        return fragment;
    }

    private View mInflatedView;

    private ImageView imageView;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(APPLICATION_ID, mApplication.remote_id);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast is to ContentActivity, which supplies both the player interface and
            // loadContentIntoService. Any other host activity fails with the rethrown
            // ClassCastException, which carries the context's description.
            this.mSoloAudioPlayerInterface = (ContentActivity) context;
        } catch (ClassCastException classCastException) {
            throw new ClassCastException(context.toString() + " must implement mSoloAudioPlayerInterface");
        }
    }

    private SoloAudioPlayerInterface mSoloAudioPlayerInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because the three setup methods below find their views through it, so it
        // must be assigned before they run.
        mInflatedView = inflater.inflate(R.layout.content_audio_fragment, container, false);

        setUpTextViews();
        setUpButtons(mInflatedView);
        showImage();

        return mInflatedView;
    }

    private void showImage() {
        imageView = mInflatedView.findViewById(R.id.content_audio_image);

        // When getAudioImage returns null nothing is loaded, and the image view stays as the
        // layout defines it.
        File file = mContent.getAudioImage(getActivity());
        if (file != null) {
            Glide.with(this).load(file).into(imageView);
        }
    }

    private void setUpTextViews() {
        // The duration comes from the attached activity in milliseconds. A negative value aborts
        // view creation with an exception, while zero only logs a warning.
        long duration = mSoloAudioPlayerInterface.soloAudioPlayerDuration();
        if (duration < 0)
            throw new IllegalArgumentException("Current playback time cannot be negative");

        // Format the track duration
        StringBuilder timeText = new StringBuilder();
        // The seconds field is the remainder within the minute, so 125000 ms formats as "02:05".
        // The text is built but never placed in a view.
        if (duration != 0)
            timeText.append(
                    String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(duration),
                            TimeUnit.MILLISECONDS.toSeconds(duration) % 60
                    )
            );
        else {
            Log.w(TAG, "Something strange happened the audio track duration is zero");
        }

        webView = mInflatedView.findViewById(R.id.fragment_content_audio_body);
        showHTMLPage();

        title = mInflatedView.findViewById(R.id.content_audio_fragment_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), title, mApplication);

        // A null showTitle counts as shown, so only an explicit false hides the title, and GONE
        // also frees its space.
        if (mContent.showTitle == null || mContent.showTitle) {
            title.setText(mContent.name);
        } else if (!mContent.showTitle) {
            title.setVisibility(View.GONE);
        }
    }

    private void setUpButtons(View view) {

        ImageView button = view.findViewById(R.id.fcontent_audio_fragment_load_audio_button);
        ColourManager colourManager = new ColourManager(mApplication);
        colourManager.applyTintBodyTextColor(button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service call goes through the activity cast that onAttach has already
                // required to be a ContentActivity.
                if (mSoloAudioPlayerInterface == null) {
                    return;
                } else {
                    ContentActivity contentActivity = (ContentActivity) getActivity();
                    contentActivity.loadContentIntoService(mContent);
                }
            }
        });
    }

    // Helper Methods
    private void showHTMLPage() {
        // Fully transparent ARGB, so the fragment's own background shows behind the page.
        webView.setBackgroundColor(0x00000000);

        final String mimeType = "text/html";
        final String encoding = "UTF-8";

        // The style block is built from the application's link colour, custom CSS, font and text
        // colour, and the body is appended after it so those rules apply to it.
        String styled = HTMLHelpers.getStandardCssForWebView(
                mApplication.link_colour,
                mApplication.custom_css,
                mApplication.font_text,
                mApplication.text_colour
        );

        styled += mContent.body;

        webView.loadDataWithBaseURL("file:///android_asset/", styled, mimeType, encoding, "");

        WebSettings settings = webView.getSettings();
        // Zoom is off here, unlike in the HTML fragment; wide viewport with overview mode scales
        // the page to fit the screen width.
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }
}
