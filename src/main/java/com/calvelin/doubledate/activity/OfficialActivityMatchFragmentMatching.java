/*
 * Shows the waiting state while matching runs: a hint text, a loading label and a percentage view
 * that cross-fade when the activity calls showLoading and showPercentage. The hint is read from
 * the arguments under EXTRA_HINT and kept in the inherited sceneId field, and the close button
 * gets its own click handler.
 */
package com.calvelin.doubledate.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelin.doubledate.R;

import java.util.Random;

public class OfficialActivityMatchFragmentMatching extends OfficialActivityMatchFragmentBase {
    private static final long FADE_DURATION_MS = 400;

    private TextView loadingText;
    private View percentageView;
    private TextView percentageText;
    private TextView hintText;
    private View closeButton;

    private Random random = new Random();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_official_match_matching, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Overwrites any value given earlier through setSceneId, so the argument wins once the
        // view exists.
        sceneId = getArguments().getString(OfficialActivityMatchActivity.EXTRA_HINT);

        if (getView() == null) {
            throw new RuntimeException("view is null!");
        }

        loadingText = (TextView) getView().findViewById(R.id.loading_text);
        percentageView = getView().findViewById(R.id.percentage_view);
        percentageText = (TextView) getView().findViewById(R.id.percentage);
        hintText = (TextView) getView().findViewById(R.id.hint_text);

        closeButton = getView().findViewById(R.id.close_button);
        closeButton.setOnClickListener(new MatchingCloseClick(this));

        hintText.setText(sceneId);
    }

    @Override
    public void setSceneId(String sceneId) {
        super.setSceneId(sceneId);
        // Before onActivityCreated binds hintText, only the field is stored.
        if (hintText != null) {
            hintText.setText(sceneId);
        }
    }

    @Override
    public void showLoading() {
        // Both state methods need the views bound in onActivityCreated.
        percentageView.animate().alpha(0).setDuration(FADE_DURATION_MS).start();
        loadingText.animate().alpha(1).setDuration(FADE_DURATION_MS).start();
    }

    @Override
    public void showPercentage() {
        // nextInt(40) gives 0 to 39, so the shown number lies between 10 and 49, drawn anew on
        // each call.
        int per = random.nextInt(40) + 10;
        percentageText.setText("" + per);
        percentageView.animate().alpha(1).setDuration(FADE_DURATION_MS).start();
        loadingText.animate().alpha(0).setDuration(FADE_DURATION_MS).start();
    }
}
