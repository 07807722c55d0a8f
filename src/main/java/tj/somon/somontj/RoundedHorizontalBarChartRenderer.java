/*
 * Draws horizontal bar chart data sets with rounded-corner bars and shadows when mRadius is
 * positive, and plain rectangles otherwise. For each data set it fills the shared bar buffer with
 * four floats per bar (left, top, right, bottom), using the animator phases, bar width and axis
 * inversion. It converts them to pixels, then walks the bars four values at a time and draws the
 * shadow before the bar. Two branches differ only in colour choice: one picks a colour per bar
 * when the set has several colours, the other sets a single colour once before the loop.
 */
package tj.somon.somontj;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RoundedHorizontalBarChartRenderer extends HorizontalBarChartRenderer {

  /**
   * Corner radius in pixels, used for both the x and y radii. Zero or a negative value falls back
   * to square corners.
   */
  public float mRadius = 5f;

  public RoundedHorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                                           ViewPortHandler viewPortHandler) {
    super(chart, animator, viewPortHandler);
  }

  /**
   * Takes effect the next time the chart draws.
   */
  public void setRadius(float radius) {
    this.mRadius = radius;
  }

  @Override
  public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
    Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
    mShadowPaint.setColor(dataSet.getBarShadowColor());

    float phaseX = mAnimator.getPhaseX();
    float phaseY = mAnimator.getPhaseY();

    // initialize the buffer
    BarBuffer buffer = mBarBuffers[index];
    buffer.setPhases(phaseX, phaseY);
    buffer.setDataSet(index);
    buffer.setBarWidth(mChart.getBarData().getBarWidth());
    buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));

    buffer.feed(dataSet);

    // Converts the buffer from value coordinates to pixels in place, so every later bounds check
    // and draw uses screen positions.
    trans.pointValuesToPixel(buffer.buffer);

    // if multiple colors
    if (dataSet.getColors().size() > 1) {

      // Steps four floats per bar; three bars give a size of 12, so j takes 0, 4 and 8.
      for (int j = 0; j < buffer.size(); j += 4) {

        // A bar whose right edge lies left of the content area is skipped.
        if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
          continue;
        }

        // The loop ends at the first bar whose left edge lies past the right bound, so any later
        // bars in the buffer are not drawn.
        if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
          break;
        }

        // Decide here if a background should be drawn here
        if (mChart.isDrawBarShadowEnabled()) {


          if (mRadius > 0f) {
            // The shadow spans the bar's vertical extent over the full content width.
            RectF rect = new RectF(mViewPortHandler.contentLeft(),
                    buffer.buffer[j + 1],
                    mViewPortHandler.contentRight(),
                    buffer.buffer[j + 3]);
            c.drawRoundRect(rect, mRadius, mRadius, mShadowPaint);
          } else {
            c.drawRect(mViewPortHandler.contentLeft(),
                    buffer.buffer[j + 1],
                    mViewPortHandler.contentRight(),
                    buffer.buffer[j + 3],
                    mShadowPaint);
          }
        }

        // Set the color for the currently drawn value. If the index
        // is
        // out of bounds, reuse
        // colors.
        mRenderPaint.setColor(dataSet.getColor(j / 4));

        if (mRadius > 0f) {
          RectF rect = new RectF(buffer.buffer[j],
                  buffer.buffer[j + 1],
                  buffer.buffer[j + 2],
                  buffer.buffer[j + 3]);

          c.drawRoundRect(rect, mRadius, mRadius, mRenderPaint);
        } else {
          c.drawRect(buffer.buffer[j],
                  buffer.buffer[j + 1],
                  buffer.buffer[j + 2],
                  buffer.buffer[j + 3],
                  mRenderPaint);
        }
      }
    } else {
      // single color
      mRenderPaint.setColor(dataSet.getColor());

      for (int j = 0; j < buffer.size(); j += 4) {

        if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
          continue;
        }

        if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
          break;
        }

        // Decide here if a background should be drawn here
        if (mChart.isDrawBarShadowEnabled()) {

          if (mRadius > 0f) {
            // Same full-width shadow as in the multi-colour branch, so the two branches draw
            // identical shadows.
            RectF rect = new RectF(mViewPortHandler.contentLeft(),
                    buffer.buffer[j + 1],
                    mViewPortHandler.contentRight(),
                    buffer.buffer[j + 3]);
            c.drawRoundRect(rect, mRadius, mRadius, mShadowPaint);
          } else {
            c.drawRect(mViewPortHandler.contentLeft(),
                    buffer.buffer[j + 1],
                    mViewPortHandler.contentRight(),
                    buffer.buffer[j + 3],
                    mShadowPaint);
          }
        }

        if (mRadius > 0f) {

          RectF rect = new RectF(buffer.buffer[j],
                  buffer.buffer[j + 1],
                  buffer.buffer[j + 2],
                  buffer.buffer[j + 3]);
          c.drawRoundRect(rect, mRadius, mRadius, mRenderPaint);
        } else {
          c.drawRect(buffer.buffer[j],
                  buffer.buffer[j + 1],
                  buffer.buffer[j + 2],
                  buffer.buffer[j + 3],
                  mRenderPaint);
        }
      }
    }
  }
}
