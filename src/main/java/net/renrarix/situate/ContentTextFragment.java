/*
 * Builds the screen for a text content. The base class shows the title, and Glide loads the stored
 * image when a file exists, otherwise the image view is removed from the layout. The body gets the
 * application's font and colour before its text is set.
 */
package net.renrarix.situate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

/**
 * A fragment that displays text content, with the content's image when it has one.
 */
public class ContentTextFragment extends ContentFragment {

    public static Fragment newInstance(Content content, applications application) {
        ContentTextFragment fragment = new ContentTextFragment();
        fragment.mContent = content;
        fragment.mApplication = application;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before any use of mContent and is given the saved state.
        loadContent(savedInstanceState);
        View view = inflater.inflate(R.layout.content_text_fragment, container, false);

        showTitle(view.findViewById(R.id.fragment_content_text_title_text_view));

        ImageView image = view.findViewById(R.id.fragment_content_text_image_view);
        File file = mContent.file(getActivity());
        if (file != null) {
            Glide.with(this).load(file).into(image);
        } else {
            // GONE, not INVISIBLE, so the empty image takes no space and the body moves up under
            // the title.
            image.setVisibility(View.GONE);
        }

        TextView body = view.findViewById(R.id.fragment_content_text_body);
        // Font and colour come from the application passed to newInstance, not from the content.
        TextViewFontAndColorUtils.applyFontAndColorToText(getActivity(), body, mApplication);
        body.setText(mContent.body);
        return view;
    }
}
