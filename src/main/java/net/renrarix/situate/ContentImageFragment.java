/*
 * Builds the screen for an image content. The base class shows the title, and Picasso loads the
 * content's stored file into the image view. ScaleToFitWidthHeightTransform resizes the image on
 * the way.
 */
package net.renrarix.situate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.images.ScaleToFitWidthHeightTransform;

/**
 * A fragment that displays an image content across the width of the screen.
 */
public class ContentImageFragment extends ContentFragment {

    /**
     * Fields are set directly on the new instance. onCreateView passes the saved state to
     * loadContent before any use of mContent.
     */
    public static Fragment newInstance(Content content, applications application) {
        ContentImageFragment fragment = new ContentImageFragment();
        fragment.mContent = content;
        fragment.mApplication = application;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadContent(savedInstanceState);
        View view = inflater.inflate(R.layout.content_image_fragment, container, false);

        showTitle(view.findViewById(R.id.fragment_content_image_title_text_view));

        ImageView image = view.findViewById(R.id.fragment_content_image_image_view);
        File file = mContent.file(getActivity());
        // With no stored file nothing is loaded. The image view stays in the layout but empty,
        // whereas the text fragment hides its view in that case.
        if (file != null) {
            Picasso.with(getActivity()).load(file)
                    .transform(new ScaleToFitWidthHeightTransform(getActivity(), false))
                    .into(image);
        }
        return view;
    }
}
