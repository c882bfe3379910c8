/*
 * Lists applications, each row showing name, location, postcode, distance in miles, an image and
 * an installed marker. Rows reuse their child views through ViewHolder tags, and each bind resets
 * the image, visibility and listeners so a recycled row shows only its new item. Taps and
 * confirmed uninstalls are passed to the ApplicationInterface set by the host. updateLocations,
 * sortByName and search reorder or replace the items and then refresh the list.
 */
package net.renrarix.situate.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;

import net.renrarix.situate.Location.LocationUtils;
import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.BitmapAppListWorkerTask;
import net.renrarix.situate.utils.CroutonSnackbar;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class ApplicationAdapter extends ArrayAdapter<applications> {

  /**
   * Caches a row's child views once per inflated row, so later binds skip the findViewById
   * lookups.
   */
  static class ViewHolder {

    TextView appNameTextView;

    TextView locationTextView;

    TextView distanceTextView;

    TextView postCodeTextView;

    ImageView appImageView;

    /**
     * Shown only for applications whose isInstalled() is true.
     */
    View installedIconView;
  }

  private List<applications> mApplications;
  private Context mContext;
  private Container mContainer;

  /**
   * Must be set before any row is tapped or an uninstall is confirmed, because the listeners call
   * it without a null check.
   */
  private ApplicationInterface mApplicationInterface;

  public void setApplicationInterface(ApplicationInterface applicationInterface) {
    mApplicationInterface = applicationInterface;
  }

  public ApplicationAdapter(Context context, int textViewResourceId,
      List<applications> applications, Container container) {
    super(context, textViewResourceId, applications);
    mApplications = applications;
    mContext = context;
    mContainer= container;
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {
    final applications item = getItem(position);
    ViewHolder viewHolder;
    // Check if an existing view is being reused, otherwise inflate the view
    if (convertView == null) {
      viewHolder = new ViewHolder();

      convertView = LayoutInflater.from(getContext())
          .inflate(R.layout.applist_fragment_item, parent, false);

      // The background is set only when a row is first inflated; recycled rows keep it because the
      // container is the same for every row.
      convertView.setBackgroundColor(Integer.parseInt(mContainer.getSecondary_colour().replace("#", ""),16) -16777216);


      setUpView(viewHolder, convertView);

      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    // Runs for both new and recycled rows, so every field a row shows must be set or hidden in
    // populateView.
    populateView(viewHolder, item, convertView);

    return convertView;
  }

  private void populateView(ViewHolder viewHolder, final applications item, View convertView) {
  //SETTING CUSTOM FONTS
    TextViewFontAndColorUtils.applyContainerFontAndColorToListTitle(getContext(), viewHolder.appNameTextView, mContainer);
    TextViewFontAndColorUtils.applyContainerFontAndColorToListSummary(getContext(), viewHolder.locationTextView, mContainer);
    TextViewFontAndColorUtils.applyContainerFontAndColorToListSummary(getContext(), viewHolder.postCodeTextView, mContainer);
    TextViewFontAndColorUtils.applyContainerFontAndColorToListSummary(getContext(), viewHolder.distanceTextView, mContainer);


    viewHolder.appNameTextView.setText(item.name);
    viewHolder.locationTextView.setText(item.fullLocation());
    viewHolder.locationTextView.setEllipsize(TextUtils.TruncateAt.END);
    // Long locations are cut to two lines ending in an ellipsis.
    viewHolder.locationTextView.setMaxLines(2);
    viewHolder.postCodeTextView.setText(item.postcode);

    //SET UP DISTANCE AWAY
    if (item.distance != null) {
      Float miles = LocationUtils.metresToMiles(item.distance);
      // "#.#" keeps at most one decimal and drops a trailing zero, so 2.0 prints as "2 mi" and
      // 2.46 as "2.5 mi".
      viewHolder.distanceTextView.setText(new DecimalFormat("#.#").format(miles) + " mi");
      viewHolder.distanceTextView.setVisibility(View.VISIBLE);
    } else {
      // distance stays null until updateLocations has had a location; hiding the view keeps a
      // recycled row from showing an old value.
      viewHolder.distanceTextView.setVisibility(View.GONE);
    }

    // Load the photo for the Application, falling back to the full image
    // Uses the thumbnail if there is one and otherwise the full image; a recycled row first drops
    // the picture, and the pending picture task, of the application it showed before.
    viewHolder.appImageView.setImageDrawable(null);
    viewHolder.appImageView.setTag(null);
    File photo = item.thumbnailFile(mContext);
    if(photo == null) {
      photo = item.imageFile(mContext);
    }

    if (photo != null) {
      Bitmap bitmap = BitmapFactory.decodeFile(photo.getPath());
      // A file that fails to decode gives null, and the image view stays cleared.
      if (bitmap != null) {
        loadBitmap(bitmap, viewHolder.appImageView);
      }
    }

    //Show installed icon
    if (item.isInstalled()) {
      viewHolder.installedIconView.setVisibility(View.VISIBLE);
    } else {
      viewHolder.installedIconView.setVisibility(View.GONE);
    }

    // Listeners are reassigned on every bind, so a recycled row acts on its current item.
    convertView.setOnClickListener(v -> mApplicationInterface.goToApplication(item));
    convertView.setOnLongClickListener(v -> {
      return longClickAlertDialog(item);
    });
  }

  /**
   * Returns true in both branches, which consumes the long press.
   */
  private boolean longClickAlertDialog (applications item) {

    if (item.isInstalled()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setTitle(R.string.alert_dialog_uninstall_app_title);
      builder.setMessage(String.format(
          getContext().getResources().getString(R.string.alert_dialog_uninstall_app_message),
          item.name));

      builder.setPositiveButton(R.string.yes,
          (DialogInterface dialog, int which) -> mApplicationInterface.uninstallApplication(item));
      builder.setNegativeButton(R.string.no, null);

      builder.show();
    } else {
      // The cast requires that the adapter was created with an Activity context.
      CroutonSnackbar.showCustomViewCroutonRed((Activity) mContext,mContext.getResources().getString(R.string.message_app_not_current_install));
    }

    return true;
  }

  private void setUpView(ViewHolder viewHolder, View convertView) {
    viewHolder.appNameTextView = convertView.findViewById(R.id.fragment_app_list_item_application_name);
    viewHolder.locationTextView = convertView.findViewById(R.id.fragment_app_list_item_location_name);
    viewHolder.distanceTextView = convertView.findViewById(R.id.fragment_app_list_item_distance);
    viewHolder.postCodeTextView = convertView.findViewById(R.id.fragment_app_list_item_postcode);
    viewHolder.appImageView = convertView.findViewById(R.id.fragment_app_list_item_image_view);
    viewHolder.installedIconView = convertView.findViewById(R.id.installed_icon);

  }

  /**
   * A null location leaves distances, order and display untouched.
   */
  public void updateLocations(Location location) {
    if (location != null) {
      for (applications application : mApplications) {
        // Stores the distance in metres from the given fix to each application, and the sort below
        // then puts the nearest first.
        application.distance = location.distanceTo(application.location());
      }
      this.sort(new Comparator<applications>() {
        @Override public int compare(applications o1, applications o2) {
          // Ascending order, so an application 300 m away comes before one 1200 m away.
          return Float.compare(o1.distance, o2.distance);
        }
      });
      notifyDataSetChanged();
    }
  }

  public void sortByName() {
    this.sort(new Comparator<applications>() {
      @Override public int compare(applications o1, applications o2) {
        // Uses case-sensitive String order, so uppercase initials sort before lowercase ones, for
        // example "Zoo" before "apple".
        return o1.name.compareTo(o2.name);
      }
    });
    notifyDataSetChanged();
  }

  public void search(String text) {
    // Replaces every item with the results that the static applications.search returns for the
    // text.
    clear();
    addAll(applications.search(text));
    notifyDataSetChanged();
  }

  public void loadBitmap(Bitmap bitmap, ImageView imageView) {
    // A new task is made for each call and is given the image view that will show the bitmap.
    BitmapAppListWorkerTask task = new BitmapAppListWorkerTask(imageView);
    task.execute(bitmap);
  }

  public interface ApplicationInterface {
    void goToApplication(applications item);

    void uninstallApplication (applications item);
  }
}
