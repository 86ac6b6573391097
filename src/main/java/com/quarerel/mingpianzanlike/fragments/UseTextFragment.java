/*
 * Shows the rights text: the configured description is rendered as HTML, or the rightsContent
 * string resource is used when that description is empty. With no config loaded, the TextView
 * keeps its layout text.
 */
package com.quarerel.mingpianzanlike.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarerel.mingpianzanlike.MyApplication;
import com.quarerel.mingpianzanlike.R;
import com.quarerel.mingpianzanlike.model.MyConfig;

public class UseTextFragment extends Fragment {

    @BindView(R.id.rightsContent)
    TextView rightsContent;
    private MyConfig config;

    public UseTextFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_use_text, container, false);
        ButterKnife.bind(this, rootView);
        // Any exception from loading is printed and the inflated view is still returned, so a
        // loading error does not stop the fragment from being created.
        try {
            loadDescription(rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void loadDescription(View rootView) {
        config = MyApplication.getInstance().getConfig();
        if (config != null) {
            String description = config.getDescription();
            // Both branches go through Html.fromHtml, so the fallback resource is read as HTML
            // markup too: "<b>x</b>" shows as a bold x.
            if (TextUtils.isEmpty(description)) {
                rightsContent.setText(Html.fromHtml(getResources().getString(R.string.rightsContent)));
            } else {
                rightsContent.setText(Html.fromHtml(description));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
