/*
 * Wraps ZXing's QR writer to encode content, with the given hints, into a fixed-size bit matrix.
 */
package app.ui.listener;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * Encodes the verify-code QR as a 202 by 202 module matrix.
 */
public final class QrEncoder {

    private QrEncoder() {
    }

    public static BitMatrix encode(String content, Map<EncodeHintType, ?> hints) throws WriterException {
        // Hints can set things such as error correction or margin, but the size stays fixed.
        return new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 202, 202, hints);
    }
}
