/*
 * Asks an ordered list of image header parsers for an image's orientation or type, reading from an
 * input stream, a byte buffer or a rewindable file descriptor. Each public method wraps its source
 * in a one-method callback, g for orientation or h for type, and passes it to a loop, d or h. The
 * loop calls the callback with each parser in list order and returns the first answer that is not
 * the unknown sentinel, -1 or UNKNOWN. Stream sources are rewound after every attempt so each
 * parser starts from the first byte, and a null source or an empty list yields the sentinel.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Internal utilities for using an {@link com.bumptech.glide.load.ImageHeaderParser}
 */
public final class e {
    /**
     * Callback that runs one parser against a source captured by the caller and returns its type,
     * with UNKNOWN meaning this parser could not tell.
     */
    private interface h {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Orientation from a stream; a null stream gives -1 without asking any parser.
     */
    public static int b(List<ImageHeaderParser> list, InputStream inputStream, final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        InputStream markableStream = inputStream;
        // All parsers read the same stream, so it must support mark and reset; a stream that
        // doesn't is wrapped in a buffered stream that takes its buffers from the pool.
        if (!markableStream.markSupported()) {
            markableStream = new RecyclableBufferedInputStream(markableStream, pool);
        }
        // The read limit is 5242880 bytes (5 × 1024 × 1024), so a parser may read up to that far
        // and still be rewound to the mark.
        markableStream.mark(5242880);
        final InputStream stream = markableStream;
        return d(list, new g() { // from class: com.bumptech.glide.load.e.1
            @Override // com.bumptech.glide.load.e.g
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(stream, pool);
                } finally {
                    // Reset in finally so the next parser, and the caller, see the stream at the
                    // mark even when this parser throws; the exception still propagates and ends
                    // the loop.
                    stream.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> list, InputStream inputStream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream markableStream = inputStream;
        if (!markableStream.markSupported()) {
            markableStream = new RecyclableBufferedInputStream(markableStream, pool);
        }
        final InputStream stream = markableStream;
        // Same mark-and-reset scheme as b, so every parser reads the type from the first byte.
        markableStream.mark(5242880);
        return h(list, new h() { // from class: com.bumptech.glide.load.e.2
            @Override // com.bumptech.glide.load.e.h
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(stream);
                } finally {
                    stream.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h() { // from class: com.bumptech.glide.load.e.3
            @Override // com.bumptech.glide.load.e.h
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN, so earlier parsers take priority: with answers
     * UNKNOWN then a known type T, the result is T and later parsers are not called. An exception
     * from any parser stops the loop.
     */
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> list, h typeParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = typeParser.a(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Each parser gets its own new stream over the descriptor; rewindAndGet() is called again after every
     * attempt, whether the parser returned or threw.
     */
    public static int a(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) throws IOException {
        return d(list, new g() { // from class: com.bumptech.glide.load.e.4
            @Override // com.bumptech.glide.load.e.g
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                int orientation;
                try {
                    // A fresh stream over the descriptor rewound to its start is opened for each
                    // parser, so no mark is needed here.
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    orientation = imageHeaderParser.getOrientation(inputStream, pool);
                } catch (Throwable throwable) {
                    // inputStream is still null if opening the stream threw, so only a stream that
                    // was created is closed; close failures are ignored so the parser's own
                    // exception is the one rethrown.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw throwable;
                }
                // Close errors after a successful parse are ignored so the orientation is still
                // returned.
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * Orientation from a byte buffer; a null buffer gives -1, otherwise every parser gets the same
     * buffer and pool.
     */
    public static int c(List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g() { // from class: com.bumptech.glide.load.e.5
            @Override // com.bumptech.glide.load.e.g
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getOrientation(byteBuffer, pool);
            }
        });
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) throws IOException {
        return h(list, new h() { // from class: com.bumptech.glide.load.e.6
            @Override // com.bumptech.glide.load.e.h
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    // Same open, parse, close and rewind sequence as the descriptor orientation
                    // lookup, but asking each parser for the type.
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    type = imageHeaderParser.getType(inputStream);
                } catch (Throwable throwable) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw throwable;
                }
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }
    /**
     * Callback for orientation lookups; -1 means the parser could not tell.
     */
    private interface g
    {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }
    /**
     * Orientation counterpart of h: returns the first value other than -1 in list order, and -1
     * when the list is empty or no parser knows.
     */
    private static int d(List<ImageHeaderParser> list, g intParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int result = intParser.a(list.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }
}
