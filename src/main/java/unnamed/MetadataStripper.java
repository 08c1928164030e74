package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;
import kotlin.text.Charsets;
public final class MetadataStripper {
    public static final MetadataStripper INSTANCE = new MetadataStripper();
    public static final Set<String> GIF_KNOWN_EXTENSIONS = c4b.h(new String[]{"NETSCAPE2.0", "ANIMEXTS1.0", "ICCRGBG1012"});
    public static final byte[] EXIF_HEADER = {
            (byte) 0x45, (byte) 0x78, (byte) 0x69, (byte) 0x66, (byte) 0x00, (byte) 0x00
    };
    public static final Set<String> PNG_KEEP_CHUNKS = c4b.h(new String[]{
            "acTL", "fcTL", "fdAT", "tRNS", "gAMA", "cHRM", "sRGB", "iCCP", "sBIT", "bKGD", "pHYs"
    });
    public static final Set<String> WEBP_KEEP_CHUNKS = c4b.h(new String[]{
            "VP8 ", "VP8L", "VP8X", "ALPH", "ANIM", "ANMF", "ICCP"
    });

    public MetadataStripper() {
    }

    public abstract static class ProcessResult {
        public ProcessResult(DefaultConstructorMarker marker) {
            this();
        }

        public ProcessResult() {}

        public static final class Converted extends ProcessResult {
            public final byte[] bytes;
            public final String mimeType;

            public Converted(byte[] bytes, String mimeType) {
                this.bytes = bytes;
                this.mimeType = mimeType;
            }

            public final byte[] getBytes() {
                return this.bytes;
            }

            public final String getMimeType() {
                return this.mimeType;
            }
        }

        public static final class Unchanged extends ProcessResult {
            public static final Unchanged INSTANCE = new Unchanged();

            public Unchanged() {
                super(null);
            }
        }

        public static final class Failure extends ProcessResult {
            public static final Failure INSTANCE = new Failure();

            public Failure() {
                super(null);
            }
        }

        public static final class NotImage extends ProcessResult {
            public static final NotImage INSTANCE = new NotImage();

            public NotImage() {
                super(null);
            }
        }
    }

    /** processImage under the name the mail attachments call; isImage marks a file the picker calls an image. */
    public static ProcessResult process(byte[] bytes, boolean isImage) {
        return INSTANCE.processImage(bytes, isImage);
    }

    public final ProcessResult processImage(byte[] bytes, boolean wasHeifCandidate) {
        String mimeType = detectMimeType(bytes);
        if (mimeType != null) {
            try {
                return new ProcessResult.Converted(stripByMimeType(bytes, mimeType), mimeType);
            } catch (Exception ignored) {
                return ProcessResult.Failure.INSTANCE;
            }
        }

        return (wasHeifCandidate || isHeifOrTiffOrBmp(bytes))
                ? ProcessResult.Unchanged.INSTANCE
                : ProcessResult.NotImage.INSTANCE;
    }

    public final String detectMimeType(byte[] bytes) {
        if (bytes.length < 12) {
            return null;
        }
        byte[] head = Arrays.copyOf(bytes, 12);
        List<Integer> header = new ArrayList<>(head.length);
        for (byte b : head) {
            header.add(b & 0xFF);
        }
        if (((Number) header.get(0)).intValue() == 255 && ((Number) header.get(1)).intValue() == 216) {
            return "image/jpeg";
        }
        if (ed6.c(iz1.M0(header, 8), az1.q(
                new Integer[]{137, 80, 78, 71, 13, 10, 26, 10}))) {
            return "image/png";
        }
        if (ed6.c(iz1.M0(header, 4), az1.q(
                new Integer[]{71, 73, 70, 56}))) {
            return "image/gif";
        }
        if (ed6.c(iz1.M0(header, 4), az1.q(
                new Integer[]{82, 73, 70, 70}))
                && ed6.c(header.subList(8, 12), az1.q(
                new Integer[]{87, 69, 66, 80}))) {
            return "image/webp";
        }
        return null;
    }

    public final byte[] stripByMimeType(byte[] bytes, String mimeType) throws IOException, CorruptImageException {
        switch (mimeType) {
            case "image/gif":
                return stripGifMetadata(bytes);
            case "image/webp":
                return stripWebpMetadata(bytes);
            case "image/png":
                return stripPngMetadata(bytes);
            case "image/jpeg":
                return stripJpegMetadata(bytes);
        }

        return bytes;
    }

    public final byte[] stripJpegMetadata(byte[] bytes) throws CorruptImageException {
        if (bytes.length < 4 || readUnsignedByteAt(bytes, 0) != 0xFF || readUnsignedByteAt(bytes, 1) != 0xD8) {
            throw new CorruptImageException();
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length);
        out.write(bytes, 0, 2);

        int idx = 2;
        int orientation = 1;
        int app1InsertPos = -1;
        int eoiEnd = -1;
        while (true) {
            if (idx >= bytes.length) {
                break;
            }
            if (readUnsignedByteAt(bytes, idx) != 0xFF) {
                throw new CorruptImageException();
            }

            // Skip fill bytes (repeated 0xFF) before the marker code
            int markerIdx = idx + 1;
            while (markerIdx < bytes.length && readUnsignedByteAt(bytes, markerIdx) == 0xFF) {
                markerIdx++;
            }
            if (markerIdx >= bytes.length) {
                throw new CorruptImageException();
            }

            int marker = readUnsignedByteAt(bytes, markerIdx);
            if (marker == 0xD9) {
                out.write(bytes, idx, (markerIdx + 1) - idx);
                eoiEnd = markerIdx + 1;
                break;
            }

            if (!(208 <= marker && marker < 216) && marker != 0x01) {
                if (markerIdx + 3 > bytes.length) {
                    throw new CorruptImageException();
                }
                int segmentLength = (readUnsignedByteAt(bytes, markerIdx + 1) << 8) | readUnsignedByteAt(bytes, markerIdx + 2);
                int segmentEnd = markerIdx + 1 + segmentLength;
                if (segmentLength < 2 || segmentEnd > bytes.length) {
                    throw new CorruptImageException();
                }

                boolean drop;
                if (marker == 0xE1) {
                    int exifPayloadEnd = markerIdx + 3 + EXIF_HEADER.length;
                    if (exifPayloadEnd <= segmentEnd && startsWithAt(bytes, markerIdx + 3, EXIF_HEADER)) {
                        int parsedOrientation = readExifOrientation(bytes, markerIdx + 3 + EXIF_HEADER.length, segmentEnd);
                        if (parsedOrientation != 1) {
                            orientation = parsedOrientation;
                        }
                        if (app1InsertPos < 0) {
                            app1InsertPos = out.size();
                        }
                    }
                    drop = true;
                } else if (marker == 0xED || marker == 0xFE) {
                    drop = true;
                } else if (marker != 0xE2) {
                    drop = 227 <= marker && marker < 240 && marker != 238;
                } else {
                    // APP2 is kept only when it carries an ICC profile
                    int iccPayloadEnd = markerIdx + 3 + "ICC_PROFILE\u0000".length();
                    byte[] iccMarker = "ICC_PROFILE\u0000".getBytes(Charsets.ISO_8859_1);
                    drop = iccPayloadEnd > segmentEnd || !startsWithAt(bytes, markerIdx + 3, iccMarker);
                }

                if (!drop) {
                    out.write(bytes, idx, segmentEnd - idx);
                }
                idx = segmentEnd;
                if (marker == 0xDA) {
                    // Copy entropy-coded scan data up to the next real marker
                    int p = idx + 1;
                    while (p < bytes.length) {
                        if (readUnsignedByteAt(bytes, idx) != 0xFF) {
                            idx = p;
                            p = p + 1;
                        } else {
                            int marker2 = readUnsignedByteAt(bytes, p);
                            if (marker2 == 0 || (208 <= marker2 && marker2 < 216) || marker2 == 0xFF) {
                                idx += marker2 == 0xFF ? 1 : 2;
                                p = idx + 1;
                            } else {
                                break;
                            }
                        }
                    }
                    if (p >= bytes.length) {
                        throw new CorruptImageException();
                    }
                    out.write(bytes, segmentEnd, idx - segmentEnd);
                }
            } else {
                // Standalone markers (RSTn, TEM) have no length field
                out.write(bytes, idx, (markerIdx + 1) - idx);
                idx = markerIdx + 1;
            }
        }

        if (eoiEnd < 0) {
            throw new CorruptImageException();
        }

        byte[] cleaned = out.toByteArray();
        if (orientation != 1) {
            byte[] payload = e10.F(
                    EXIF_HEADER,
                    buildExifOrientation(orientation)
            );
            int segmentLen = payload.length + 2;
            byte[] segment = e10.F(
                    new byte[]{
                            (byte) 0xFF,
                            (byte) 0xE1,
                            (byte) ((segmentLen >> 8) & 0xFF),
                            (byte) (segmentLen & 0xFF)
                    },
                    payload
            );
            int insertPos = app1InsertPos > 0 ? app1InsertPos : 2;
            cleaned = e10.F(
                    e10.F(
                            e10.t(cleaned, 0, insertPos),
                            segment
                    ),
                    e10.t(cleaned, insertPos, cleaned.length)
            );
        }

        return cleaned;
    }

    public final byte[] stripPngMetadata(byte[] bytes) throws CorruptImageException {
        if (bytes.length < 8) {
            throw new CorruptImageException();
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length);
        out.write(bytes, 0, 8);
        int orientation = 1;
        int ihdrEnd = -1;
        int offset = 8;
        boolean sawIend = false;
        while (true) {
            if (offset + 12 > bytes.length) {
                break;
            }

            long length = ((long) unsignedByteValue(bytes, offset) << 24)
                    | ((long) unsignedByteValue(bytes, offset + 1) << 16)
                    | ((long) unsignedByteValue(bytes, offset + 2) << 8)
                    | unsignedByteValue(bytes, offset + 3);
            String type = new String(bytes, offset + 4, 4, Charsets.ISO_8859_1);

            if (length > 0x7FFFFFF3L - offset) {
                throw new CorruptImageException();
            }

            int dataLen = (int) length;
            int chunkEnd = offset + 12 + dataLen;
            if (chunkEnd > bytes.length) {
                throw new CorruptImageException();
            }

            int payloadStart = offset + 8;
            if (ed6.c(type, "eXIf")) {
                int exifPayloadStart = startsWithAt(bytes, payloadStart, EXIF_HEADER)
                        ? payloadStart + EXIF_HEADER.length
                        : payloadStart;
                int parsedOrientation = readExifOrientation(bytes, exifPayloadStart, payloadStart + dataLen);
                if (parsedOrientation != 1) {
                    orientation = parsedOrientation;
                }
            }

            // An uppercase first letter marks a critical chunk
            int typeFirstByte = unsignedByteValue(bytes, offset + 4);
            boolean isCritical = 65 <= typeFirstByte && typeFirstByte < 91;
            if (isCritical || PNG_KEEP_CHUNKS.contains(type)) {
                out.write(bytes, offset, chunkEnd - offset);
                if (ed6.c(type, "IHDR")) {
                    ihdrEnd = out.size();
                }
            }

            if (ed6.c(type, "IEND")) {
                sawIend = true;
                break;
            }

            offset = chunkEnd;
        }

        if (!sawIend || ihdrEnd < 0) {
            throw new CorruptImageException();
        }

        byte[] cleaned = out.toByteArray();
        if (orientation != 1) {
            byte[] exifData = buildExifOrientation(orientation);
            byte[] chunkType = "eXIf".getBytes(Charsets.ISO_8859_1);
            byte[] chunkPayload = e10.F(chunkType, exifData);
            byte[] chunk = e10.F(
                    e10.F(
                            encodeUint32BE(exifData.length),
                            chunkPayload
                    ),
                    encodeUint32BE(crc32(chunkPayload))
            );
            cleaned = e10.F(
                    e10.F(
                            e10.t(cleaned, 0, ihdrEnd),
                            chunk
                    ),
                    e10.t(cleaned, ihdrEnd, cleaned.length)
            );
        }

        return cleaned;
    }

    public final byte[] stripWebpMetadata(byte[] bytes) throws IOException, CorruptImageException {
        if (bytes.length < 12) {
            throw new CorruptImageException();
        }

        List<byte[]> chunks = new ArrayList<>();
        int orientation = 1;
        int vp8xIdx = -1;
        int exifIdx = -1;
        int offset = 12;
        int riffEnd = (int) Math.min(bytes.length, 8L + readLittleEndianUint32(bytes, 4));
        while (offset + 8 <= riffEnd) {
            String fourCc = new String(bytes, offset, 4, Charsets.ISO_8859_1);
            long chunkHeaderLength = 8L + readLittleEndianUint32(bytes, offset + 4);
            if (chunkHeaderLength > 0x7FFFFFF7L - offset) {
                throw new CorruptImageException();
            }

            int chunkLen = (int) chunkHeaderLength;
            int chunkEnd = offset + chunkLen;
            // Chunks are padded to an even size
            int nextChunkPos = (chunkLen % 2) + chunkEnd;
            if (chunkEnd > bytes.length) {
                throw new CorruptImageException();
            }

            int payloadStart = offset + 8;
            if (ed6.c(fourCc, "EXIF")) {
                int exifPayloadStart = startsWithAt(bytes, payloadStart, EXIF_HEADER)
                        ? payloadStart + EXIF_HEADER.length
                        : payloadStart;
                int parsedOrientation = readExifOrientation(bytes, exifPayloadStart, payloadStart + chunkLen - 8);
                if (parsedOrientation != 1) {
                    orientation = parsedOrientation;
                }
                if (exifIdx < 0) {
                    exifIdx = chunks.size();
                }
            } else if (WEBP_KEEP_CHUNKS.contains(fourCc)) {
                if (ed6.c(fourCc, "VP8X")) {
                    vp8xIdx = chunks.size();
                }
                chunks.add(e10.t(bytes, offset, Math.min(nextChunkPos, bytes.length)));
            }

            offset = nextChunkPos;
        }

        if (vp8xIdx >= 0) {
            if (((byte[]) chunks.get(vp8xIdx)).length < 9) {
                throw new CorruptImageException();
            }

            // Clear the EXIF and XMP flags; set EXIF again if orientation is re-added
            int flags = ((byte[]) chunks.get(vp8xIdx))[8];
            ((byte[]) chunks.get(vp8xIdx))[8] = (byte) (flags & 0xF3 | (orientation != 1 ? 8 : 0));

            if (orientation != 1) {
                byte[] exifData = buildExifOrientation(orientation);
                byte[] exifChunkId = "EXIF".getBytes(Charsets.ISO_8859_1);
                byte[] exifChunk = e10.F(
                        e10.F(exifChunkId, encodeUint32LE(exifData.length)),
                        exifData
                );
                if (exifData.length % 2 == 1) {
                    exifChunk = e10.F(exifChunk, new byte[]{0});
                }
                chunks.add(exifIdx >= 0 ? exifIdx : chunks.size(), exifChunk);
            }
        }

        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        Iterator<byte[]> iterator = chunks.iterator();
        while (iterator.hasNext()) {
            payload.write(iterator.next());
        }

        byte[] webpPayload = payload.toByteArray();
        byte[] riffId = "RIFF".getBytes(Charsets.ISO_8859_1);
        byte[] result = e10.F(
                e10.F(
                        e10.F(riffId,
                                encodeUint32LE(webpPayload.length + 4)),
                        "WEBP".getBytes(Charsets.ISO_8859_1)
                ),
                webpPayload
        );
        return result;
    }

    public final byte[] stripGifMetadata(byte[] bytes) throws CorruptImageException {
        int[] data = new int[bytes.length];
        int i = 0;
        int length = bytes.length;
        while (i < length) {
            data[i] = bytes[i] & 0xFF;
            i++;
        }

        String header = new String(bytes, 0, Math.min(6, bytes.length), Charsets.ISO_8859_1);
        if (bytes.length < 13 || !(ed6.c(header, "GIF87a") || ed6.c(header, "GIF89a"))) {
            throw new CorruptImageException();
        }

        // Header and logical screen descriptor, plus the global color table if present
        int pos = 6 + 7;
        if ((data[10] & 0x80) != 0) {
            pos += (1 << ((data[10] & 7) + 1)) * 3;
        }
        if (pos > bytes.length) {
            throw new CorruptImageException();
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length);
        out.write(bytes, 0, pos);

        int imageCount = 0;
        boolean sawTrailer = false;
        boolean dirty = false;
        while (pos < bytes.length) {
            int blockType = data[pos];
            if (blockType == 33) {
                // Extension: keep graphic control and known application extensions only
                int subBlocksStart = pos + 2;
                if (subBlocksStart <= bytes.length) {
                    Integer end = skipSubBlocks(data, subBlocksStart);
                    if (end != null && end.intValue() <= bytes.length) {
                        int label = data[pos + 1];
                        boolean keep = label == 249;
                        if (label == 255) {
                            String identifier = data[subBlocksStart] == 11 && pos + 14 <= bytes.length
                                    ? new String(bytes, pos + 3, 11, Charsets.UTF_8)
                                    : "";
                            keep = GIF_KNOWN_EXTENSIONS.contains(identifier);
                        }
                        if (keep) {
                            out.write(bytes, pos, end.intValue() - pos);
                        } else {
                            dirty = true;
                        }
                        pos = end;
                        continue;
                    }
                }
            } else if (blockType == 44) {
                int positionIndex = pos + 10;
                if (positionIndex <= bytes.length && (data[pos + 9] & 0x80) != 0) {
                    positionIndex += (1 << ((data[pos + 9] & 7) + 1)) * 3;
                }
                int pos2 = positionIndex + 1;
                if (pos2 <= bytes.length) {
                    Integer end = skipSubBlocks(data, pos2);
                    if (end != null && end.intValue() <= bytes.length) {
                        out.write(bytes, pos, end.intValue() - pos);
                        imageCount++;
                        pos = end.intValue();
                        continue;
                    }

                    // Truncated image data: keep what is complete and terminate it
                    out.write(bytes, pos, subBlocksEnd(data, pos2) - pos);
                    out.write(0);
                    imageCount++;
                }
            } else if (blockType == 59) {
                out.write(59);
                if (pos + 1 < bytes.length) {
                    dirty = true;
                }
                sawTrailer = true;
            }
            break;
        }

        if (imageCount == 0) {
            throw new CorruptImageException();
        }

        if (!sawTrailer) {
            out.write(59);
            dirty = true;
        }

        if (dirty) {
            byte[] cleaned = out.toByteArray();
            return cleaned;
        }

        return bytes;
    }

    public static final Integer skipSubBlocks(int[] blocks, int pos) {
        int idx = pos;
        while (idx < blocks.length) {
            int len = blocks[idx];
            if (len == 0) {
                return Integer.valueOf(idx + 1);
            }

            idx += len + 1;
        }

        return null;
    }

    public static final int subBlocksEnd(int[] blocks, int pos) {
        int idx = pos;
        while (idx < blocks.length) {
            int len = blocks[idx];
            if (idx + 1 + len > blocks.length) {
                break;
            }

            idx += len + 1;
        }

        return Math.min(idx, blocks.length);
    }

    public final boolean startsWithAt(byte[] bytes, int offset, byte[] marker) {
        if (offset + marker.length > bytes.length) {
            return false;
        }

        Iterable indices = g10.d0(marker);
        if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
            return true;
        }
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            if (bytes[offset + index] != marker[index]) {
                return false;
            }
        }
        return true;
    }

    public final int readExifOrientation(byte[] bytes, int tiffStart, int tiffEnd) {
        if (tiffEnd - tiffStart < 8) {
            return 1;
        }

        boolean littleEndian;
        if (readByteAt(bytes, tiffStart, 0) == 73) {
            littleEndian = true;
        } else if (readByteAt(bytes, tiffStart, 0) == 77) {
            littleEndian = false;
        } else {
            return 1;
        }

        if (readUint16(littleEndian, bytes, tiffStart, 2) != 42) {
            return 1;
        }

        int ifdOffset = readUint32(littleEndian, bytes, tiffStart, 4);
        if (ifdOffset < 0 || ifdOffset + 2 > tiffEnd - tiffStart) {
            return 1;
        }

        int tiffLength = tiffEnd - tiffStart;
        int entries = readUint16(littleEndian, bytes, tiffStart, ifdOffset);

        for (int idx = 0; idx < entries; idx++) {
            int entryOffset = ifdOffset + 2 + (idx * 12);
            if (entryOffset + 12 > tiffLength) {
                return 1;
            }

            // Orientation tag (0x0112) of type SHORT
            if (readUint16(littleEndian, bytes, tiffStart, entryOffset) == 274
                    && readUint16(littleEndian, bytes, tiffStart, entryOffset + 2) == 3) {
                int value = readUint16(littleEndian, bytes, tiffStart, entryOffset + 8);
                return 1 <= value && value < 9 ? value : 1;
            }
        }

        return 1;
    }

    public final byte[] buildExifOrientation(int orientation) {
        // Big-endian TIFF header with a single IFD holding only the orientation tag
        byte[] bytes = new byte[]{
                (byte) 77,
                (byte) 77,
                (byte) 0,
                (byte) 42,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 8,
                (byte) 0,
                (byte) 1,
                (byte) 1,
                (byte) 18,
                (byte) 0,
                (byte) 3,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 1,
                (byte) 0,
                (byte) orientation,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0,
                (byte) 0
        };
        return bytes;
    }

    public final long crc32(byte[] bytes) {
        long crc = 0xFFFFFFFFL;

        for (byte b : bytes) {
            crc ^= b & 0xFF;

            for (int i = 0; i < 8; i++) {
                if ((crc & 1L) != 0L) {
                    crc = 0xEDB88320L ^ (crc >>> 1);
                } else {
                    crc = crc >>> 1;
                }
            }
        }

        return (crc ^ 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    public final boolean isHeifOrTiffOrBmp(byte[] bytes) {
        if (bytes.length < 12) {
            return false;
        }

        if (ed6.c(new String(bytes, 4, 4, Charsets.ISO_8859_1), "ftyp")
                && c4b.h(
                new String[]{"heic", "heix", "heim", "heis", "hevc", "hevx", "mif1", "msf1", "avif", "avis"})
                .contains(new String(bytes, 8, 4, Charsets.ISO_8859_1))) {
            return true;
        }

        if ((readUnsignedByte(bytes, 0) != 73
                || readUnsignedByte(bytes, 1) != 73
                || readUnsignedByte(bytes, 2) != 42
                || readUnsignedByte(bytes, 3) != 0)
                && (readUnsignedByte(bytes, 0) != 77
                || readUnsignedByte(bytes, 1) != 77
                || readUnsignedByte(bytes, 2) != 0
                || readUnsignedByte(bytes, 3) != 42)) {
            if (readUnsignedByte(bytes, 0) != 66 || readUnsignedByte(bytes, 1) != 77) {
                return false;
            }

            // BMP: the reserved header bytes must be zero
            Iterable reservedRange = new IntRange(6, 9);
            if (reservedRange instanceof Collection && ((Collection) reservedRange).isEmpty()) {
                return true;
            }

            Iterator iterator = reservedRange.iterator();
            while (iterator.hasNext()) {
                if (readUnsignedByte(bytes, ((IntIterator) iterator).nextInt()) != 0) {
                    return false;
                }
            }

            return true;
        }

        return true;
    }

    public static final int readUint16(boolean littleEndian, byte[] bytes, int startIndex, int offset) {
        return littleEndian
                ? readByteAt(bytes, startIndex, offset) | (readByteAt(bytes, startIndex, offset + 1) << 8)
                : (readByteAt(bytes, startIndex, offset) << 8) | readByteAt(bytes, startIndex, offset + 1);
    }

    public final long readLittleEndianUint32(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFFL)
                | ((bytes[offset + 1] & 0xFFL) << 8)
                | ((bytes[offset + 2] & 0xFFL) << 16)
                | ((bytes[offset + 3] & 0xFFL) << 24));
    }

    public final byte[] encodeUint32BE(long value) {
        return new byte[]{
                (byte) (value >> 24),
                (byte) (value >> 16),
                (byte) (value >> 8),
                (byte) value
        };
    }

    public final byte[] encodeUint32LE(int value) {
        return new byte[]{
                (byte) value,
                (byte) (value >> 8),
                (byte) (value >> 16),
                (byte) (value >> 24)
        };
    }

    public static final int readUint32(boolean littleEndian, byte[] bytes, int startIndex, int offset) {
        return littleEndian
                ? readUint16(littleEndian, bytes, startIndex, offset) | (readUint16(littleEndian, bytes, startIndex, offset + 2) << 16)
                : (readUint16(littleEndian, bytes, startIndex, offset) << 16) | readUint16(littleEndian, bytes, startIndex, offset + 2);
    }

    public static final int readByteAt(byte[] bytes, int startIndex, int offset) {
        return bytes[startIndex + offset] & 0xFF;
    }

    public static final int readUnsignedByte(byte[] bytes, int idx) {
        return bytes[idx] & 0xFF;
    }

    public static final int readUnsignedByteAt(byte[] bytes, int idx) {
        return bytes[idx] & 0xFF;
    }

    public static final int unsignedByteValue(byte[] bytes, int idx) {
        return bytes[idx] & 0xFF;
    }

    public static final class CorruptImageException extends Exception {
        public CorruptImageException() {
            super("Bild besch\u00e4digt");
        }
    }
}
