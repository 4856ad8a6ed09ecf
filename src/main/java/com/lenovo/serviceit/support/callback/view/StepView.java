/*
 * A four-step progress indicator made of numbered circles, step labels and three connecting lines.
 * setStepState(position) fills every circle up to the given step and colours the line into each
 * reached step green. Only the reached step's label is green, because selecting a step resets the
 * previous step's label to the normal text colour. Circle, line and label sizes are set once
 * during construction from the screen size, with one layout for tablets and another for other
 * devices.
 */
package com.lenovo.serviceit.support.callback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.CallbackStepviewBinding;

import unnamed.ScreenUtils;
import unnamed.DeviceUtils;

public class StepView extends ConstraintLayout {
    public CallbackStepviewBinding binding;

    public StepView(@NonNull Context context) {
        this(context, null);
    }

    public StepView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initBinding(context);
    }

    private void initBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // setViewSize must follow the inflation, since it reads layout params from the bound
        // views.
        binding = DataBindingUtil.inflate(inflater, R.layout.callback_stepview, this, true);
        setViewSize(context);
    }

    /**
     * Selected: fills circle four, greens lineThree and the step-four label, and resets the
     * step-three label. Unselected: restores the outline look and leaves the step-three label
     * unchanged.
     */
    private void setStepFourState(boolean isSelect) {
        if (isSelect) {
            binding.stepFourNumber.setBackground(getResources().getDrawable(R.drawable.callback_circle));
            binding.stepFourNumber.setTextColor(getResources().getColor(R.color.callback_step_white));
            binding.stepThreeText.setTextColor(getResources().getColor(R.color.callback_step_text));
            binding.stepFourText.setTextColor(getResources().getColor(R.color.main_text_color_green));
            binding.lineThree.setBackgroundColor(getResources().getColor(R.color.main_text_color_green));
        } else {
            binding.stepFourNumber.setBackground(getResources().getDrawable(R.drawable.callback_circle_normal));
            binding.stepFourNumber.setTextColor(getResources().getColor(R.color.callback_circle_stroke));
            binding.stepFourText.setTextColor(getResources().getColor(R.color.callback_step_text));
            binding.lineThree.setBackgroundColor(getResources().getColor(R.color.callback_circle_stroke));
        }
    }

    /**
     * Same pattern for step three, driving lineTwo and handing the green label over from step two.
     */
    private void setStepThreeState(boolean isSelect) {
        if (isSelect) {
            binding.stepThreeNumber.setBackground(getResources().getDrawable(R.drawable.callback_circle));
            binding.stepThreeNumber.setTextColor(getResources().getColor(R.color.callback_step_white));
            binding.lineTwo.setBackgroundColor(getResources().getColor(R.color.main_text_color_green));
            binding.stepTwoText.setTextColor(getResources().getColor(R.color.callback_step_text));
            binding.stepThreeText.setTextColor(getResources().getColor(R.color.main_text_color_green));

        } else {
            binding.stepThreeNumber.setBackground(getResources().getDrawable(R.drawable.callback_circle_normal));
            binding.stepThreeNumber.setTextColor(getResources().getColor(R.color.callback_circle_stroke));
            binding.stepThreeText.setTextColor(getResources().getColor(R.color.callback_step_text));
            binding.lineTwo.setBackgroundColor(getResources().getColor(R.color.callback_circle_stroke));
        }
    }

    /**
     * Same pattern for step two, driving lineOne and handing the green label over from step one.
     */
    private void setStepTwoState(boolean isSelect) {
        if (isSelect) {
            binding.stepTwoNumber.setBackground(getResources().getDrawable(R.drawable.callback_circle));
            binding.stepTwoNumber.setTextColor(getResources().getColor(R.color.callback_step_white));
            binding.lineOne.setBackgroundColor(getResources().getColor(R.color.main_text_color_green));
            binding.stepOneText.setTextColor(getResources().getColor(R.color.callback_step_text));
            binding.stepTwoText.setTextColor(getResources().getColor(R.color.main_text_color_green));
        } else {
            binding.stepTwoNumber.setBackground(getResources().getDrawable(R.drawable.callback_circle_normal));
            binding.stepTwoNumber.setTextColor(getResources().getColor(R.color.callback_circle_stroke));
            binding.stepTwoText.setTextColor(getResources().getColor(R.color.callback_step_text));
            binding.lineOne.setBackgroundColor(getResources().getColor(R.color.callback_circle_stroke));
        }
    }

    /**
     * Has no unselected form; only setStepState(0) calls it, and no code here restores circle one
     * to its outline look.
     */
    public final void setStepOneState() {
        binding.stepOneNumber.setBackground(getResources().getDrawable(R.drawable.callback_circle));
        binding.stepOneNumber.setTextColor(getResources().getColor(R.color.callback_step_white));
        binding.stepOneText.setTextColor(getResources().getColor(R.color.main_text_color_green));
    }


    /**
     * Positions outside 0 to 3 change nothing. For position 2, lines one and two turn green,
     * circles two and three fill, the step-three label is green, and the labels of steps one and
     * two fall back to the normal colour. Positions 1 to 3 do not touch circle one, so it keeps
     * whatever state position 0 set.
     */
    public void  setStepState(int position){
        if (position == 0){
            setStepOneState();
            setStepTwoState(false);
            setStepThreeState(false);
            setStepFourState(false);
        }else if (position ==1){
            setStepTwoState(true);
            setStepThreeState(false);
            setStepFourState(false);
        }else if (position ==2){
            setStepTwoState(true);
            setStepThreeState(true);
            setStepFourState(false);
        }else if (position ==3){
            setStepTwoState(true);
            setStepThreeState(true);
            setStepFourState(true);
        }
    }

    /**
     * All sizes are fractions of the raw screen size in pixels. On a tablet 1600 px wide and 2560
     * px tall, the labels are (int)(1600*0.16) = 256 px wide, the lines (int)(2560*0.007) = 17 px
     * high, and the circles 64 px. On a phone 1080 px wide and 2000 px tall, the lines are 8 px
     * wide and the circles (int)(2000*0.04) = 80 px.
     */
    private void setViewSize(Context context){
        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context);
        ViewGroup.LayoutParams stepLayoutParams = binding.lineOne.getLayoutParams();
        ViewGroup.LayoutParams seLayoutParams =  binding.lineTwo.getLayoutParams();
        ViewGroup.LayoutParams thrLayoutParams = binding.lineThree.getLayoutParams();
        int connectLineHeight;
        int connectLineWidth;
        int stepNumberWidth;
        if (DeviceUtils.isTablet(context)){
            connectLineHeight = (int) (height*0.007);
            connectLineWidth = (int)(width*0.16);
            stepNumberWidth = (int)(width*0.04);
            // On tablets, connectLineWidth is applied to the four labels rather than to the lines,
            // whose width stays as the layout defines it.
            ViewGroup.LayoutParams stepOneTextLayoutParams = binding.stepOneText.getLayoutParams();
            ViewGroup.LayoutParams stepTwoTextLayoutParams = binding.stepTwoText.getLayoutParams();
            ViewGroup.LayoutParams stepThreeTextLayoutParams = binding.stepThreeText.getLayoutParams();
            ViewGroup.LayoutParams stepFourTextLayoutParams = binding.stepFourText.getLayoutParams();
            stepOneTextLayoutParams.width = connectLineWidth;
            stepTwoTextLayoutParams.width = connectLineWidth;
            stepThreeTextLayoutParams.width = connectLineWidth;
            stepFourTextLayoutParams.width = connectLineWidth;
            stepLayoutParams.height = connectLineHeight;
            seLayoutParams.height = connectLineHeight;
            thrLayoutParams.height = connectLineHeight;
        }else {
            stepNumberWidth = (int) (height*0.04);
            connectLineWidth = (int) (width*0.008);
            stepLayoutParams.width = connectLineWidth;
            seLayoutParams.width = connectLineWidth;
            thrLayoutParams.width = connectLineWidth;
        }

        ViewGroup.LayoutParams stepOneLayoutParams = binding.stepOneNumber.getLayoutParams();
        ViewGroup.LayoutParams stepTwoLayoutParams =  binding.stepTwoNumber.getLayoutParams();
        ViewGroup.LayoutParams stepThreeLayoutParams =  binding.stepThreeNumber.getLayoutParams();
        ViewGroup.LayoutParams stepFourLayoutParams =  binding.stepFourNumber.getLayoutParams();

        // The params are changed in place during construction, before the first measure, so the
        // new sizes apply at the first layout pass. Width and height are equal, which keeps the
        // circles round.
        stepFourLayoutParams.width = stepNumberWidth;
        stepFourLayoutParams.height = stepNumberWidth;
        stepThreeLayoutParams.width = stepNumberWidth;
        stepThreeLayoutParams.height = stepNumberWidth;
        stepTwoLayoutParams.width = stepNumberWidth;
        stepTwoLayoutParams.height = stepNumberWidth;
        stepOneLayoutParams.width = stepNumberWidth;
        stepOneLayoutParams.height = stepNumberWidth;
    }
}
