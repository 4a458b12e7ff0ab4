/*
 * Turns touches that land outside a dialog's content view into outside touches for that dialog.
 * The constructor keeps the top-left offset of a bounds rectangle and the window touch slop.
 * onTouch shifts the content frame by that offset and lets touches inside it pass through. It
 * rewrites the others before handing them to Dialog.onTouchEvent.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect outsideBounds) {
        this.dialog = dialog;
        this.left = outsideBounds.left;
        this.top = outsideBounds.top;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(dialog.getContext());
        this.touchSlop = viewConfiguration.getScaledWindowTouchSlop();
    }

    // Touches outside the content area are forwarded to the dialog as outside touches.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);
        // The stored offset is added to the parent-relative frame: left 24, with content at 0 and
        // width 300, gives an inside range for x from 24 to 324.
        int contentLeft = this.left + content.getLeft();
        int contentRight = content.getWidth() + contentLeft;
        int contentTop = this.top + content.getTop();
        int contentBottom = content.getHeight() + contentTop;
        RectF rect = new RectF(contentLeft, contentTop, contentRight, contentBottom);
        if (rect.contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent motionEvent = MotionEvent.obtain(event);
        boolean isUp = motionEvent.getAction() == MotionEvent.ACTION_UP;
        if (isUp) {
            motionEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 the copy becomes a down event placed one pixel past the touch slop, e.g.
        // slop 16 gives (-17, -17), so the dialog sees a press outside its window.
        if (Build.VERSION.SDK_INT < 28) {
            motionEvent.setAction(MotionEvent.ACTION_DOWN);
            int newX = -this.touchSlop - 1;
            int newY = -this.touchSlop - 1;
            motionEvent.setLocation(newX, newY);
        }
        view.performClick();
        return this.dialog.onTouchEvent(motionEvent);
    }
}
