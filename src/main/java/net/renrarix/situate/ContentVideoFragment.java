/*
 * Builds the screen for a video content: the title from the base class, a styled body text and a
 * play button tinted with the application's primary colour. Tapping the button starts
 * VideoPlayerActivity with one string under FILE_PATH. That string is a file URI when the content
 * has a stored file, and the content's url otherwise.
 */
package net.renrarix.situate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.Video.VideoPlayerActivity;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

/**
 * A fragment for a video content: its play button opens the player on the stored file, or on the
 * content's url when no file is stored.
 */
public class ContentVideoFragment extends ContentFragment {

    public static Fragment newInstance(Content content, applications application) {
        ContentVideoFragment fragment = new ContentVideoFragment();
        fragment.mContent = content;
        fragment.mApplication = application;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadContent(savedInstanceState);
        View view = inflater.inflate(R.layout.content_video_fragment, container, false);

        showTitle(view.findViewById(R.id.fragment_content_video_title_text_view));

        TextView body = view.findViewById(R.id.fragment_content_video_body);
        TextViewFontAndColorUtils.applyFontAndColorToText(getActivity(), body, mApplication);
        body.setText(mContent.body);

        ImageView playButton = view.findViewById(R.id.fragment_content_video_play_button);
        // Tints the play icon with the application's primary colour so it matches the other styled
        // views.
        new ColourManager(mApplication).applyPrimary(playButton);
        playButton.setOnClickListener(v -> playVideo());
        return view;
    }

    private void playVideo() {
        // The file is looked up when the button is tapped, not when the view is built. A file
        // stored in between is therefore used.
        File file = mContent.file(getActivity());
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra(VideoPlayerActivity.FILE_PATH, file != null ? Uri.fromFile(file).toString() : mContent.url);
        startActivity(intent);
    }
}
