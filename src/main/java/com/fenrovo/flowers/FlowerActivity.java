/*
 * Shows the launcher screen: a single-choice list of flower set names, whose clicks store the
 * chosen index in the settings, plus footer buttons that open the live wallpaper chooser for
 * serviceClass and the fullVersionURL page. Helper, settings, service class and URL are all read
 * in onCreate and must be set before it runs.
 */
package com.fenrovo.flowers;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Bundle;
import android.widget.*;

public class FlowerActivity extends Activity {
	public String fullVersionURL;
	public Class<?> serviceClass;
	private FlowerHelper helper;
	private FlowerSettings settings;

	public void registerHelper(FlowerHelper flowerHelper) {
		helper = flowerHelper;
	}

	public void registerSettings(FlowerSettings flowerSettings) {
		settings = flowerSettings;
	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ListView list = new ListView(this);
		// Footers are added before setAdapter, which older Android versions require, and they
		// appear after all list items.
		addButton(list, "Set Wallpaper", new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
				.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, serviceClass)));
		addButton(list, "Full Version", new Intent(Intent.ACTION_VIEW, Uri.parse(fullVersionURL)));
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, helper.getFlowerStrings()));
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setItemChecked(settings.getFlowerIndex(), true);
		// With no header views, the clicked position equals the set index.
		list.setOnItemClickListener((parent, view, position, id) -> settings.setFlowerIndex(position));
		setContentView(list);
	}

	private void addButton(ListView list, String text, Intent intent) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(view -> startActivity(intent));
		list.addFooterView(button);
	}
}
