/*
 * Declares one operation: take raw scanned text and report, as a stream, whether handling it
 * succeeded.
 */
package com.belrivel.member.ui.scan;

import com.belrivel.common.core.Model;

import io.reactivex.Observable;

public interface ScanModel extends Model {

    Observable<Boolean> handleScanResult(String result);
}
