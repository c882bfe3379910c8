/*
 * Shows a content item backed by a PDF: its title, a text body and two tappable views that open
 * the file in an external viewer. Both tap handlers fetch the file from the content at tap time
 * and pass it to openPdf. openPdf shares the file through a FileProvider URI and falls back to a
 * dialog pointing to the Play Store when no app can view PDFs. The application is restored from
 * its saved long id before loadContent and the view setup run, since the styling reads it.
 */
package net.renrarix.situate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

/**
 * A fragment that displays file content in the app.
 */
public class ContentFileFragment extends ContentFragment {

    private View rootView;

    private TextView body, title;

    private ImageView openPdfImageView;

    private TextView openPdfTextView;

    private static final String APPLICATION_ID = "APPLICATION_ID";

    public static Fragment newInstance(Content content, applications application) {
        ContentFileFragment fragment = new ContentFileFragment();
        fragment.mContent = content;
        fragment.mApplication = application;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // The saved id is narrowed from long to int for the lookup, and a missing key gives 0.
            mApplication = applications.find((int) savedInstanceState.getLong(APPLICATION_ID, 0));
        }

        loadContent(savedInstanceState);
        rootView = inflater.inflate(R.layout.content_file_fragment, container, false);

        openPdfImageView = rootView.findViewById(R.id.open_pdf_image_view);
        openPdfTextView = rootView.findViewById(R.id.open_pdf_text_view);

        title = rootView.findViewById(R.id.fragment_content_file_title_text_view);
        body = rootView.findViewById(R.id.fragment_content_file_body);

        // mContent.file is called on each tap, not when the view is built.
        openPdfImageView.setOnClickListener(v -> openPdf(mContent.file(getContext())));
        openPdfTextView.setOnClickListener(v -> openPdf(mContent.file(getContext())));

        setUpView();

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(APPLICATION_ID, mApplication.remote_id);
        super.onSaveInstanceState(outState);
    }

    private void setUpView() {
        title = rootView.findViewById(R.id.fragment_content_file_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), title, mApplication);

        if (mContent.showTitle == null || mContent.showTitle) {
            title.setText(mContent.name);
        } else if (!mContent.showTitle) {
            title.setVisibility(View.GONE);
        }

        // The body is set first and then styled with the application's text font and colour.
        body.setText(mContent.body);
        TextViewFontAndColorUtils.applyFontAndColorToText(getActivity(), body, mApplication);

    }

    public void openPdf(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Grants the chosen viewer read access to the content URI; without it the viewer could not
        // open the file.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // getUriForFile throws IllegalArgumentException when no provider has this authority or the
        // file lies outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(getContext(), "net.renrarix.xicato", file);
        intent.setDataAndType(uri, "application/pdf");

        // resolveActivity returns null when no installed app handles ACTION_VIEW for
        // application/pdf. That switches to the install dialog instead of letting startActivity
        // throw.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.install_pdf_viewer_title);
            builder.setMessage(R.string.install_pdf_viewer_message);

            builder.setPositiveButton(R.string.install_pdf_viewer_open_play_store, (dialog, which) -> openPlayStore());
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    }

    private void openPlayStore() {
        try {
            // Searches the store for PDF viewers. On a device without a market handler,
            // ActivityNotFoundException is ignored and the tap does nothing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=Pdf Viewer&c=apps")));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
