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

import i.g.a.e;
import i.g.a.t;
import i.g.a.w;
import i.g.a.x;

public class PictureFullViewFragment extends Fragment {

    @BindView(R.id.parent) public View parent;
    @BindView(R.id.picture) public ImageView picture;

    /**
     * Fades parent to full opacity when the picture request calls back. The fade length comes from
     * an integer resource.
     */
    public final e imageLoadCallback = new e() {
        @Override
        public void a() {
            parent.animate()
                    .alpha(1f)
                    .setDuration(getResources().getInteger(2131361798));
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

        String imageUrl = getArguments().getString("imageUrl");
        x imageRequest = t.d().e(imageUrl);
        imageRequest.b(placeholder);
        imageRequest.d_3 = true;
        // Center inside may not be combined with an earlier center crop
        w.b requestBuilder = imageRequest.b;
        if (requestBuilder.e) {
            throw new IllegalStateException("Center inside can not be used after calling centerCrop");
        }
        requestBuilder.g = true;
        // The callback is passed here so the fade starts only after this request reaches it.
        imageRequest.c(picture, imageLoadCallback);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running would call back into the views unbound below.
        t.d().a(picture);
        // Clears the views bound in onCreateView. A second call would throw, because the binding
        // has already dropped its target.
        binding.unbind();
    }
}
