package com.veltavex.benefitomessenger.Animation;

import android.view.ScaleGestureDetector;

class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final TouchImageView imageView;

    ImageScaleListener(TouchImageView touchImageView) {
        this.imageView = touchImageView;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        imageView.mode = 2;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        float oldScale = imageView.scale;
        // kept between the fitted size and the maximum zoom
        imageView.scale = Math.max(1f, Math.min(imageView.maxZoom, oldScale * factor));
        factor = imageView.scale / oldScale;

        if (imageView.fittedWidth * imageView.scale <= imageView.viewWidth
                || imageView.fittedHeight * imageView.scale <= imageView.viewHeight) {
            imageView.matrix.postScale(factor, factor, imageView.viewWidth / 2, imageView.viewHeight / 2);
        } else {
            imageView.matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        }
        imageView.fixTrans();
        return true;
    }
}
