package app.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.RunningAppsFragment;
import com.belsania.kh.taskmanager.util.listener.AppScanListener;
import com.belsania.kh.taskmanager.util.listener.AppsBoostListener;

/**
 * An adapter which supplies the fragments shown in the viewPager.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private RunningAppsFragment secondFragment, firstFragment;

    private String[] titles;

    private AppScanListener listener;

    public TabPagerAdapter(FragmentManager fm, String[] titles, AppScanListener listener) {
        super(fm);
        this.titles = titles;
        this.listener = listener;
        // Both fragments are created up front and reused; getItem never builds a new one.
        secondFragment = RunningAppsFragment.newInstance(1);
        firstFragment = RunningAppsFragment.newInstance(0);

        secondFragment.setListener(listener);
        firstFragment.setListener(listener);
    }

    @Override
    public int getCount() {
        // The page count follows titles, but only two fragments exist, so every position past 0
        // gets the second fragment.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        // Any position other than 0, including ones beyond 1, maps to the second fragment.
        if (position == 0)
            return this.firstFragment;
        else
            return secondFragment;
    }

    /**
     * After a restore the fragment manager hands back the fragments it kept without calling
     * getItem, so those become the pages whose state is reported below.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RunningAppsFragment fragment = (RunningAppsFragment) super.instantiateItem(container, position);
        fragment.setListener(listener);
        if (position == 0)
            firstFragment = fragment;
        else
            secondFragment = fragment;
        return fragment;
    }

    /**
     * Retrieve the latest state of the second fragment instance.
     * @return state of the fragment.
     */
    public AppsBoostListener getSecondState() {
        // Reads the state straight from the fragment held here, so it reflects that instance only.
        return secondFragment.asProcessCallback();
    }
    /**
     * Retrieve the latest state of the first fragment instance.
     * @return state of the fragment.
     */
    public AppsBoostListener getFirstState() {
        return firstFragment.asProcessCallback();
    }
}
