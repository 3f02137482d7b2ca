/*
 * Runs only the shared base setup and sets no layout of its own.
 */
package com.sollatec.mehandi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class MoreActivity extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
