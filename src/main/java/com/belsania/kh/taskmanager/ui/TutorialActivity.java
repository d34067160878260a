/*
 * Intro screen where a ViewPager shows four IntroFragment pages, each built for its position. Each
 * page selection is sent to every attached fragment that implements PageChangeListener, with the
 * position and the page count for its dots. The start button opens the dashboard and finishes this
 * screen, so Back does not return to the intro.
 */
package com.belsania.kh.taskmanager.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.fragments.IntroFragment;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.intent.DashboardIntent;

/**
 * Pages through the four intro pages, tells the pages which one is shown, and goes on to the
 * dashboard from its button.
 */
public class TutorialActivity extends AppCompatActivity {
    /**
     * Used both as the adapter's count and as the dot count sent to listeners, so the two always
     * agree.
     */
    private static final int PAGE_COUNT = 4;

    public interface PageChangeListener {
        void onPageChanged(int position, int dotCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ViewPager pager = findViewById(R.id.view_pager);
        // FragmentPagerAdapter keeps pages it has built in the fragment manager and calls getItem
        // only for positions not built yet.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return IntroFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Goes over the fragments the manager currently holds, so pages not yet created
                // miss the event; selecting the third page sends (2, 4).
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof PageChangeListener) {
                        ((PageChangeListener) fragment).onPageChanged(position, PAGE_COUNT);
                    }
                }
            }
        });
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new DashboardIntent(TutorialActivity.this));
                finish();
            }
        });
    }
}
