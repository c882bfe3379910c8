package net.renrarix.situate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment shown when content fails to load.
 */
public class ContentFailedToLoadFragment extends ContentFragment {

    /**
     * The framework rebuilds fragments through a public no-argument constructor, so this one has
     * to stay.
     */
    public ContentFailedToLoadFragment() {
        //Needed despite warning
    }

    /**
     * Create a new instance of the Fragment.
     *
     * @return A new instance of fragment ContentFailedToLoadFragment.
     */
    public static Fragment newInstance() {
        return new ContentFailedToLoadFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the content is restored here; the layout shows a fixed message and reads nothing
        // from it.
        loadContent(savedInstanceState);
        return inflater.inflate(R.layout.content_failed_to_load_fragment, container, false);
    }
}
