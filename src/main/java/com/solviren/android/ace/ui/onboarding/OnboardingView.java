package com.solviren.android.ace.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;

/**
 * The onboarding screen of the splash: the welcome text, a button that continues to the app and
 * one that offers the ads-free subscription. Each button tells the {@link ClickListener} only of
 * its own click.
 */
public class OnboardingView extends LinearLayout {

    public interface ClickListener {
        void onContinueClick();

        void onGoAdsFreeClick();
    }

    private ClickListener mClickListener;

    public OnboardingView(Context context) {
        this(context, null);
    }

    public OnboardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addText(R.string.welcome_title);
        addText(R.string.welcome_line_one);
        addText(R.string.welcome_line_two);
        Button continueButton = new Button(context);
        continueButton.setText(R.string.continue_to_app);
        continueButton.setBackgroundColor(context.getResources().getColor(R.color.onboarding_screen_green));
        continueButton.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onContinueClick();
            }
        });
        addView(continueButton);
        addText(R.string.dont_like_ads);
        Button goAdsFreeButton = new Button(context);
        goAdsFreeButton.setText(R.string.go_ads_free);
        goAdsFreeButton.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onGoAdsFreeClick();
            }
        });
        addView(goAdsFreeButton);
    }

    private void addText(int textResId) {
        TextView textView = new TextView(getContext());
        textView.setText(textResId);
        addView(textView);
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }
}
