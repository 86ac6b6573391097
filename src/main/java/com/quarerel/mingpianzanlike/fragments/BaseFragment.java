package com.quarerel.mingpianzanlike.fragments;

import android.support.v4.app.Fragment;

/**
 * Parent of the tab fragments hosted by TempActivity.
 */
public class BaseFragment extends Fragment {
}
