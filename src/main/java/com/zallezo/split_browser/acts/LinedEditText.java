/*
 * Draws horizontal ruled lines behind the text of an EditText when showLines is set, then lets
 * EditText draw the text over them.
 */
package com.zallezo.split_browser.acts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class LinedEditText extends EditText 
{

	private static int MARGIN = 10;
	private boolean showLines = true;
	private Paint linePaint;

	public LinedEditText(Context context, AttributeSet attrs, boolean showLines) 
	{
		super(context, attrs);
		this.showLines = showLines;
		linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setARGB(255, 221, 221, 221);
	}

	
	@Override
	protected void onDraw(Canvas canvas) 
	{
		if (showLines) 
		{
			int count = getLineCount();
			int height = getMeasuredHeight();
			int lineHeight = getLineHeight();

			// Lines fill the whole view even when the text is short; e.g. height 300 and line
			// height 40 give 300/40+1 = 8, and the loop draws 7 lines at 50, 90, up to 290.
			int visiblelines = height / lineHeight + 1;

			if (count < visiblelines)
			{
				count = visiblelines;
			}
			int baseline = MARGIN;

			for (int i = 1; i < count; i++) 
			{
				baseline = baseline + lineHeight;

				// Each line runs from MARGIN to MARGIN short of getRight().
				canvas.drawLine(MARGIN, baseline, getRight() - MARGIN, baseline, linePaint); 
				canvas.save();
			}

		}

		super.onDraw(canvas);

	}
	

	
	
}
