/*
 * Stand-in for the Cocos2d-x engine's GL view (the renderer is not rebuilt): a GLSurfaceView with no
 * renderer and no GL thread, focusable in touch mode; getInstance() gives the view made last.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    private static Cocos2dxGLSurfaceView instance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }
}
