// Stand-in for com.github.florent37's shapeofview RoundRectView (not served by any registry here):
// the served io.github.florent37:shapeofview RoundRectView under the package name the app uses.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.util.AttributeSet;

public class RoundRectView extends io.github.florent37.shapeofview.shapes.RoundRectView {

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
