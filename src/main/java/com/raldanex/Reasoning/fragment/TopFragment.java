/*
 * Title screen: the start button routes to the story tutorial or the stage list, the review button
 * opens the store page, and the sound button flips and saves the sound setting.
 */
package com.raldanex.Reasoning.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.raldanex.Reasoning.App;
import com.raldanex.Reasoning.R;
import com.raldanex.Reasoning.constant.Constant;
import com.raldanex.Reasoning.dao.TCommonDao;
import com.raldanex.Reasoning.util.CommonUtils;
import com.raldanex.Reasoning.util.SoundUtils;

public class TopFragment extends BaseFragment {
    private Button btnSound;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_top, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CommonUtils.sendTracker("Top");

        setAdBanner(view);

        Button btnStart = (Button) view.findViewById(R.id.btn_start);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundUtils.button();

                // Until the tutorial is marked done, start opens StoryFragment without arguments,
                // which its tutorial path does not read; afterwards it goes to stage selection.
                if (App.tCommonDto.isTutorial == 0) {
                    App.activity.nextFragment(new StoryFragment());
                } else {
                    App.activity.nextFragment(new StageSelectFragment());
                }
            }
        });

        Button btnReview = (Button) view.findViewById(R.id.btn_review);
        btnReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundUtils.button();

                // ACTION_VIEW on the store URL lets whichever installed app handles it show the
                // page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.GOOGLE_PLAY_URL));
                try {
                    startActivityForResult(intent, 0);
                } catch (ActivityNotFoundException e) {
                    // No store app on the device: the tap does nothing.
                    e.printStackTrace();
                }
            }
        });

        btnSound = (Button) view.findViewById(R.id.btn_sound);
        setSoundButton();
        btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1 becomes 0 and any other value becomes 1. The whole shared DTO is then saved,
                // and the music state is updated before the tap sound plays.
                App.tCommonDto.isSound = (App.tCommonDto.isSound == 1 ? 0 : 1);

                TCommonDao tCommonDao = new TCommonDao(App.activity.getApplicationContext());
                tCommonDao.update(null, App.tCommonDto);

                SoundUtils.setMusic();
                SoundUtils.button();

                setSoundButton();
            }
        });
    }

    /**
     * Shows the on icon only for isSound 1; any other value shows off.
     */
    private void setSoundButton() {
        btnSound.setBackgroundResource(App.tCommonDto.isSound == 1 ?
                R.drawable.btn_sound_on : R.drawable.btn_sound_off);
    }
}
