/*
 * Pans and taps a TouchImageView in response to touch events. Every event goes to the view's
 * gesture detector first. A one-finger drag then moves the image matrix, and a touch released near
 * where it began becomes a click. ACTION_DOWN stores the point in last and start and sets mode to
 * 1, ACTION_MOVE pans only while mode is 1, and ACTION_UP or ACTION_POINTER_UP set mode back to 0.
 * After every event the matrix is reapplied to the view and the view is redrawn.
 */
package com.veltavex.benefitomessenger.Animation;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {

    final TouchImageView imageView;

    ImageTouchListener(TouchImageView touchImageView) {
        this.imageView = touchImageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        imageView.gestureDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                imageView.last.set(curr);
                imageView.start.set(imageView.last);
                imageView.mode = 1;
                break;

            case MotionEvent.ACTION_MOVE:
                if (imageView.mode == 1) {
                    float deltaX = curr.x - imageView.last.x;
                    float deltaY = curr.y - imageView.last.y;
                    // computeDelta is given the raw drag, the view size and the image size at the
                    // current scale, and fixTrans runs after the translation.
                    float fixTransX = imageView.computeDelta(deltaX, imageView.viewWidth, imageView.fittedWidth * imageView.scale);
                    float fixTransY = imageView.computeDelta(deltaY, imageView.viewHeight, imageView.fittedHeight * imageView.scale);
                    imageView.matrix.postTranslate(fixTransX, fixTransY);
                    imageView.fixTrans();
                    // Moving last to the current point makes the next move event measure only the
                    // new motion, not the total distance from start.
                    imageView.last.set(curr.x, curr.y);
                }
                break;

            case MotionEvent.ACTION_UP:
                imageView.mode = 0;
                int xDiff = (int) Math.abs(curr.x - imageView.start.x);
                int yDiff = (int) Math.abs(curr.y - imageView.start.y);
                // a touch that barely moved counts as a click
                if (xDiff < 3 && yDiff < 3)
                    imageView.performClick();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a second finger stops panning until the next ACTION_DOWN.
                imageView.mode = 0;
                break;
        }

        imageView.setImageMatrix(imageView.matrix);

        imageView.invalidate();

        // Returning true consumes the event, so later events of the same gesture keep arriving
        // here.
        return true;
    }

}
