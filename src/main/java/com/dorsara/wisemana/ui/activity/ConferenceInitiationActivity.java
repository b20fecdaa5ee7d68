/*
 * Shows a menu titled 会议发起 whose three buttons each open a different meeting activity, while back
 * closes the screen.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyActivity;

public class ConferenceInitiationActivity extends MyActivity {

    @BindView(R.id.title)
    TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_conference_initiation);
        title.setText("会议发起");

    }


    /**
     * Each button id maps to exactly one activity; the menu stays on the back stack underneath it.
     */
    @OnClick({R.id.back, R.id.yjylhy, R.id.jypxhy, R.id.aqschy})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.yjylhy:
                startActivity(new Intent(this, EmergencyDrillActivity.class));
                break;

            case R.id.jypxhy:
                startActivity(new Intent(this, MeetingEducateActivity.class));
                break;

            case R.id.aqschy:
                startActivity(new Intent(this, MeetingSafeActivity.class));

                break;
        }
    }

}
