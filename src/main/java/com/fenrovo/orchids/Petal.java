/*
 * A falling petal that drifts toward the viewer while tumbling. init picks a depth, a height, a
 * fixed velocity and a sway rate; tick moves the petal by that velocity, respawns it through
 * init(float) when it gets too near or too low, and wraps it sideways once it is off screen. draw
 * turns it with time and fades it near the front.
 */
package com.fenrovo.orchids;

import com.fenrovo.flowers.Particle;
import com.zenmevia.game.Util;

import javax.microedition.khronos.opengles.GL10;

public class Petal extends Particle {
    public double sway, swaySpeed;
    public long swayOffset;
    /**
     * Velocity per unit of e.tf, set in init: x drifts within ±0.005, y falls by 0.005 to 0.015,
     * and z rises toward 0 by 0.01 to 0.02.
     */
    public double xDir, yDir, zDir;
    
    public final static float MAX_DISTANCE = 35.0f;
    
    public void tick () {
        super.tick();
        
        sway = Math.sin( e.millis * swaySpeed * 0.01);
        
        x += xDir * e.tf;
        y += yDir * e.tf;
        z += zDir * e.tf;
        
        // A petal respawns once it passes half the start depth or drops below the plant line. Half
        // go to the far edge, and half to a z in (-35, -8.75].
        if ( z > -e.startZ*0.5f || y < e.getPlantY(z) ) {
            if ( e.rand.nextBoolean() ) {
                init(-MAX_DISTANCE);
            } else {
                init(-e.rand.nextFloat() * 26.25f - 8.75f);
            }
        } else {
            // The view's half-width at a given depth is taken as |z| times aspect times 0.415, so
            // at z -20 with aspect 1.5 the petal jumps 12.45 plus half its width to the opposite
            // side.
            if ( !e.isVisible(this) ) {
                if (x < e.realOffsetX)  x = e.realOffsetX + ( ( Math.abs(z) * e.aspect ) * 0.415f ) + plane.width*0.5f;
                else x = e.realOffsetX - ( ( Math.abs(z) * e.aspect ) * 0.415f ) - plane.width*0.5f;
            }
        }
    }
    
    public void init() {
        init(0.0f);
    }
    
    public void init(float z) {
        generateRandomPlane();
        
        this.z = z;
        
        // A z of 0 comes only from init() and marks a first spawn at any depth, not a recycle.
        if ( this.z == 0.0f ) {
            // z between -startZ and -MAX_DISTANCE
            this.z = e.rand.nextFloat() * ( MAX_DISTANCE-e.startZ ) + e.startZ;
            this.z = -this.z;
            this.y = e.getY( e.rand.nextFloat() * 0.3f + 0.7f, this.z, 0 );
        } else {
            if ( this.z == -MAX_DISTANCE ) {
                this.y = e.getY( e.rand.nextFloat() * 0.4f + 0.6f, this.z, 0 );
            } else {
                this.y = e.getY( 1, this.z, 0 );
            }
        }
        
        // draw subtracts e.realOffsetX again, so x is stored in scrolled coordinates.
        this.x = e.realOffsetX + e.getX( e.rand.nextFloat(), this.z, 0 );
        
        xDir = ( e.rand.nextFloat() - 0.5f ) * 0.01f;
        yDir = e.rand.nextFloat() * -0.01f - 0.005f;
        zDir = e.rand.nextFloat() * 0.01f + 0.01f;
        
        // A random phase keeps petals from tumbling in step.
        swayOffset = e.rand.nextInt(1000000);
        swaySpeed = e.rand.nextDouble() * 0.1d + 0.1d;
    }
    
    public void draw(GL10 gl) {
        gl.glLoadIdentity();
        
        float zOffset = 0.05f;
        gl.glTranslatef( x - e.realOffsetX, y, z + zOffset ); // move object based on coordinates, accounting for movement.
       
        // The angle is (millis + offset) times swaySpeed; at swaySpeed 0.15, 1000 ms adds 150
        // degrees. Translating back by zOffset between the two rotations moves the pivot off the
        // petal's centre.
        gl.glRotatef( (float) ( ( e.millis + swayOffset ) * swaySpeed ) % 360, 1, 0, 0 );
        gl.glTranslatef( 0, 0, -zOffset );
        gl.glRotatef( (float) ( ( e.millis + swayOffset ) * swaySpeed ) % 360, 0, 1, 0 );
        
        plane.setColor(e.flowerColor);
        // The fade uses -z between 0.6 and 0.5 of startZ, which is the band just before tick's
        // respawn at half of startZ.
        plane.alpha = Util.invertedRangePercent(-z, e.startZ*0.6f, e.startZ*0.5f);
        plane.draw(gl);
        
        gl.glLoadIdentity();
    }
}
