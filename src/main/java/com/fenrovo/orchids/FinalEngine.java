/*
 * Configures the flower wallpaper engine for orchids: start registers settings and a FinalHelper
 * before the base start runs, flower drawing blends the colour halfway to white, and the first
 * init call switches particles to Petal and sets sway level 11 and 15 grass rows.
 */
package com.fenrovo.orchids;

import android.content.Context;
import android.graphics.Color;

import com.fenrovo.flowers.FlowerEngine;
import com.fenrovo.flowers.FlowerSettings;
import com.zenmevia.game.Util;

import javax.microedition.khronos.opengles.GL10;

public class FinalEngine extends FlowerEngine {
        
    @Override
    public void start(Context context) {
        registerSettings(new FlowerSettings(context));
        registerHelper(new FinalHelper(context));
        super.start(context);
    }

    @Override
    public void initFlowerDraw() {
        super.initFlowerDraw();
        flowerColor = Util.colorTransition(flowerColor, Color.WHITE, 0.5f);
    }

    @Override
    public void init(GL10 gl) {
        if (!initialized) {
            super.init(gl);
            particleClass = Petal.class;
            s.swayLevel = 11;
            s.grassRowCount = 15;
        }
    }
}
