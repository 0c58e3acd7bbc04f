/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), written from the project's calls: the SDK is not
 * served and its chat runs on Qiyu's servers.
 */
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The service chat screen: shows its title and the staff group it talks to. No staff answers here.
 */
public class ServiceMessageActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_GROUP = "groupId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getTitle() + "\nStaff group " + getIntent().getLongExtra(EXTRA_GROUP, 0));
        setContentView(text);
    }
}
