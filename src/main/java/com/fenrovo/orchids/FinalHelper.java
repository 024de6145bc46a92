/*
 * Supplies the orchid scene's resources to the shared flower code: four selectable labels, a
 * flower image set for each selection index, three petal particle images and one grass plane. Each
 * call builds new Image objects, all in ARGB_4444 so alpha is kept at 16 bits per pixel.
 */
package com.fenrovo.orchids;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenrovo.flowers.FlowerHelper;
import com.fenrovo.opengl.Image;

public class FinalHelper extends FlowerHelper {
	public FinalHelper(Context context) {
		super(context);
	}
    
    /**
     * Four labels, one for each index from 0 to 3 that getFlowerImages handles.
     */
    public String[] getFlowerStrings( ) {
        return new String[] {"All Flowers", "Pink & White", "Red & Yellow", "Pink"};
    }
    
	/**
	 * Each index picks a subset of the four orchid drawables at full size; for example, index 2
	 * yields orchid1 and orchid3. Any other index, including a negative one, returns null.
	 */
	public Image[] getFlowerImages(int index) {        
        if (index == 0) {
            return new Image[] {
                    new Image(R.drawable.orchid1, 1.0f, 1.0f, Bitmap.Config.ARGB_4444),
                    new Image(R.drawable.orchid2, 1.0f, 1.0f, Bitmap.Config.ARGB_4444),
                    new Image(R.drawable.orchid3, 1.0f, 1.0f, Bitmap.Config.ARGB_4444),
                    new Image(R.drawable.orchid4, 1.0f, 1.0f, Bitmap.Config.ARGB_4444)
            };
        } else if (index == 1) {
            return new Image[] {
                    new Image(R.drawable.orchid2, 1.0f, 1.0f, Bitmap.Config.ARGB_4444),
                    new Image(R.drawable.orchid4, 1.0f, 1.0f, Bitmap.Config.ARGB_4444),
            };
        } else if (index == 2) {
            return new Image[] {
                    new Image(R.drawable.orchid1, 1.0f, 1.0f, Bitmap.Config.ARGB_4444),
                    new Image(R.drawable.orchid3, 1.0f, 1.0f, Bitmap.Config.ARGB_4444),
            };
        } else if (index == 3) {
            return new Image[] {
                    new Image(R.drawable.orchid2, 1.0f, 1.0f, Bitmap.Config.ARGB_4444),
            };
        } else {
            return null;
        }
	}

    /**
     * The index is ignored, and every petal image is 0.19 square.
     */
    public Image[] getParticleImages(int index) {
        return new Image[] {
                new Image(R.drawable.pinkpetal1, 0.19f, 0.19f, Bitmap.Config.ARGB_4444),
                new Image(R.drawable.pinkpetal2, 0.19f, 0.19f, Bitmap.Config.ARGB_4444),
                new Image(R.drawable.whitepetal1, 0.19f, 0.19f, Bitmap.Config.ARGB_4444)
        };
    }

	/**
	 * A single plane eight times wider than tall, 1.5 by 0.1875.
	 */
	public Image[] getGrassImages(int index) {
        return new Image[] {
                new Image(R.drawable.grassplane, 1.5f, 0.1875f, Bitmap.Config.ARGB_4444),
        };
	}
}
