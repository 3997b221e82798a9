package com.solviren.android.common.presenter.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the activities that host the presenter fragments.
 */
public abstract class AbstractActivity extends AppCompatActivity {
}
