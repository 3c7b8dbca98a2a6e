/*
 * Stand-in for the multiple-image-select library (image picker), which no registry serves: a
 * small working picker built in code (no XML resources). It lists the device's pictures from
 * MediaStore (their DATA paths, newest first) in a ListView. With the "limit" extra at 1 (or
 * absent), a tap returns that picture; with a higher limit, taps tick pictures and the picker
 * returns when the limit is reached or "Done" is tapped. The result is RESULT_OK with a
 * ParcelableArrayList<Image> extra "images"; Back returns RESULT_CANCELED.
 * Needs a manifest entry:
 * <activity android:name="com.darsh.multipleimageselect.activities.AlbumSelectActivity" />
 */
package com.darsh.multipleimageselect.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.darsh.multipleimageselect.models.Image;

import java.util.ArrayList;

public class AlbumSelectActivity extends Activity {
    private static final String TAG = "AlbumSelectActivity";

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;
    private int limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Select image");
        limit = Math.max(1, getIntent().getIntExtra("limit", 1));
        loadPaths();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        if (limit > 1) {
            Button done = new Button(this);
            done.setText("Done");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnChecked();
                }
            });
            root.addView(done, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, limit > 1
                ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, paths));
        if (limit > 1) {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (limit == 1) {
                    ArrayList<Image> images = new ArrayList<>();
                    images.add(new Image(paths.get(position)));
                    finishWith(images);
                } else if (listView.getCheckedItemCount() >= limit) {
                    returnChecked();
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView empty = new TextView(this);
        empty.setText("No pictures found");
        empty.setPadding(32, 32, 32, 32);
        root.addView(empty, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        listView.setEmptyView(empty);

        setContentView(root);
    }

    private void loadPaths() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return;
            }
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (column >= 0 && cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (path != null) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // E.g. no permission to read external storage: show an empty list.
            Log.e(TAG, "Cannot list pictures", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void returnChecked() {
        ArrayList<Image> images = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; checked != null && i < checked.size() && images.size() < limit; i++) {
            if (checked.valueAt(i)) {
                images.add(new Image(paths.get(checked.keyAt(i))));
            }
        }
        if (images.isEmpty()) {
            return;
        }
        finishWith(images);
    }

    private void finishWith(ArrayList<Image> images) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("images", images);
        setResult(RESULT_OK, data);
        finish();
    }
}
