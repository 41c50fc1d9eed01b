package com.belrivel.member.ui.scan;

import com.belrivel.common.core.Model;

import io.a.j;

/**
 * Implementations return true once they have acted on the scanned content, and false otherwise.
 */
public interface ScanModel extends Model {

    j<Boolean> handleScanResult(String result);
}
