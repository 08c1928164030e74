/*
 * Decodes MaxiCode by skipping symbol detection: it takes the bounding box of all black pixels,
 * samples it as a fixed grid of 30 columns and 33 rows with odd rows shifted by half a cell, and
 * passes the grid to Decoder. The decoded text and bytes go into a Result with no points, along
 * with the error-correction metadata.
 */
package unnamed;

import java.util.Map;

/**
 * Liest MaxiCode-Symbole, indem das umschließende Rechteck des Bildes als Raster abgetastet wird.
 */
public final class MaxiCodeReader implements Reader {

    /**
     * A MaxiCode result has no located corner or finder points, so one shared empty array is
     * reused for every result.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    public final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap image, Map hints)
            throws NotFoundException, ChecksumException, FormatException {
        BitMatrix bits = sampleMatrix(image.getBlackMatrix());

        DecoderResult decoderResult = decoder.decode(bits, hints);
        Result result = new Result(
                decoderResult.getText(), decoderResult.getRawBytes(), NO_POINTS, BarcodeFormat.MAXICODE);

        // The count of corrected errors is always recorded; the error-correction level is added
        // only when the decoder reports one.
        result.putMetadata(
                ResultMetadataType.ERRORS_CORRECTED,
                decoderResult.getErrorsCorrected());

        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

    @Override
    public void reset() {
        // nothing to reset
    }

    /**
     * Tastet das umschließende Rechteck des Bildes als Raster von 30 Spalten und 33 Zeilen ab.
     */
    private static BitMatrix sampleMatrix(BitMatrix image) throws NotFoundException {
        int[] enclosingRectangle = image.getEnclosingRectangle();
        // An image with no black pixels has no enclosing rectangle, so it is reported as not
        // found.
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        BitMatrix bits = new BitMatrix(30, 33);
        for (int y = 0; y < 33; y++) {
            // Samples the centre of each of 33 row bands and clamps the result to the last pixel
            // row. For height 66, row 0 reads pixel row 1 and row 32 reads (2112 + 33) / 33 = 65.
            int iy = top + Math.min((y * height + height / 2) / 33, height - 1);
            for (int x = 0; x < 30; x++) {
                // Ungerade Zeilen sind um eine halbe Zelle versetzt.
                int ix = left +
                    Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / 30,
                             width - 1);
                if (image.get(ix, iy)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }
}
