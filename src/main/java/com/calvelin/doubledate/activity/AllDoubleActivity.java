/*
 * Lists the doubles whose ids arrive in the intent and opens a double's space when one is tapped.
 * start puts the id list under EXTRA_DOUBLE_IDS. setup reads it back, binds back_im to finish and
 * fills the ListView through an inline adapter backed by doubleIds. Each row is a DoubleView that
 * loads its own data from the id, so the page itself holds only strings.
 */
package com.calvelin.doubledate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.calvelin.doubledate.R;
import com.calvelin.doubledate.views.DoubleView;

import java.util.ArrayList;

/**
 * 全部Double: every double of a group chat; a tap opens the double's space.
 */
public class AllDoubleActivity extends BaseActivity {

    private static final String EXTRA_DOUBLE_IDS = "extra_double_ids";

    ArrayList<String> doubleIds;

    public static void start(Activity activity, ArrayList<String> doubleIds) {
        Intent intent = new Intent(activity, AllDoubleActivity.class);
        intent.putStringArrayListExtra(EXTRA_DOUBLE_IDS, doubleIds);
        activity.startActivity(intent);
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_double);
        doubleIds = getIntent().getStringArrayListExtra(EXTRA_DOUBLE_IDS);
        // A missing extra becomes an empty list, so getCount and getItem never see null and the
        // list simply shows nothing.
        if (doubleIds == null) {
            doubleIds = new ArrayList<String>();
        }
        findViewById(R.id.back_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return doubleIds.size();
            }

            @Override
            public String getItem(int position) {
                return doubleIds.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The row position serves as the id; doubleIds is not changed after setup, so
                // positions stay valid.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The recycled row is reused only when it is a DoubleView; otherwise a new one is
                // built. Either way setDataByRid rebinds it, so a reused row never keeps another
                // double's data.
                DoubleView doubleView = convertView instanceof DoubleView ? (DoubleView) convertView
                        : new DoubleView(AllDoubleActivity.this);
                doubleView.setDataByRid(getItem(position));
                return doubleView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the id straight from doubleIds; the position matches the row because the
                // adapter indexes the same list.
                DoubleSpaceActivity.start(AllDoubleActivity.this, doubleIds.get(position));
            }
        });
    }
}
