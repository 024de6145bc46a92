/*
 * Settings activity for the orchid wallpaper: it registers the orchid helper and settings and sets
 * the full-version store link, all before the base onCreate runs.
 */
package com.fenrovo.orchids;

import android.os.Bundle;

import com.fenrovo.flowers.FlowerActivity;
import com.fenrovo.flowers.FlowerSettings;

public class GLActivity extends FlowerActivity {
    @Override
    public void onCreate(Bundle bundle) {
        registerHelper(new FinalHelper(this));
        registerSettings(new FlowerSettings(this));
        fullVersionURL = "https://play.google.com/store/apps/details?id=com.fenrovo.orchidsfull&referrer=utm_source%3Dwallpaper%26utm_medium%3Dfull_version_button%26utm_campaign%3Dfull_version_click";
        super.onCreate(bundle);
    }
}
