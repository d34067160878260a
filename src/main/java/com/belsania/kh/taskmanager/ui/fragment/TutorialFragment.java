/*
 * Shows one page of a four-page tutorial. The mode from the arguments picks the title, subtitle
 * and screenshot, and is also the index of the highlighted dot in a row of page indicators.
 * onCreateView fills the texts and loads the image through the injected Picasso; onViewCreated
 * posts building the dots and highlighting the page's own mode. The host calls onChanged with the
 * current page to move the highlight, and setUserVisibleHint reloads the screenshot when the page
 * becomes visible.
 */
package com.belsania.kh.taskmanager.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsania.kh.taskmanager.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.databinding.FragmentTutorialBinding;
import com.belsania.kh.taskmanager.ui.TutorialActivity;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class TutorialFragment extends Fragment implements TutorialActivity.PageChanged {
    private static final String ARG_MODE = "arg_mode";
    /**
     * The mode values double as dot positions, so each must stay within 0 to MAX - 1; setIndex
     * indexes dots with the mode.
     */
    public static final int TUTORIAL_BOOST = 0;
    public static final int TUTORIAL_CACHE = 1;
    public static final int TUTORIAL_UNINSTALL = 2;
    public static final int TUTORIAL_INFO = 3;
    /**
     * Number of indicator dots, equal to the number of modes.
     */
    private final int MAX = 4;

    private int mMode;

    /**
     * Null until initIndicator runs; setIndex does nothing before then.
     */
    private ImageView[] dots;
    private FragmentTutorialBinding mBinding;

    @Inject
    Picasso mPicasso;

    /**
     * Retention SOURCE means the allowed values are checked only by tools, not at runtime; an
     * unknown mode leaves the texts and image at their layout defaults.
     */
    @IntDef({TUTORIAL_BOOST, TUTORIAL_CACHE, TUTORIAL_UNINSTALL, TUTORIAL_INFO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TutorialMode {
    }

    public static TutorialFragment newInstance(@TutorialMode int mode) {
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView uses mPicasso.
        TaskManagerApp.getAppComponent(getContext()).inject(this);
        mMode = getArguments().getInt(ARG_MODE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentTutorialBinding.inflate(inflater, container, false);
        if (mMode == TUTORIAL_BOOST) {
            mBinding.title.setText(getString(R.string.intro_boost_title));
            mBinding.subtitle.setText(getString(R.string.intro_boost_subtitle));
            mPicasso.load(R.drawable.advance).into(mBinding.screenshot);
        } else if (mMode == TUTORIAL_CACHE) {
            mBinding.title.setText(getString(R.string.intro_cache_title));
            mBinding.subtitle.setText(getString(R.string.intro_cache_subtitle));
            mPicasso.load(R.drawable.cache).into(mBinding.screenshot);
        } else if (mMode == TUTORIAL_UNINSTALL) {
            mBinding.title.setText(getString(R.string.intro_uninstall_title));
            mBinding.subtitle.setText(getString(R.string.intro_uninstall_subtitle));
            mPicasso.load(R.drawable.uninstall).into(mBinding.screenshot);
        } else if (mMode == TUTORIAL_INFO) {
            mBinding.title.setText(getString(R.string.intro_info_title));
            mBinding.subtitle.setText(getString(R.string.intro_info_subtitle));
            mPicasso.load(R.drawable.detail).into(mBinding.screenshot);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Handler handler = new Handler();
        // Building the indicator is deferred to a later message on this thread's looper; any
        // NullPointerException inside is printed and swallowed, leaving the page without dots
        // rather than failing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    initIndicator();
                    setIndex(mMode, MAX);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the page becomes visible while attached; it uses Picasso.with instead of
        // the injected instance.
        if (isVisibleToUser && isAdded()) {
            if (mMode == TUTORIAL_BOOST) {
                if (mBinding.screenshot != null) {
                    Picasso.with(getContext()).load(R.drawable.advance).into(mBinding.screenshot);
                }
            } else if (mMode == TUTORIAL_CACHE) {
                if (mBinding.screenshot != null) {
                    Picasso.with(getContext()).load(R.drawable.cache).into(mBinding.screenshot);
                }
            } else if (mMode == TUTORIAL_UNINSTALL) {
                if (mBinding.screenshot != null) {
                    Picasso.with(getContext()).load(R.drawable.uninstall).into(mBinding.screenshot);
                }
            } else if (mMode == TUTORIAL_INFO) {
                if (mBinding.screenshot != null) {
                    Picasso.with(getContext()).load(R.drawable.detail).into(mBinding.screenshot);
                }
            }
        }
    }

    /**
     * Resets the first max dots to unselected and then highlights position, e.g. position 2 with
     * max 4 leaves dots 0, 1 and 3 plain and dot 2 selected. max must not exceed dots.length and
     * position must be inside the array.
     */
    private void setIndex(int position, int max) {
        Context context = getContext();
        if (dots != null && dots.length > 0) {
            for (int j = 0; j < max; j++) {
                if (dots[j] != null) {
                    dots[j].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.nonselecteditem_dot));
                }
            }
            if (dots[position] != null) {
                dots[position].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selecteditem_dot));
            }
        }
    }

    /**
     * Clears the container first so repeated calls do not stack dots, adds MAX dots and highlights
     * dot 0; onViewCreated then calls setIndex to move the highlight to this page's mode.
     */
    private void initIndicator() {
        Context context = getContext();
        dots = new ImageView[MAX];
        mBinding.indicator.removeAllViews();
        for (int i = 0; i < MAX; i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.nonselecteditem_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 8 gap is not scaled for screen density.
            params.setMargins(8, 0, 8, 0);

            mBinding.indicator.addView(dots[i], params);
        }
        dots[0].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selecteditem_dot));
    }

    @Override
    public void onChanged(int currentPosition, int max) {
        setIndex(currentPosition, max);
    }
}
