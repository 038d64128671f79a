// Stands in for the PhotoViewer library: shows the tapped image in a full-screen dialog.
package com.wanglu.photoviewerlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class PhotoViewer {
    public static final PhotoViewer INSTANCE = new PhotoViewer();

    public interface ShowImageViewInterface {
        void show(ImageView imageView, String url);
    }

    private ArrayList<String> data;
    private int currentPage;
    private ShowImageViewInterface showImageViewInterface;

    public PhotoViewer setData(ArrayList<String> data) {
        this.data = data;
        return this;
    }

    public PhotoViewer setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    /**
     * The view the images were tapped in; the full-screen dialog covers it.
     */
    public PhotoViewer setImgContainer(View container) {
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface showImageViewInterface) {
        this.showImageViewInterface = showImageViewInterface;
        return this;
    }

    /**
     * Shows image {@code currentPage} of the data, loaded by the interface; a tap closes it.
     */
    public void start(Context context) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        showImageViewInterface.show(imageView, data.get(currentPage));
        dialog.show();
    }
}
