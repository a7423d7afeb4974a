/*
 * Wraps a few ImageDecoder settings in static helpers so callers choose the allocator or memory
 * policy without passing raw constants.
 */
package animated;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderHelper {
    /**
     * The cast throws ClassCastException when obj is not an ImageDecoder.Source, and null passes
     * through.
     */
    public static void checkSource(Object obj) {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        // 3 is ImageDecoder.ALLOCATOR_HARDWARE.
        imageDecoder.setAllocator(3);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
        imageDecoder.setAllocator(1);
    }

    public static void useDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.MEMORY_POLICY_DEFAULT; 0 would be MEMORY_POLICY_LOW_RAM.
        imageDecoder.setMemorySizePolicy(1);
    }
}
