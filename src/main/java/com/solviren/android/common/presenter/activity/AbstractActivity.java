package com.solviren.android.common.presenter.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the presenter activities: a support-library activity, so the subclasses can host
 * support fragments.
 */
public abstract class AbstractActivity extends AppCompatActivity {
}
