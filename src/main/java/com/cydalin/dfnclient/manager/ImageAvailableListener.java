package com.cydalin.dfnclient.manager;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;
import java.util.Queue;

/**
 * Turns each mirrored image into PNG bytes queued for the capturer to send.
 */
class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    final Super5ScreenManager service;

    ImageAvailableListener(Super5ScreenManager service) {
        this.service = service;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image == null)
            return;
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int rowPadding = plane.getRowStride() - plane.getPixelStride() * image.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth() + rowPadding / plane.getPixelStride(),
                image.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        image.close();
        Queue<TimestampedBytes> queue = service.app.getClient().getPendingCommands();
        synchronized (queue) {
            queue.offer(new TimestampedBytes(System.currentTimeMillis(), service.toPngBytes(bitmap)));
        }
        service.onImageReaderReady();
    }
}
