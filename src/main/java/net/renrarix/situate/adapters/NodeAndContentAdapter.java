/*
 * Shows a mixed list of nodes, content items and section headings, choosing a layout and view
 * holder for each row from the item's class. getItemViewType maps Node to 0, Content to 1 and
 * AppSectionHighlight to 3, and getView builds or reuses a row for exactly those codes. Text,
 * arrow tints and backgrounds follow the application's styling when an application was given and
 * the container's otherwise; each constructor sets one and nulls the other. Each bind of a node or
 * content row starts a BitmapWorkerTask for its image.
 */
package net.renrarix.situate.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.AppSectionHighlight;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.BitmapWorkerTask;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class NodeAndContentAdapter extends ArrayAdapter<SituateModel> {

  /**
   * Holder for node rows, kept separate from content rows because the two layouts use different
   * arrow views.
   */
  static class NodeViewHolder {

    TextView itemNameTextView;

    TextView itemOverviewTextView;

    ImageView itemImageView;
  }

  static class ContentViewHolder {

    TextView itemNameTextView;

    TextView itemOverviewTextView;

    ImageView itemImageView;
  }

  static class SectionViewHolder {

    TextView textView;
    /**
     * Background is set to white on every bind of a section row.
     */
    LinearLayout linearLayout;
  }

  private List<SituateModel> mItems;
  private Container mContainer;
  private Context mContext;
  private applications mApplication;

  /**
   * Application-styled constructor; mContainer stays null, so every style lookup goes to the
   * application.
   */
  public NodeAndContentAdapter(final Context context,
      int textViewResourceId,
      final List<SituateModel> items,
      applications application) {
    super(context, textViewResourceId, items);

    mContext = context;
    mItems = items;
    mApplication = application;
    mContainer = null;
  }

  /**
   * Container-styled constructor; mApplication stays null, so style lookups go to the container.
   */
  public NodeAndContentAdapter(final Context context,
      int textViewResourceId,
      final List<SituateModel> items,
      Container container) {

    super(context, textViewResourceId, items);

    mContext = context;
    mItems = items;
    mApplication = null;
    mContainer = container;
  }

  @Override
  public boolean isEnabled(int position) {

    SituateModel item = mItems.get(position);

    // Only node and content rows respond to taps, so section headings cannot be selected.
    return Node.class.isInstance(item) || Content.class.isInstance(item);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {

    final SituateModel item = mItems.get(position);

    int rowType = getItemViewType(position);

    // Each branch inflates its own layout only when convertView is null; a recycled view is cast
    // to the holder for this branch because recycling is keyed by view type.
    if (rowType == 0) {
      final Node node = (Node) item;

      NodeViewHolder nodeViewHolder;

      if (convertView == null) {
        convertView =
            LayoutInflater.from(getContext()).inflate(R.layout.node_adapter_item_node, parent, false);
        nodeViewHolder = new NodeViewHolder();
        setUpNodeCell(nodeViewHolder, convertView);

        convertView.setTag(nodeViewHolder);

        // The secondary colour is applied once, at inflation, and recycled rows keep it.
        ColourManager colourManager = new ColourManager(mApplication,mContainer);
        colourManager.applySecondary(convertView);
      } else {
        nodeViewHolder = (NodeViewHolder) convertView.getTag();
      }
      populateNodeView(nodeViewHolder, node);
    }

    if (rowType == 1) {
      final Content content = (Content) item;

      ContentViewHolder contentViewHolder;

      if (convertView == null) {
        convertView =
            LayoutInflater.from(getContext()).inflate(R.layout.node_adapter_item_content, parent, false);
        contentViewHolder = new ContentViewHolder();
        setUpContentCell(contentViewHolder, convertView);

        convertView.setTag(contentViewHolder);

        ColourManager colourManager = new ColourManager(mApplication, mContainer);
        colourManager.applySecondary(convertView);
      } else {
        contentViewHolder = (ContentViewHolder) convertView.getTag();
      }
      populateContentView(contentViewHolder, content);
    }
    // Code 3 is the value getItemViewType gives section highlights.
    if (rowType == 3) {
      final AppSectionHighlight appSection = (AppSectionHighlight) item;

      SectionViewHolder sectionViewHolder;

      if (convertView == null) {
        convertView = LayoutInflater.from(getContext())
            .inflate(R.layout.node_adapter_item_app_section, parent, false);
        sectionViewHolder = new SectionViewHolder();
        setUpSectionCell(sectionViewHolder, convertView);

        convertView.setTag(sectionViewHolder);

        ColourManager colourManager = new ColourManager(mApplication, mContainer);
        colourManager.applySecondary(convertView);
      } else {
        sectionViewHolder = (SectionViewHolder) convertView.getTag();
      }

      populateAppSectionView(sectionViewHolder, appSection);
    }

    return convertView;
  }

  @Override
  public int getViewTypeCount() {
    // Must exceed every code getItemViewType uses; the highest is 3, so the count is 4.
    return 4;
  }

  @Override
  public int getItemViewType(int position) {
    Object item = mItems.get(position);
    if (item instanceof Node) return 0;
    if (item instanceof Content) return 1;
    // Any other item gets -1, and none of getView's branches match it.
    if (item instanceof AppSectionHighlight) return 3;
    return -1;
  }

  // Rows take the application's list style, or the container's when the adapter has no
  // application (the global bookmark list).
  private void styleListTitle(TextView textView) {
    if (mApplication != null) {
      TextViewFontAndColorUtils.applyFontAndColorToListTitle(getContext(), textView, mApplication);
    } else {
      TextViewFontAndColorUtils.applyContainerFontAndColorToListTitle(getContext(), textView, mContainer);
    }
  }

  private void styleListSummary(TextView textView) {
    if (mApplication != null) {
      TextViewFontAndColorUtils.applyFontAndColorToListSummary(getContext(), textView, mApplication);
    } else {
      TextViewFontAndColorUtils.applyContainerFontAndColorToListSummary(getContext(), textView, mContainer);
    }
  }

  private int listTitleColour() {
    // Parses the stored colour string, for example "#FF0000" gives opaque red; both arrow icons
    // are tinted with the result.
    return Color.parseColor(mApplication != null ? mApplication.getList_title_colour() : mContainer.getList_title_colour());
  }

  private void setUpNodeCell(NodeViewHolder viewHolder, View convertView) {
    viewHolder.itemNameTextView = convertView.findViewById(R.id.node_adapter_item_name);
    styleListTitle(viewHolder.itemNameTextView);
    viewHolder.itemOverviewTextView = convertView.findViewById(R.id.node_adapter_item_overview);
    styleListSummary(viewHolder.itemOverviewTextView);
    viewHolder.itemImageView = convertView.findViewById(R.id.node_adapter_item_image);
    ImageView arrowImageView = convertView.findViewById(R.id.node_adapter_item_node_arrow_icon);
    arrowImageView.setColorFilter(listTitleColour());

  }

  private void setUpContentCell(ContentViewHolder viewHolder, View convertView) {

    viewHolder.itemNameTextView = convertView.findViewById(R.id.node_adapter_item_name);
    styleListTitle(viewHolder.itemNameTextView);
    viewHolder.itemOverviewTextView = convertView.findViewById(R.id.node_adapter_item_overview);
    styleListSummary(viewHolder.itemOverviewTextView);
    viewHolder.itemImageView = convertView.findViewById(R.id.node_adapter_item_image);
    ImageView arrowImageView = convertView.findViewById(R.id.node_adapter_item_content_image_chevron);
    arrowImageView.setColorFilter(listTitleColour());
  }

  private void setUpSectionCell(SectionViewHolder viewHolder, View convertView) {

    viewHolder.textView = convertView.findViewById(R.id.AppSectionHighlight);
    styleListTitle(viewHolder.textView);
    viewHolder.linearLayout = convertView.findViewById(R.id.item_section_linear_layout);
  }

  private void populateNodeView(NodeViewHolder viewHolder, final Node node) {

    viewHolder.itemNameTextView.setText(node.name);

    // An empty overview hides the view, so a recycled row never shows an earlier item's overview.
    if (!node.overview.equals("")) {
      viewHolder.itemOverviewTextView.setText(node.overview);
      viewHolder.itemOverviewTextView.setVisibility(View.VISIBLE);
    } else {
      viewHolder.itemOverviewTextView.setVisibility(View.GONE);
    }
    // Asks for a 100 by 100 image; the task receives the node, the target view and the size.
    loadBitmap(mContext, node, viewHolder.itemImageView, 100, 100);
  }

  private void populateContentView(ContentViewHolder viewHolder, final Content content) {

    viewHolder.itemNameTextView.setText(content.name);

    // Same rule as for nodes: an empty overview hides the view instead of leaving old text.
    if (content.overview.equals("")) {
      viewHolder.itemOverviewTextView.setVisibility(View.GONE);
    } else {
      viewHolder.itemOverviewTextView.setText(content.overview);
      viewHolder.itemOverviewTextView.setVisibility(View.VISIBLE);
    }

    loadBitmap(mContext, content, viewHolder.itemImageView, 100, 100);
  }

  private void populateAppSectionView(SectionViewHolder viewHolder, final AppSectionHighlight appSection) {


    viewHolder.textView.setText(appSection.getAppSection());
    // Reset on each bind, so a section row is always white whatever colour was applied at
    // inflation.
    viewHolder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
  }

  public void loadBitmap(Context context, Content content, ImageView imageView, int width,
      int height) {
    BitmapWorkerTask task =
        new BitmapWorkerTask(context, content, imageView, width, height);
    task.execute();
  }

  public void loadBitmap(Context context, Node node, ImageView imageView, int width, int height) {
    BitmapWorkerTask task = new BitmapWorkerTask(context, node, imageView, width, height);
    task.execute();
  }
}
