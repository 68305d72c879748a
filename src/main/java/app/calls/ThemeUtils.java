/*
 * Set as ImageDecoder's header listener, it picks the software allocator before any pixels are
 * decoded.
 */
package app.calls;

import android.graphics.ImageDecoder;

/**
 * Decodes caller photos into software bitmaps, which AvatarLoader.toCircle draws on a canvas
 * (hardware bitmaps cannot be drawn there).
 */
public final class ThemeUtils implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
