/*
 * Shows one page of a four-page tutorial: the page index from the arguments selects a title,
 * subtitle and screenshot, and a row of four indicator dots marks the current page. onCreate
 * injects the Picasso instance into imageLoader, which onCreateView needs, and reads the page.
 * onCreateView fills the texts and image. onViewCreated queues the dot setup on the main thread
 * and loads the screenshot again through Picasso.get(). The hosting activity can also call
 * onPageChanged to move the highlight.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.databinding.FragmentTutorialBinding;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.ui.TutorialActivity;
import com.squareup.picasso.Picasso;

public class IntroFragment extends Fragment implements TutorialActivity.PageChangeListener {

  /**
   * Key for the page index stored by newInstance.
   */
  private final static String ARG_MODE = "arg_mode";

  /**
   * One dot per page, built by addDots; it stays null until the posted runnable runs, which
   * updateDots checks for.
   */
  private ImageView[] dots;

  private int page;

  private final int dotCount = 4;

  /**
   * Package-private so ImageLoaderInjector can set it; it must be set before onCreateView loads
   * the screenshot.
   */
  Picasso imageLoader;

  private FragmentTutorialBinding binding;

  /**
   * Clears the indicator row first, so repeated calls replace the dots instead of stacking them.
   * Each dot gets the unselected drawable and 8-pixel side margins, since setMargins takes pixels.
   * Dot 0 is then highlighted.
   */
  private void addDots() {
    Context context = getContext();
    dots = new ImageView[dotCount];
    binding.indicator.removeAllViews();
    for (int i = 0; i < dotCount; i++) {
      dots[i] = new ImageView(context);
      dots[i].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.nonselecteditem_dot));
      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);

      params.setMargins(8, 0, 8, 0);

      binding.indicator.addView(dots[i], params);
    }

    dots[0].setImageDrawable(
        androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.selecteditem_dot));
  }

  public static IntroFragment newInstance(int mode) {
    Bundle args = new Bundle();
    args.putInt(ARG_MODE, mode);
    IntroFragment fragment = new IntroFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Greys the first dotCount dots, then highlights the one at position; example: position 2 leaves
   * dots 0, 1 and 3 grey and dot 2 selected. Nothing happens before addDots has run.
   */
  private void updateDots(final int position, final int dotCount) {
    Context context = getContext();
    if (dots != null && dots.length > 0) {

      for (int i = 0; i < dotCount; i++) {
        if (dots[i] != null) {
          dots[i].setImageDrawable(
              androidx.core.content.ContextCompat.getDrawable(context, R.drawable.nonselecteditem_dot));
        }
      }
      if (dots[position] != null) {
        dots[position].setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(context, R.drawable.selecteditem_dot));
      }
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TaskManagerApp.getAppComponent(getContext()).injectIntroFragment(this);
    // Pages 0 to 3 pick the content below; any other value leaves the layout's own texts and no
    // screenshot.
    page = getArguments().getInt(ARG_MODE);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentTutorialBinding.inflate(inflater, container, false);

    if (page == 0) {
      binding.title.setText(getString(R.string.intro_boost_title_new));
      binding.subtitle.setText(getString(R.string.intro_boost_subtitle_new));
      imageLoader.load(R.drawable.advance).into(binding.screenshot);
    } else if (page == 1) {
      binding.title.setText(getString(R.string.intro_cache_title));
      binding.subtitle.setText(getString(R.string.intro_cache_subtitle));
      imageLoader.load(R.drawable.cache).into(binding.screenshot);
    } else if (page == 2) {
      binding.title.setText(getString(R.string.intro_uninstall_title));
      binding.subtitle.setText(getString(R.string.intro_uninstall_subtitle));
      imageLoader.load(R.drawable.uninstall).into(binding.screenshot);
    } else if (page == 3) {
      binding.title.setText(getString(R.string.intro_info_title));
      binding.subtitle.setText(getString(R.string.intro_info_subtitle));
      imageLoader.load(R.drawable.detail).into(binding.screenshot);
    }

    return binding.root;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Queued on the main thread, so the dots are built after this callback returns. A
    // NullPointerException in that work is printed rather than thrown.
    new Handler().post(new Runnable() {
      @Override public void run() {
        try {
          addDots();
          // addDots always highlights dot 0, so this moves the highlight to this fragment's own
          // page.
          updateDots(page, dotCount);
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
      }
    });
    // -1 marks a page outside 0 to 3, for which no image is loaded; this load uses the global
    // Picasso.get() instance, not the injected one.
    int drawableRes = -1;
    if (page == 0) {
      drawableRes = R.drawable.advance;
    } else if (page == 1) {
      drawableRes = R.drawable.cache;
    } else if (page == 2) {
      drawableRes = R.drawable.uninstall;
    } else if (page == 3) {
      drawableRes = R.drawable.detail;
    }
    if (drawableRes != -1) {
      Picasso.get().load(drawableRes).into(binding.screenshot);
    }
  }

  /**
   * Passes the caller's position and count straight to updateDots.
   */
  @Override public void onPageChanged(int position, int dotCount) {
    updateDots(position, dotCount);
  }
}
