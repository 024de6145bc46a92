/*
 * Free-edition wallpaper service that runs the orchid FinalEngine.
 */
package com.fenrovo.orchidsfree;

import com.fenrovo.glwallpaper.GLLWPService;
import com.fenrovo.orchids.FinalEngine;

public class LWPService extends GLLWPService {
    public void init(){
        engineClass = FinalEngine.class;
    }
}
