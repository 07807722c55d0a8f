/*
 * Reserves left padding equal to the tag text's width on the first measure, then draws that text
 * at the original padding position on every frame.
 */
package tj.somon.somontj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

// Draws the view's tag as a prefix in front of the entered text.
public class PrefixEditText extends AppCompatEditText {

	/**
	 * -1 means "not measured yet"; once set, the padding is never recomputed, so a later tag
	 * change keeps the old width.
	 */
	public float mOriginalLeftPadding = -1f;

	public PrefixEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
        }

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The tag must be a String or null; any other type throws ClassCastException.
		String prefix = (String) getTag();
		// The baseline comes from getLineBounds for the first line, so the prefix lines up with
		// the first row of text.
		if (prefix != null)
			canvas.drawText(prefix, mOriginalLeftPadding,
					getLineBounds(0, null), getPaint());
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		calculatePrefix();
	}

	public final void calculatePrefix() {

		if (mOriginalLeftPadding == -1) {
			String prefix = (String) getTag();
			if (prefix != null) {
				float[] widths = new float[prefix.length()];
				getPaint().getTextWidths(prefix, widths);
				float textWidth = 0;
                                for (float width : widths) {
					textWidth += width;
                                }
				// Example: a prefix 30px wide with compound padding 16 sets the left padding to
				// 46, while the prefix draws at x=16.
				mOriginalLeftPadding = getCompoundPaddingLeft();
				setPadding((int) (textWidth + mOriginalLeftPadding),
						getPaddingTop(), getPaddingRight(), getPaddingBottom());
			}
		}
	}

}
