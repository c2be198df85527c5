/*
 * Shows full-screen pictures in a swipeable pager built from the "imageUrls" intent extra, opening
 * at the "position" extra (0 when absent), and plays a custom exit animation when closed.
 */
package com.bellevik.aroundme.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.core.common.adapters.PicturesPagerAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellevik.aroundme.R;

import java.util.ArrayList;

public class PictureFullViewActivity extends AppCompatActivity {

    @BindView(R.id.pictures_pager) public ViewPager picturesPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_full_view);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        ArrayList<String> imageUrls = intent.getStringArrayListExtra("imageUrls");
        PicturesPagerAdapter adapter = new PicturesPagerAdapter(getSupportFragmentManager(), imageUrls);
        // Keeps two pages on each side of the current one alive, so neighbouring pictures are
        // already in place when swiping.
        picturesPager.setOffscreenPageLimit(2);
        picturesPager.setAdapter(adapter);
        picturesPager.setCurrentItem(intent.getIntExtra("position", 0));
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the close button's, runs this: 0 gives the activity beneath no
        // enter animation, while picture_exit animates this one leaving.
        overridePendingTransition(0, R.anim.picture_exit);
    }
}
