/*
 * Base for content screens: holds the content item and application each subclass displays, and
 * keeps them across recreation by their remote ids. onSaveInstanceState writes both ids and
 * onCreate finds both again. loadContent lets subclasses re-read the content from the same bundle
 * in onCreateView.
 */
package net.renrarix.situate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

/**
 * All fragments that implement content needs to extend this.
 */
public abstract class ContentFragment extends Fragment {

    protected static final String LOG_TAG = ContentImageFragment.class.getName();

    protected Content mContent;

    public applications mApplication;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mContent = Content.find(savedInstanceState.getLong("CONTENT_REMOTE_ID"));
            mApplication = applications.find(savedInstanceState.getInt("APPLICATION_REMOTE_ID", 0));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Any failure here, such as a null content or application, is printed and skipped so that
        // super still saves the base state.
        try {
            outState.putLong("CONTENT_REMOTE_ID", mContent.remote_id);
            outState.putInt("APPLICATION_REMOTE_ID", mApplication.remote_id);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Styles the title and shows the content's name in it, unless the content hides its title.
     */
    protected void showTitle(TextView title) {
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), title, mApplication);
        if (mContent.showTitle == null || mContent.showTitle) {
            title.setText(mContent.name);
        } else {
            title.setVisibility(View.GONE);
        }
    }

    protected void loadContent(Bundle bundle) {

        // Nothing changes when the bundle is null, as on first creation.
        if (bundle != null) {
            mContent = Content.find(bundle.getLong("CONTENT_REMOTE_ID", 0));
        }
    }
}
