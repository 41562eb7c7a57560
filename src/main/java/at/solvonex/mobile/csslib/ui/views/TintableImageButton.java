package at.solvonex.mobile.csslib.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An ImageButton whose image can be tinted (app:tint, app:tintMode in layouts, or setImageTintList).
 */
public class TintableImageButton extends AppCompatImageButton {

    public TintableImageButton(Context context) {
        super(context);
    }

    public TintableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintableImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
