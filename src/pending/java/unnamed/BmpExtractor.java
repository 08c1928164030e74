/*
 * Extractor for BMP images that passes seek, read, sniff and init straight to one ImageDelegate.
 * The delegate is configured with the 2-byte signature and the "image/bmp" MIME type; release does
 * nothing.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class BmpExtractor implements Extractor {
    // 16973 == 0x424D, the "BM" file signature.
    public final ImageDelegate extractor = new ImageDelegate(16973, 2, "image/bmp");

    @Override
    public void release() {
    }

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    /**
     * The result and every exception come unchanged from the delegate's read.
     */
    @Override
    public int read(PeekableStreamInput input, PositionHolder seekPosition)
            throws EOFException, InterruptedIOException, ParserException, AtomParser.AtomException, DecoderHelper.DecoderException, DrmHelper.DrmException, FileDataSource.FileDataSourceException, Id3Parser.Id3Exception {
        return extractor.read(input, seekPosition);
    }

    @Override
    public boolean sniff(PeekableStreamInput input)
            throws EOFException, InterruptedIOException, ParserException, AtomParser.AtomException, DecoderHelper.DecoderException, DrmHelper.DrmException, FileDataSource.FileDataSourceException, Id3Parser.Id3Exception {
        return extractor.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        extractor.init(output);
    }
}
