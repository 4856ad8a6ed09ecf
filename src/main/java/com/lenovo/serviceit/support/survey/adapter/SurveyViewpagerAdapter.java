/*
 * Feeds a two-page ViewPager2 with the survey's step fragments, handing each newly created page
 * the one SurveyData object held here as its listener, so both steps report into the same shared
 * data.
 */
package com.lenovo.serviceit.support.survey.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lenovo.serviceit.support.survey.SurveyStepOneFragment;
import com.lenovo.serviceit.support.survey.SurveyStepTwoFragment;

import unnamed.SurveyData;

public class SurveyViewpagerAdapter extends FragmentStateAdapter {

    public final SurveyData surveyData;

    public SurveyViewpagerAdapter(@NonNull Fragment fragment,SurveyData surveyData) {
        super(fragment);
        this.surveyData = surveyData;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only position 1 yields step two; 0 and any other index yield step one, so the count of 2
        // below gives each step exactly one page.
        if (position == 1) {
            SurveyStepTwoFragment fragment = new SurveyStepTwoFragment();
            fragment.setListener(surveyData);
            return fragment;
        } else {
            SurveyStepOneFragment fragment = new SurveyStepOneFragment();
            fragment.setListener(surveyData);
            return fragment;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
