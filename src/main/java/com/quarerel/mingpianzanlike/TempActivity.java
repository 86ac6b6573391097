/*
 * Hosts three tab fragments in the content frame, switched by the bottom navigation and starting
 * on the home tab. showTab hides whichever fragments already exist, then either adds the chosen
 * one on first use or shows it again, in one transaction. After a recreation, onCreate looks up
 * the fragments by tag first, so showTab reuses them instead of adding new ones. The options menu
 * opens CommentActivity or SettingActivity.
 */
package com.quarerel.mingpianzanlike;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarerel.mingpianzanlike.fragments.HomeFragment;
import com.quarerel.mingpianzanlike.fragments.LikeFragment;
import com.quarerel.mingpianzanlike.fragments.MeFragment;
import com.quarerel.mingpianzanlike.util.L;

public class TempActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind through TempActivity_ViewBinding, which assigns
     * them directly, so they cannot be private.
     */
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;

    /**
     * findFragmentByTag matches restored fragments to fields only through these tags. If a tag
     * changes, the lookup misses the restored fragment and showTab adds another instance.
     */
    private static final String homeFragmentTag = "coursesFragment";
    private static final String likeFragmentTag = "messageFragment";
    private static final String meFragmentTag = "meFragment";
    HomeFragment homeFragment;
    MeFragment meFragment;
    LikeFragment likeFragment;
    private FragmentManager fragmentManager;
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
        // Must follow setContentView, so that the bound views already exist.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        actionBar = getSupportActionBar();

        if (savedInstanceState != null) {
            L.log("savedInstanceState != null");
            // This means that this activity is running with an existing instance.
            // There is no need to initialize fragments here, just select the right one.
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(homeFragmentTag);
            likeFragment = (LikeFragment) fragmentManager.findFragmentByTag(likeFragmentTag);
            meFragment = (MeFragment) fragmentManager.findFragmentByTag(meFragmentTag);
        }

        // Runs after the tag lookup, so a restored home fragment is shown rather than added a
        // second time.
        showTab(1);

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                L.log("dianji点击：");
                // The menu item ids map to the tab numbers 1, 2 and 3 that showTab expects.
                if (item.getItemId() == R.id.recents) {
                    showTab(1);
                    return true;
                } else if (item.getItemId() == R.id.favorites) {
                    showTab(2);
                } else if (item.getItemId() == R.id.nearby) {
                    showTab(3);
                }

                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Both items open a separate activity and return true so the event is not passed on.
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                L.log("发名片");
                startActivity(new Intent(this, CommentActivity.class));
                return true;
            case R.id.menu_shezhi:
                L.log("发名片");
                startActivity(new Intent(this, SettingActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * tabId is expected to be 1, 2 or 3. Any other value only hides the fragments that exist and
     * then commits.
     */
    private void showTab(int tabId) {
        if (tabId == 2) {
            // From API 21 on, the status bar takes colorPrimaryDark and the action bar gets a
            // solid #303F9F background.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // finally change the color
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                int color = Color.parseColor("#303F9F");
                ColorDrawable colorDrawable = new ColorDrawable(color);
                if (colorDrawable != null) {
                    actionBar.setBackgroundDrawable(colorDrawable);
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // finally change the color
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                int color = Color.parseColor("#303F9F");
                ColorDrawable colorDrawable = new ColorDrawable(color);
                if (colorDrawable != null) {
                    actionBar.setBackgroundDrawable(colorDrawable);
                }
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideOtherTabs(transaction, tabId);


        switch (tabId) {
            case 1:
                // Each fragment is created and added on the first visit to its tab, and only shown
                // on later visits.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.content, homeFragment, homeFragmentTag);
                } else {
                    transaction.show(homeFragment);
                }

                break;
            case 2:
                if (likeFragment == null) {
                    likeFragment = new LikeFragment();
                    transaction.add(R.id.content, likeFragment, likeFragmentTag);
                } else {
                    transaction.show(likeFragment);
                }
                break;
            case 3:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.content, meFragment, meFragmentTag);
                } else {
                    transaction.show(meFragment);
                }
                break;
        }


        // This commits even after the state is saved, but a change made then is not kept if the
        // activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every created fragment except the one for tabId, so only one tab is visible after the
     * commit.
     */
    private void hideOtherTabs(FragmentTransaction transaction, int tabId) {
        if (homeFragment != null && tabId != 1) {
            transaction.hide(homeFragment);
        }
        if (likeFragment != null && tabId != 2) {
            transaction.hide(likeFragment);
        }
        if (meFragment != null && tabId != 3) {
            transaction.hide(meFragment);
        }
    }


    @Override
    public void onDestroy() {//强制关闭重启后，activity会重置，但是fragment不会重置，会保持之前的引用
        super.onDestroy();
    }


}
