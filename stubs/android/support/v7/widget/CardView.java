package android.support.v7.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's CardView, which no registry here serves: a frame with a
 * background colour.
 */
public class CardView extends FrameLayout {

    public CardView(Context context) {
        super(context);
    }

    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
