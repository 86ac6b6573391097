// Stand-in for multi-image-selector (me.nereo.multi_image_selector); not served by any registry here, written from this app's calls.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for multi-image-selector: an Activity listing the device's images (MediaStore paths,
 * newest first) in a ListView built in code. It takes "max_select_count" (default 9) and
 * "default_list" (paths checked at start); OK returns the checked paths as the ArrayList&lt;String&gt;
 * extra "select_result" with RESULT_OK; back returns RESULT_CANCELED.
 */
public class MultiImageSelectorActivity extends Activity {
    private final List<String> paths = new ArrayList<>();
    private ListView listView;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only max_select_count and default_list are read in this stub; the library's show_camera
        // and select_count_mode extras are ignored, so there is no camera entry.
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        loadImagePaths();

        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelection();
            }
        });
        listView = new ListView(this);
        boolean single = maxCount == 1;
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, paths));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No more than max_select_count checked at once.
                if (listView.getCheckedItemCount() > maxCount) {
                    listView.setItemChecked(position, false);
                }
            }
        });
        ArrayList<String> defaults = getIntent().getStringArrayListExtra("default_list");
        if (defaults != null) {
            for (String path : defaults) {
                int position = paths.indexOf(path);
                if (position >= 0) {
                    listView.setItemChecked(position, true);
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void loadImagePaths() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    paths.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
    }

    private void returnSelection() {
        ArrayList<String> selected = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked != null && checked.get(i)) {
                selected.add(paths.get(i));
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", selected);
        setResult(RESULT_OK, data);
        finish();
    }
}
