/*
 * Renders an application's pages as one text row each. Every row uses the application's title font
 * and colour and gets the application's secondary colour as its background. Rows are built fresh
 * on every call rather than recycled.
 */
package net.renrarix.situate.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Page;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class PageAdapter extends ArrayAdapter<Page>{

    private applications mApplication;
    private List<Page> mPages;
    TextView pageName;

    /**
     * getView reads the same pages list directly, looking up each row's page by position.
     */
    public PageAdapter(Context context, int textViewResourceId, List<Page> pages, applications application) {
        super(context, textViewResourceId, pages);
        mApplication = application;
        mPages = pages;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Page pageItem = mPages.get(position);
        // A new row is inflated on every call and convertView is ignored, so nothing from a recycled
        // row can carry over. The pageName field is overwritten on each call.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.page_adapter_item, parent, false);
        pageName = convertView.findViewById(R.id.page_adapter_item_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getContext(),pageName,mApplication);
        pageName.setText(pageItem.name);

        // The colour manager is built from the application alone, while the adapters given a
        // container use the container's colours.
        ColourManager colourManager = new ColourManager(mApplication);
        colourManager.applySecondary(convertView);

        return convertView;
    }
}
