/*
 * Serves a fixed list of fragments as ViewPager pages, with each fragment's list index as its page
 * position. getItem and getCount read the shared list directly. clear rebuilds the tag
 * FragmentPagerAdapter gives each attached page and removes every match in one transaction.
 */
package spa.lyh.cn.ft_audio.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public abstract class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed by page position, so getItem(i) needs 0 <= i < size or List.get throws
     * IndexOutOfBoundsException.
     */
    private List<Fragment> mFragmentArrayList;
    private FragmentTransaction mCurTransaction;
    private FragmentManager mFragmentManager;
    private Context mContext;

    public MyFragmentPagerAdapter(FragmentManager fm, int behavior, Context mContext, List<Fragment> fragmentArrayList) {
        super(fm, behavior);
        mFragmentManager = fm;
        this.mContext = mContext;
        mFragmentArrayList = fragmentArrayList;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentArrayList.get(i);
    }

    @Override
    public int getCount() {
        return mFragmentArrayList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * Detaches page fragments but leaves the list untouched, so getCount still reports the old
     * size afterwards.
     */
    public void clear(ViewGroup container) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        for (int i = 0; i < mFragmentArrayList.size(); i++) {
            // With the default getItemId the id equals the position, e.g. page 2 in a container
            // with id 7 is looked up as "android:switcher:7:2".
            long itemId = getItemId(i);
            // Do we already have this fragment?
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }
        // Runs the removals synchronously, even if state was already saved. Nulling the field
        // makes the next call begin a fresh transaction.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
