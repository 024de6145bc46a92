/*
 * Free-edition settings activity that points the base activity at LWPService.
 */
package com.fenrovo.orchidsfree;

import android.os.Bundle;

import com.fenrovo.orchids.GLActivity;

public class LWPActivity extends GLActivity {
    @Override
    public void onCreate(Bundle bundle) {
        serviceClass = LWPService.class;
        super.onCreate(bundle);
    }
}
