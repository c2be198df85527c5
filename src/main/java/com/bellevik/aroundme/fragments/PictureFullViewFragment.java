/*
 * Shows one image full screen, loaded from the URL passed in the "imageUrl" argument. onCreateView
 * inflates the layout and binds parent and picture. It then asks Picasso to load the image into
 * picture with an icon placeholder. When the load succeeds, imageLoadCallback fades parent in.
 * onDestroyView cancels any load still pending for picture and then releases the bound views.
 */
package com.bellevik.aroundme.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.IoniconsIcons;
import com.bellevik.aroundme.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PictureFullViewFragment extends Fragment {

    @BindView(R.id.parent) public View parent;
    @BindView(R.id.picture) public ImageView picture;

    /**
     * Picasso calls this after the asynchronous load finishes. onSuccess reads parent and the
     * fragment's resources, so it relies on the views still being bound. It animates parent's
     * alpha from its current value up to 1 over the picture_fade_in_ms duration.
     */
    public final Callback imageLoadCallback = new Callback() {
        @Override
        public void onSuccess() {
            parent.animate()
                    .alpha(1f)
                    .setDuration(getResources().getInteger(R.integer.picture_fade_in_ms));
        }

        // On failure no fade runs, so parent keeps whatever alpha it had.
        @Override
        public void onError(Exception e) {
        }
    };

    public Unbinder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_picture_full_view, container, false);
        // Keep the unbinder so that onDestroyView() can release these views. Calling unbind a second time
        // throws.
        binding = ButterKnife.bind(this, rootView);

        IconDrawable placeholder = new IconDrawable(getActivity(), IoniconsIcons.ion_image)
                .colorRes(R.color.dark_gray);

        // The caller must put the URL in the arguments under exactly this key.
        String imageUrl = getArguments().getString("imageUrl");
        RequestCreator imageRequest = Picasso.get().load(imageUrl);
        imageRequest.placeholder(placeholder);
        // fit() waits until picture has been measured and resizes the image to its bounds.
        // centerInside() scales the whole image to lie within those bounds without cropping.
        imageRequest.fit();
        imageRequest.centerInside();
        // The load is asynchronous and reports back through imageLoadCallback.
        imageRequest.into(picture, imageLoadCallback);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running would call back into the views unbound below.
        Picasso.get().cancelRequest(picture);
        binding.unbind();
    }
}
