// Stand-in for yipianfengye's zxing-library (com.uuzuche.lib_zxing.encoding.CorrectionLevel), which the
// package registry does not serve. Written from the project's callers.
package com.uuzuche.lib_zxing.encoding;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/** How much of a QR code may be damaged and still read: about 7% (L), 15% (M), 25% (Q), 30% (H). */
public enum CorrectionLevel {
    L(ErrorCorrectionLevel.L),
    M(ErrorCorrectionLevel.M),
    Q(ErrorCorrectionLevel.Q),
    H(ErrorCorrectionLevel.H);

    private final ErrorCorrectionLevel level;

    CorrectionLevel(ErrorCorrectionLevel level) {
        this.level = level;
    }

    public ErrorCorrectionLevel getLevel() {
        return level;
    }
}
