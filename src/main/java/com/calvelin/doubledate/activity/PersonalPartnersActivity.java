/*
 * Lists the partners of a user, taken as a parcelable list from the "personal_partners_list"
 * extra. The "uid" extra chooses between a title for the signed-in user and one for someone else.
 * A missing intent, a missing list or an empty list swaps the recycler for the empty view. The
 * back button's listener receives this activity.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.R;
import com.calvelin.doubledate.adapter.PersonalPartnerAdapter;

import java.util.ArrayList;

public class PersonalPartnersActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_partners);

        TextView title = (TextView)findViewById(R.id.title);

        RecyclerView recycler = (RecyclerView) findViewById(R.id.activity_personal_partners_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);

        if (getIntent() != null) {
            // The raw, untyped list is passed straight to the adapter without checking element
            // types.
            ArrayList users = getIntent().getParcelableArrayListExtra("personal_partners_list");
            String uid = getIntent().getStringExtra("uid");
            // A null uid keeps whatever title the layout defines.
            if(uid!=null) {
                if(uid.equals(DemoApplication.getCurrentUserId())) {
                    title.setText("我的玩伴");
                }else{
                    title.setText("Ta的玩伴");
                }
            }
            // The recycler is shown only when at least one partner was passed; with size 0 the
            // empty view is shown instead.
            if (users != null && users.size() > 0) {
                recycler.setVisibility(View.VISIBLE);
                findViewById(R.id.empty_view).setVisibility(View.GONE);
                PersonalPartnerAdapter adapter = new PersonalPartnerAdapter(this, users);
                recycler.setAdapter(adapter);
            }else{
                recycler.setVisibility(View.GONE);
                findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            }
        }else{
            // The same empty state is used when there is no intent at all.
            recycler.setVisibility(View.GONE);
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        }

        ImageButton closeButton = (ImageButton) findViewById(R.id.back_im);
        closeButton.setOnClickListener(new PersonalPartnersCloseClick(this));
    }
}
