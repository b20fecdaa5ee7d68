/*
 * Shows one of three tab pages in a single container, creating each page the first time its tab is
 * picked and only hiding it when another tab is chosen, so a page keeps its state across switches.
 * The tabs and fragments arrays share indexes 0 to 2, and current tracks which index is shown.
 * After the activity is recreated, onCreate finds the pages the fragment manager restored, using
 * the same tags that select gives them, and hides them before select(0) shows the home page.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.ui.fragment.HomeFragment;
import com.dorsara.wisemana.ui.fragment.MessageFragment;
import com.dorsara.wisemana.ui.fragment.UserFragment;

/**
 * 登录后的主页：首页、消息、我的
 */
public class IndexActivity extends MyActivity {
    /**
     * Slot i stays null until select creates that page or onCreate recovers a restored one.
     */
    private final Fragment[] fragments = new Fragment[3];
    private final TextView[] tabs = new TextView[3];
    /**
     * -1 means nothing is shown yet, so the first select call has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_index);
        tabs[0] = findViewById(R.id.tab_home);
        tabs[1] = findViewById(R.id.tab_message);
        tabs[2] = findViewById(R.id.tab_user);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> select(index));
        }
        // On recreation the old fragments come back on their own. Without finding them here, the
        // array would be empty and select would add a second copy on top of the restored pages,
        // which would still be visible.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
            transaction.commit();
        }
        select(0);
    }

    /**
     * 切换到第 index 个页面，已创建的页面隐藏保留
     */
    public void select(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            // Any index other than 0 or 1 builds a UserFragment. An index outside 0 to 2 fails on
            // the array access first.
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new MessageFragment() : new UserFragment();
            // The tag is the index as text ("0", "1", "2"), which is the key the restore loop in
            // onCreate looks up.
            transaction.add(R.id.index_content, fragments[index], String.valueOf(index));
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        current = index;
        // Every tab is recoloured: the selected one gets colorPrimary and the rest get text_hint.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.text_hint));
        }
    }
}
