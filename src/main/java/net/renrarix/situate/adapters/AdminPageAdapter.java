/*
 * Renders a list of admin pages as single-text rows. Each row is styled with the container's
 * list-title font and colour and gets its secondary colour as background. Every row is freshly
 * inflated, so nothing from a recycled view survives into a new row.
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
import net.renrarix.situate.RoomDb.entity.AdminPage;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class AdminPageAdapter extends ArrayAdapter<AdminPage> {

   /**
    * Shared field reassigned on each getView call; it refers only to the most recently built row's
    * text view.
    */
   TextView pageName;
   private Container container;
    private List<AdminPage> adminPages;

    public AdminPageAdapter(Context context, int resource, List<AdminPage> adminPages, Container container) {
        super(context, resource, adminPages);
        this.container= container;
        this.adminPages = adminPages;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AdminPage adminPage = adminPages.get(position);

            // convertView is replaced here even when a recycled row was passed in, so inflation
            // and font styling run for every row shown.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.page_adapter_item, parent, false);
            pageName = convertView.findViewById(R.id.page_adapter_item_text_view);
            //SETTING CUSTOM FONTS
            TextViewFontAndColorUtils.applyContainerFontAndColorToListTitle(getContext(), pageName, container);

        pageName.setText(adminPage.name);

        //COLOURS MANAGER
        ColourManager colourManager = new ColourManager(null,container);
        // The colour manager is built per row from the container alone, with no application.
        colourManager.applySecondary(convertView);

        return convertView;
    }
}
