/*
 * Holds an ordered list of fragments for a ViewPager2 and hands each one out by position; the list
 * only grows.
 */
package com.dorsara.wisemana.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 文件详情分页，每页一个文件
 */
public class FileFragmentPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public FileFragmentPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    /**
     * Pages may be added after the adapter is set on the pager; each one is announced as inserted.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // The new page sits at the last index, so the third page added is announced at position 2.
        notifyItemInserted(fragments.size() - 1);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than creating a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
